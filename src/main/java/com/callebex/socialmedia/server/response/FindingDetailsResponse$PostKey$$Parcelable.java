/*
 * Copies a FindingDetailsResponse.PostKey into a Parcel and back, either directly or as part of
 * FindingDetailsResponse's wrapper. Each instance is written as an identity number followed, the
 * first time only, by three strings and an int.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapping gives a PostKey the Parcelable form Android expects for passing alone.
 */
public class FindingDetailsResponse$PostKey$$Parcelable implements Parcelable, ParcelWrapper<FindingDetailsResponse.PostKey> {
  private FindingDetailsResponse.PostKey postKey$$0;

  public FindingDetailsResponse$PostKey$$Parcelable(FindingDetailsResponse.PostKey postKey$$0) {
    this.postKey$$0 = postKey$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(postKey$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Reuses the recorded number for a PostKey met earlier in this pass. A new one is written as
   * smAccountId, id, type, version, and read must follow the same sequence.
   */
  public static void write(FindingDetailsResponse.PostKey postKey$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(postKey$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // Recording the key before writing its fields assigns the number that read will later use to
      // find the same instance.
      parcel$$1.writeInt(identityCollection$$0.put(postKey$$1));
      parcel$$1.writeString(postKey$$1.smAccountId);
      parcel$$1.writeString(postKey$$1.id);
      parcel$$1.writeString(postKey$$1.type);
      // version is the only int field here; changing its type on one side shifts the width read
      // for it.
      parcel$$1.writeInt(postKey$$1.version);
    }
  }

  @Override
  public int describeContents() {
    // Zero, because the fields hold no file descriptors.
    return 0;
  }

  @Override
  public FindingDetailsResponse.PostKey getParcel() {
    return postKey$$0;
  }

  public static final Parcelable.Creator<FindingDetailsResponse$PostKey$$Parcelable> CREATOR = new Parcelable.Creator<FindingDetailsResponse$PostKey$$Parcelable>() {
    @Override
    public FindingDetailsResponse$PostKey$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A new IdentityCollection per top-level unmarshal, matching writeToParcel.
      return new FindingDetailsResponse$PostKey$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public FindingDetailsResponse$PostKey$$Parcelable[] newArray(int size) {
      return new FindingDetailsResponse$PostKey$$Parcelable[size];
    }
  };

  /**
   * Known numbers return the existing PostKey; unknown ones build a new PostKey from the next
   * three strings and one int.
   */
  public static FindingDetailsResponse.PostKey read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      // Throws rather than return a PostKey that is still being built.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FindingDetailsResponse.PostKey) identityCollection$$1.get(identity$$1);
    }
    // The empty PostKey takes the reserved slot before any field is read.
    int key$$1 = identityCollection$$1.reserve();
    FindingDetailsResponse.PostKey postKey$$2 = new FindingDetailsResponse.PostKey();
    identityCollection$$1.put(key$$1, postKey$$2);
    postKey$$2.smAccountId = parcel$$3.readString();
    postKey$$2.id = parcel$$3.readString();
    postKey$$2.type = parcel$$3.readString();
    postKey$$2.version = parcel$$3.readInt();
    // The finished PostKey is also stored under the number from the stream, for references that
    // come later.
    identityCollection$$1.put(identity$$1, postKey$$2);
    return postKey$$2;
  }
}
