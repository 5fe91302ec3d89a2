/*
 * Flattens a Comment page into an Android Parcel and rebuilds it from one. Each Content entry is
 * handed to Comment$Content$$Parcelable, which calls back into this class for its nested reply
 * page. The static write and read pass one IdentityCollection through the whole recursive walk, so
 * an object reached twice is written once and afterwards referenced only by its integer key. read
 * must consume values in exactly the order write produced them: identity, list size, each Content,
 * then totalElements.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Comment$$Parcelable implements Parcelable, ParcelWrapper<Comment> {
  private Comment comment;

  public static final Parcelable.Creator<Comment$$Parcelable> CREATOR = new Creator<Comment$$Parcelable>() {
    @Override
    public Comment$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts a new IdentityCollection, so keys from one parcel never
      // resolve against objects from another.
      return new Comment$$Parcelable(Comment$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Comment$$Parcelable[] newArray(int size) {
      return new Comment$$Parcelable[size];
    }
  };

  public Comment$$Parcelable(Comment comment) {
    this.comment = comment;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(comment, parcel, flags, new IdentityCollection());
  }

  public static void write(Comment comment, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an object not yet written. For an object already written, only its key
    // goes out and its fields are skipped.
    int identity = identityMap.getKey(comment);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(comment));
      // Size -1 marks a null list, and 0 marks an empty one. read turns these back into null and
      // an empty ArrayList respectively.
      if (comment.content == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(comment.content.size());
        for (Comment.Content content : comment.content) {
          Comment$Content$$Parcelable.write(content, parcel, flags, identityMap);
        }
      }
      // For a page with two entries and totalElements 5, the stream is the key, then 2, then both
      // Content records, then 5.
      parcel.writeInt(comment.totalElements);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Comment getParcel() {
    return comment;
  }

  public static Comment read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Comment) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    Comment comment = new com.callebex.socialmedia.server.response.Comment();
    // The instance is registered before its fields are read, so a nested reply page that refers
    // back here can resolve to this object.
    identityMap.put(key, comment);
    int size0 = parcel.readInt();
    java.util.ArrayList<Comment.Content> list0;
    if (size0 < 0) {
      list0 = null;
    } else {
      list0 = new java.util.ArrayList<Comment.Content>(size0);
      for (int i0 = 0; i0 < size0; i0++) {
        list0.add(Comment$Content$$Parcelable.read(parcel, identityMap));
      }
    }
    comment.content = list0;
    comment.totalElements = parcel.readInt();
    identityMap.put(identity, comment);
    return comment;
  }
}
