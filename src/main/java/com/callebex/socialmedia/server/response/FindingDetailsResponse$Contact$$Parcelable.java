/*
 * Copies a FindingDetailsResponse.Contact into a Parcel and back, on its own or as one step of its
 * parent's write and read. It uses the same identity scheme: a number, then the seven fields only
 * the first time an instance is met in a pass.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wrapping a Contact lets it be passed on its own anywhere Android expects a Parcelable.
 */
public class FindingDetailsResponse$Contact$$Parcelable implements Parcelable, ParcelWrapper<FindingDetailsResponse.Contact> {
  private FindingDetailsResponse.Contact contact$$0;

  public FindingDetailsResponse$Contact$$Parcelable(FindingDetailsResponse.Contact contact$$0) {
    this.contact$$0 = contact$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(contact$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * If the contact has already been recorded in identityCollection$$0, only its old number is
   * written, so a contact reached twice in one pass takes up one full record.
   */
  public static void write(FindingDetailsResponse.Contact contact$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(contact$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(contact$$1));
      // Strings and longs alternate here (name, two longs, type, long, email, long); read must
      // repeat exactly this mix or the following primitives are read from the wrong bytes.
      parcel$$1.writeString(contact$$1.contactName);
      parcel$$1.writeLong(contact$$1.nmlsId);
      parcel$$1.writeLong(contact$$1.tpoId);
      parcel$$1.writeString(contact$$1.contactType);
      parcel$$1.writeLong(contact$$1.genericContactId);
      parcel$$1.writeString(contact$$1.email);
      parcel$$1.writeLong(contact$$1.tpoIndividualContactId);
    }
  }

  @Override
  public int describeContents() {
    // Zero: no file descriptors among these fields.
    return 0;
  }

  @Override
  public FindingDetailsResponse.Contact getParcel() {
    return contact$$0;
  }

  public static final Parcelable.Creator<FindingDetailsResponse$Contact$$Parcelable> CREATOR = new Parcelable.Creator<FindingDetailsResponse$Contact$$Parcelable>() {
    @Override
    public FindingDetailsResponse$Contact$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Each top-level read gets an empty IdentityCollection, matching the new one writeToParcel
      // uses.
      return new FindingDetailsResponse$Contact$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public FindingDetailsResponse$Contact$$Parcelable[] newArray(int size) {
      return new FindingDetailsResponse$Contact$$Parcelable[size];
    }
  };

  /**
   * Returns a previously built contact for a repeated number, otherwise builds a new one and reads
   * its fields in write's order.
   */
  public static FindingDetailsResponse.Contact read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      if (identityCollection$$1.isReserved(identity$$1)) {
        // A number still reserved at this point would be an instance that is not yet finished;
        // reading cannot continue, so this throws.
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FindingDetailsResponse.Contact) identityCollection$$1.get(identity$$1);
    }
    int key$$1 = identityCollection$$1.reserve();
    FindingDetailsResponse.Contact contact$$2 = new FindingDetailsResponse.Contact();
    // Registering the empty contact before its fields are read means the reserved key never stays
    // reserved past this line.
    identityCollection$$1.put(key$$1, contact$$2);
    contact$$2.contactName = parcel$$3.readString();
    contact$$2.nmlsId = parcel$$3.readLong();
    contact$$2.tpoId = parcel$$3.readLong();
    contact$$2.contactType = parcel$$3.readString();
    contact$$2.genericContactId = parcel$$3.readLong();
    contact$$2.email = parcel$$3.readString();
    contact$$2.tpoIndividualContactId = parcel$$3.readLong();
    // Filed under the parcel's own identity number so later occurrences of that number resolve to
    // this object.
    identityCollection$$1.put(identity$$1, contact$$2);
    return contact$$2;
  }
}
