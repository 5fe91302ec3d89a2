/*
 * Converts a ReviewPost to and from an Android Parcel through Parceler. The static write and read
 * share one IdentityCollection per pass, which they also pass to the nested Comment, Trigger,
 * SocialLink and CommentAttachment converters. As a result, an instance reached more than once is
 * written in full a single time and read back as the same object. The parcel has no field names,
 * only an ordered stream. Any field added, removed or reordered in write must change in read the
 * same way, or every value after it is misread.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.callebex.socialmedia.server.enums.SocialLinkCode;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReviewPost$$Parcelable implements Parcelable, ParcelWrapper<ReviewPost> {
	public static final Parcelable.Creator<ReviewPost$$Parcelable> CREATOR = new Parcelable.Creator<ReviewPost$$Parcelable>() {
		@Override
		public ReviewPost$$Parcelable createFromParcel(Parcel parcel) {
			return new ReviewPost$$Parcelable(ReviewPost$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public ReviewPost$$Parcelable[] newArray(int size) {
			return new ReviewPost$$Parcelable[size];
		}
	};
	private ReviewPost reviewPost;
	
	public ReviewPost$$Parcelable(ReviewPost reviewPost) {
		this.reviewPost = reviewPost;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(reviewPost, parcel, flags, new IdentityCollection());
	}
	
	public static void write(ReviewPost reviewPost, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(reviewPost);
		// An id already in the map means this post was written earlier in the pass, so only that
		// id goes into the parcel.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(reviewPost));
			parcel.writeLong(reviewPost.harvestDate);
			Comment$$Parcelable.write(reviewPost.comments, parcel, flags, identityMap);
			parcel.writeString(reviewPost.smAccountId);
			parcel.writeLong(reviewPost.lastModifiedDate);
			parcel.writeString(reviewPost.webLink);
			parcel.writeString(reviewPost.message);
			// A null list is written as the size -1. An empty list is written as 0 with no
			// elements. This lets read tell null apart from empty.
			if (reviewPost.triggers == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(reviewPost.triggers.size());
				for (ReviewPost.Trigger trigger : reviewPost.triggers) {
					ReviewPost$Trigger$$Parcelable.write(trigger, parcel, flags, identityMap);
				}
			}
			parcel.writeString(reviewPost.version);
			parcel.writeInt(reviewPost.triggersCount);
			SocialLink$$Parcelable.write(reviewPost.socialLink, parcel, flags, identityMap);
			// Booleans travel as ints: 1 for true and 0 for false.
			parcel.writeInt(reviewPost.current ? 1 : 0);
			if (reviewPost.commentAttachments == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(reviewPost.commentAttachments.size());
				for (Comment.CommentAttachment commentAttachment : reviewPost.commentAttachments) {
					Comment$CommentAttachment$$Parcelable.write(commentAttachment, parcel, flags, identityMap);
				}
			}
			parcel.writeLong(reviewPost.createdDate);
			parcel.writeInt(reviewPost.deleted ? 1 : 0);
			parcel.writeLong(reviewPost.linkId);
			parcel.writeString(reviewPost.name);
			parcel.writeString(reviewPost.stateCode);
			// The enum travels by its constant name, with null kept as a null string.
			parcel.writeString(reviewPost.networkId == null ? null : reviewPost.networkId.name());
			parcel.writeString(reviewPost.id);
			parcel.writeString(reviewPost.contentType);
		}
	}
	
	@Override
	public ReviewPost getParcel() {
		return reviewPost;
	}
	
	public static ReviewPost read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known id returns the instance already built in this pass. A known id that is still
		// reserved means that instance is mid-construction, and the read fails instead.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ReviewPost)identityMap.get(identity);
		}
		int reservation = identityMap.reserve();
		ReviewPost reviewPost = new ReviewPost();
		// The new post is stored under the reservation before any nested reads, and under the
		// parcel's id at the end.
		identityMap.put(reservation, reviewPost);
		reviewPost.harvestDate = parcel.readLong();
		reviewPost.comments = Comment$$Parcelable.read(parcel, identityMap);
		reviewPost.smAccountId = parcel.readString();
		reviewPost.lastModifiedDate = parcel.readLong();
		reviewPost.webLink = parcel.readString();
		reviewPost.message = parcel.readString();
		int triggersSize = parcel.readInt();
		ArrayList<ReviewPost.Trigger> triggers;
		// A negative size restores null, matching the -1 that write uses for a null list. A size
		// of 0 gives an empty list.
		if (triggersSize < 0) {
			triggers = null;
		} else {
			// The list is always rebuilt as an ArrayList, whatever List type was written.
			triggers = new ArrayList<ReviewPost.Trigger>(triggersSize);
			for (int i = 0; i < triggersSize; i++) {
				triggers.add(ReviewPost$Trigger$$Parcelable.read(parcel, identityMap));
			}
		}
		reviewPost.triggers = triggers;
		reviewPost.version = parcel.readString();
		reviewPost.triggersCount = parcel.readInt();
		reviewPost.socialLink = SocialLink$$Parcelable.read(parcel, identityMap);
		// Only the value 1 reads as true; any other int, not just 0, gives false.
		reviewPost.current = parcel.readInt() == 1;
		int attachmentsSize = parcel.readInt();
		ArrayList<Comment.CommentAttachment> attachments;
		if (attachmentsSize < 0) {
			attachments = null;
		} else {
			attachments = new ArrayList<Comment.CommentAttachment>(attachmentsSize);
			for (int i = 0; i < attachmentsSize; i++) {
				attachments.add(Comment$CommentAttachment$$Parcelable.read(parcel, identityMap));
			}
		}
		reviewPost.commentAttachments = attachments;
		reviewPost.createdDate = parcel.readLong();
		reviewPost.deleted = parcel.readInt() == 1;
		reviewPost.linkId = parcel.readLong();
		reviewPost.name = parcel.readString();
		reviewPost.stateCode = parcel.readString();
		String networkId;
		networkId = parcel.readString();
		// Enum.valueOf throws IllegalArgumentException if the written name is no longer a
		// SocialLinkCode constant.
		reviewPost.networkId = networkId == null ? null : (SocialLinkCode)Enum.valueOf(SocialLinkCode.class, networkId);
		reviewPost.id = parcel.readString();
		reviewPost.contentType = parcel.readString();
		identityMap.put(identity, reviewPost);
		return reviewPost;
	}
}
