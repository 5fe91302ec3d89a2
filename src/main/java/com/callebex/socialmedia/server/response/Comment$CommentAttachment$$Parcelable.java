/*
 * Writes a Comment.CommentAttachment into a Parcel and reads it back, sharing the caller's
 * IdentityCollection so that a repeated attachment is written only once. The attachment's own
 * String fields are accessed directly. width, imageType and height belong to BaseAttachment and go
 * through InjectionUtil by field name, so renaming those fields breaks both directions. The nested
 * comments page is passed to Comment$$Parcelable, which can recurse back into Content and
 * attachments.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.callebex.socialmedia.utils.ImageType;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Comment$CommentAttachment$$Parcelable implements Parcelable, ParcelWrapper<Comment.CommentAttachment> {
  private Comment.CommentAttachment commentAttachment;

  public static final Parcelable.Creator<Comment$CommentAttachment$$Parcelable> CREATOR = new Creator<Comment$CommentAttachment$$Parcelable>() {
    @Override
    public Comment$CommentAttachment$$Parcelable createFromParcel(Parcel parcel) {
      return new Comment$CommentAttachment$$Parcelable(Comment$CommentAttachment$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public Comment$CommentAttachment$$Parcelable[] newArray(int size) {
      return new Comment$CommentAttachment$$Parcelable[size];
    }
  };

  public Comment$CommentAttachment$$Parcelable(Comment.CommentAttachment commentAttachment) {
    this.commentAttachment = commentAttachment;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(commentAttachment, parcel, flags, new IdentityCollection());
  }

  public static void write(Comment.CommentAttachment commentAttachment, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(commentAttachment);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The write order is id, sourceUrl, comments, videoImageUrl, caption, type, width,
      // imageType, height. read depends on this exact sequence.
      parcel.writeInt(identityMap.put(commentAttachment));
      parcel.writeString(commentAttachment.id);
      parcel.writeString(commentAttachment.sourceUrl);
      Comment$$Parcelable.write(commentAttachment.comments, parcel, flags, identityMap);
      parcel.writeString(commentAttachment.videoImageUrl);
      parcel.writeString(commentAttachment.caption);
      parcel.writeString(commentAttachment.type);
      parcel.writeInt(InjectionUtil.getField(Integer.TYPE, BaseAttachment.class, commentAttachment, "width"));
      ImageType imageType;
      imageType = InjectionUtil.getField(ImageType.class, BaseAttachment.class, commentAttachment, "imageType");
      // The enum travels as its constant name, and a null string stands for a null imageType.
      parcel.writeString(imageType == null ? null : imageType.name());
      parcel.writeInt(InjectionUtil.getField(Integer.TYPE, BaseAttachment.class, commentAttachment, "height"));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public Comment.CommentAttachment getParcel() {
    return commentAttachment;
  }

  public static Comment.CommentAttachment read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Comment.CommentAttachment) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    // Java evaluates arguments left to right, so the first string read is id and the second is
    // sourceUrl, matching the first two writes. The constructor sets type to "photo", but that
    // value is replaced a few lines later by the parcelled type.
    Comment.CommentAttachment commentAttachment = new Comment.CommentAttachment(parcel.readString(), parcel.readString()
    );
    // The attachment is registered before comments is read, so a back-reference from the nested
    // page resolves to this instance.
    identityMap.put(key, commentAttachment);
    commentAttachment.comments = Comment$$Parcelable.read(parcel, identityMap);
    commentAttachment.videoImageUrl = parcel.readString();
    commentAttachment.caption = parcel.readString();
    commentAttachment.type = parcel.readString();
    InjectionUtil.setField(BaseAttachment.class, commentAttachment, "width", parcel.readInt());
    String imageType;
    imageType = parcel.readString();
    // Enum.valueOf throws IllegalArgumentException if the stored name no longer matches an
    // ImageType constant.
    InjectionUtil.setField(BaseAttachment.class, commentAttachment, "imageType", imageType == null ? null : (ImageType) Enum.valueOf(ImageType.class, imageType));
    InjectionUtil.setField(BaseAttachment.class, commentAttachment, "height", parcel.readInt());
    identityMap.put(identity, commentAttachment);
    return commentAttachment;
  }
}
