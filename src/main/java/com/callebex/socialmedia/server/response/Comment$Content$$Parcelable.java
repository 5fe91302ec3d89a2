/*
 * Moves a Comment.Content through a Parcel and sits in the middle of the recursion. A Comment page
 * writes its Content entries here, and each Content writes its attachment list through
 * Comment$CommentAttachment$$Parcelable and its reply page back through Comment$$Parcelable. All
 * three classes pass the same IdentityCollection, so a shared object is written once and later
 * referenced by key. Field order in read mirrors write exactly.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Comment$Content$$Parcelable implements Parcelable, ParcelWrapper<Comment.Content> {
  private Comment.Content content;

  public static final Parcelable.Creator<Comment$Content$$Parcelable> CREATOR = new Creator<Comment$Content$$Parcelable>() {
    @Override
    public Comment$Content$$Parcelable createFromParcel(Parcel parcel) {
      return new Comment$Content$$Parcelable(Comment$Content$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Comment$Content$$Parcelable[] newArray(int size) {
      return new Comment$Content$$Parcelable[size];
    }
  };

  public Comment$Content$$Parcelable(Comment.Content content) {
    this.content = content;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(content, parcel, flags, new IdentityCollection());
  }

  public static void write(Comment.Content content, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(content);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(content));
      // Booleans are written as 1 or 0 and read back by comparing with 1, so any other stored int
      // reads as false.
      parcel.writeInt(content.current ? 1 : 0);
      // A null attachment list is marked by size -1. An empty list writes 0 and reads back as an
      // empty ArrayList.
      if (content.commentAttachments == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(content.commentAttachments.size());
        for (Comment.CommentAttachment commentAttachment : content.commentAttachments) {
          Comment$CommentAttachment$$Parcelable.write(commentAttachment, parcel, flags, identityMap);
        }
      }
      Comment$$Parcelable.write(content.comments, parcel, flags, identityMap);
      // createdDate is a long and is paired with writeLong and readLong. Using an int call on
      // either side would shift every later field.
      parcel.writeLong(content.createdDate);
      parcel.writeInt(content.deleted ? 1 : 0);
      parcel.writeString(content.name);
      parcel.writeString(content.comment);
      parcel.writeString(content.id);
      parcel.writeString(content.contentType);
      parcel.writeInt(content.version);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Comment.Content getParcel() {
    return content;
  }

  public static Comment.Content read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Comment.Content) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    Comment.Content content = new Comment.Content();
    // The Content is registered before its attachments and replies are read, so a back-reference
    // to it resolves to the same instance.
    identityMap.put(key, content);
    content.current = parcel.readInt() == 1;
    int size0 = parcel.readInt();
    java.util.ArrayList<Comment.CommentAttachment> list0;
    if (size0 < 0) {
      list0 = null;
    } else {
      list0 = new java.util.ArrayList<Comment.CommentAttachment>(size0);
      for (int i0 = 0; i0 < size0; i0++) {
        list0.add(Comment$CommentAttachment$$Parcelable.read(parcel, identityMap));
      }
    }
    content.commentAttachments = list0;
    content.comments = Comment$$Parcelable.read(parcel, identityMap);
    content.createdDate = parcel.readLong();
    content.deleted = parcel.readInt() == 1;
    content.name = parcel.readString();
    content.comment = parcel.readString();
    content.id = parcel.readString();
    content.contentType = parcel.readString();
    content.version = parcel.readInt();
    identityMap.put(identity, content);
    return content;
  }
}
