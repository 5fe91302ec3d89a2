/*
 * Copies a FindingDetailsResponse.Issue into a Parcel and back. FindingDetailsResponse's wrapper
 * calls write and read once per list element, sharing its IdentityCollection. A repeated instance
 * therefore costs one number instead of a full record.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Lets a single Issue be passed alone where a Parcelable is needed.
 */
public class FindingDetailsResponse$Issue$$Parcelable implements Parcelable, ParcelWrapper<FindingDetailsResponse.Issue> {
  private FindingDetailsResponse.Issue issue$$0;

  public FindingDetailsResponse$Issue$$Parcelable(FindingDetailsResponse.Issue issue$$0) {
    this.issue$$0 = issue$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(issue$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Writes the recorded number for a known issue; otherwise writes a new number, then findingType,
   * relatedRegulation and id, the order read relies on.
   */
  public static void write(FindingDetailsResponse.Issue issue$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(issue$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put returns the number that read will see first, and recording the issue before its fields
      // keeps the identity numbering in step between write and read.
      parcel$$1.writeInt(identityCollection$$0.put(issue$$1));
      parcel$$1.writeString(issue$$1.findingType);
      parcel$$1.writeString(issue$$1.relatedRegulation);
      parcel$$1.writeLong(issue$$1.id);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the flags are 0.
    return 0;
  }

  @Override
  public FindingDetailsResponse.Issue getParcel() {
    return issue$$0;
  }

  public static final Parcelable.Creator<FindingDetailsResponse$Issue$$Parcelable> CREATOR = new Parcelable.Creator<FindingDetailsResponse$Issue$$Parcelable>() {
    @Override
    public FindingDetailsResponse$Issue$$Parcelable createFromParcel(Parcel parcel$$2) {
      // Unmarshalling starts from a new IdentityCollection for each issue read this way.
      return new FindingDetailsResponse$Issue$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public FindingDetailsResponse$Issue$$Parcelable[] newArray(int size) {
      return new FindingDetailsResponse$Issue$$Parcelable[size];
    }
  };

  /**
   * A number already present gives back the same Issue object; a new number builds one from two
   * strings and a long.
   */
  public static FindingDetailsResponse.Issue read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      // Guards against returning an issue whose fields are still being read.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FindingDetailsResponse.Issue) identityCollection$$1.get(identity$$1);
    }
    // The reserved key is filled at once with the empty issue, before its fields are read.
    int key$$1 = identityCollection$$1.reserve();
    FindingDetailsResponse.Issue issue$$2 = new FindingDetailsResponse.Issue();
    identityCollection$$1.put(key$$1, issue$$2);
    issue$$2.findingType = parcel$$3.readString();
    issue$$2.relatedRegulation = parcel$$3.readString();
    issue$$2.id = parcel$$3.readLong();
    // The issue is keyed by the number taken from the parcel for later lookups in the same stream.
    identityCollection$$1.put(identity$$1, issue$$2);
    return issue$$2;
  }
}
