/*
 * Converts a PostsPublishersCompanyUser to and from an Android Parcel through the Parceler
 * runtime. writeToParcel and the CREATOR each start a fresh IdentityCollection and pass it to the
 * static write and read. The map gives each instance an integer id, so an object reached twice is
 * written in full once and afterwards only as its id. Fields go in as the nested company, then
 * fullName, then userId, and read must take them back in exactly that order.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostsPublishersCompanyUser$$Parcelable implements Parcelable, ParcelWrapper<PostsPublishersCompanyUser> {
	public static final Parcelable.Creator<PostsPublishersCompanyUser$$Parcelable> CREATOR = new Parcelable.Creator<PostsPublishersCompanyUser$$Parcelable>() {
		@Override
		public PostsPublishersCompanyUser$$Parcelable createFromParcel(Parcel parcel) {
			// Each unparcel starts with a new identity map, so ids are only meaningful within one
			// parcel.
			return new PostsPublishersCompanyUser$$Parcelable(PostsPublishersCompanyUser$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public PostsPublishersCompanyUser$$Parcelable[] newArray(int size) {
			return new PostsPublishersCompanyUser$$Parcelable[size];
		}
	};
	private PostsPublishersCompanyUser postsPublishersCompanyUser;
	
	public PostsPublishersCompanyUser$$Parcelable(PostsPublishersCompanyUser postsPublishersCompanyUser) {
		this.postsPublishersCompanyUser = postsPublishersCompanyUser;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(postsPublishersCompanyUser, parcel, flags, new IdentityCollection());
	}
	
	public static void write(PostsPublishersCompanyUser postsPublishersCompanyUser, Parcel parcel, int flags, IdentityCollection identityMap) {
		// -1 means this instance has not been written yet in this pass. Any other value is the id
		// it got earlier, and writing only that id lets the reader hand back the same object, so
		// shared references stay shared.
		int identity = identityMap.getKey(postsPublishersCompanyUser);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(postsPublishersCompanyUser));
			// The same identity map is passed down, so instances shared with the nested company
			// are also written once.
			PostsPublishersCompany$$Parcelable.write(postsPublishersCompanyUser.postsPublishersCompany, parcel, flags, identityMap);
			parcel.writeString(postsPublishersCompanyUser.fullName);
			parcel.writeLong(postsPublishersCompanyUser.userId);
		}
		
	}
	
	@Override
	public PostsPublishersCompanyUser getParcel() {
		return postsPublishersCompanyUser;
	}
	
	public static PostsPublishersCompanyUser read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A known id that is still only reserved means the object is still being built higher up
		// the call chain, so returning it would hand out a half-built instance.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (PostsPublishersCompanyUser)identityMap.get(identity);
		}
		int reservation = identityMap.reserve();
		PostsPublishersCompanyUser postsPublishersCompanyUser = new PostsPublishersCompanyUser();
		// The empty object is stored before its nested fields are read and stored again under the
		// parcel's id once all fields are set.
		identityMap.put(reservation, postsPublishersCompanyUser);
		postsPublishersCompanyUser.postsPublishersCompany = PostsPublishersCompany$$Parcelable.read(parcel, identityMap);
		postsPublishersCompanyUser.fullName = parcel.readString();
		postsPublishersCompanyUser.userId = parcel.readLong();
		identityMap.put(identity, postsPublishersCompanyUser);
		return postsPublishersCompanyUser;
	}
}
