/*
 * Copies a FindingDetailsResponse.Status into a Parcel and back, alone or inside its parent's
 * copy. It uses a leading identity number and, the first time an instance appears, three fields in
 * fixed order.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Lets a Status travel alone as an Android Parcelable.
 */
public class FindingDetailsResponse$Status$$Parcelable implements Parcelable, ParcelWrapper<FindingDetailsResponse.Status> {
  private FindingDetailsResponse.Status status$$0;

  public FindingDetailsResponse$Status$$Parcelable(FindingDetailsResponse.Status status$$0) {
    this.status$$0 = status$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(status$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * A Status already recorded is written as its number only. A new one gets a new number, then
   * correspondingCondition, id and status in that order, which read repeats.
   */
  public static void write(FindingDetailsResponse.Status status$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(status$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // The Status is recorded before its fields, so any later reference in this pass becomes a
      // number.
      parcel$$1.writeInt(identityCollection$$0.put(status$$1));
      parcel$$1.writeString(status$$1.correspondingCondition);
      parcel$$1.writeLong(status$$1.id);
      parcel$$1.writeString(status$$1.status);
    }
  }

  @Override
  public int describeContents() {
    // Zero: nothing in a Status is a file descriptor.
    return 0;
  }

  @Override
  public FindingDetailsResponse.Status getParcel() {
    return status$$0;
  }

  public static final Parcelable.Creator<FindingDetailsResponse$Status$$Parcelable> CREATOR = new Parcelable.Creator<FindingDetailsResponse$Status$$Parcelable>() {
    @Override
    public FindingDetailsResponse$Status$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each top-level unmarshal starts with its own new IdentityCollection.
      return new FindingDetailsResponse$Status$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public FindingDetailsResponse$Status$$Parcelable[] newArray(int size) {
      return new FindingDetailsResponse$Status$$Parcelable[size];
    }
  };

  /**
   * Returns the same Status object for a repeated number; otherwise reads a string, a long and a
   * string into a new Status.
   */
  public static FindingDetailsResponse.Status read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      // Stops with an exception if the number still points at an unfinished build.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FindingDetailsResponse.Status) identityCollection$$1.get(identity$$1);
    }
    // The reserved slot gets the new empty Status at once, before its fields are read.
    int key$$1 = identityCollection$$1.reserve();
    FindingDetailsResponse.Status status$$2 = new FindingDetailsResponse.Status();
    identityCollection$$1.put(key$$1, status$$2);
    status$$2.correspondingCondition = parcel$$3.readString();
    status$$2.id = parcel$$3.readLong();
    status$$2.status = parcel$$3.readString();
    // Filed under the number taken from the parcel for later back-references.
    identityCollection$$1.put(identity$$1, status$$2);
    return status$$2;
  }
}
