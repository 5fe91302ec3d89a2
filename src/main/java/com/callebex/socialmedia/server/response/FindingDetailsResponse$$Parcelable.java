/*
 * Copies a FindingDetailsResponse into an Android Parcel and rebuilds it. Each nested object goes
 * to its own wrapper's static write or read, and every call shares one IdentityCollection. write
 * sends an identity number and then, only for an object not yet seen in this pass, every field in
 * a fixed order. read takes back the same number and fields in exactly that order. The shared
 * collection lets an object that appears twice be written once and later referred to by its
 * number; writeToParcel and CREATOR each start a new collection, so this sharing never spans two
 * top-level calls.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FindingDetailsResponse$$Parcelable implements Parcelable, ParcelWrapper<FindingDetailsResponse> {
  /**
   * The wrapped instance: what writeToParcel sends and what getParcel hands back.
   */
  private FindingDetailsResponse findingDetailsResponse$$0;

  public FindingDetailsResponse$$Parcelable(FindingDetailsResponse findingDetailsResponse$$0) {
    this.findingDetailsResponse$$0 = findingDetailsResponse$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(findingDetailsResponse$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * Field order in this method is the wire format. read must take the fields in the same sequence,
   * so swapping or adding a line on only one side makes every later field read as the wrong value.
   */
  public static void write(FindingDetailsResponse findingDetailsResponse$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(findingDetailsResponse$$1);
    // getKey gives -1 for an object not yet recorded in this pass; any other value means the
    // object was already written, so only its number goes out.
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // put records the object before its children are written, so a nested reference back to it
      // is written as just its number instead of recursing again.
      parcel$$1.writeInt(identityCollection$$0.put(findingDetailsResponse$$1));
      parcel$$1.writeLong(findingDetailsResponse$$1.statusDate);
      parcel$$1.writeString(findingDetailsResponse$$1.additionalInformation);
      // Booleans travel as 1 or 0; read treats only 1 as true.
      parcel$$1.writeInt(findingDetailsResponse$$1.hasScreenshot ? 1 : 0);
      parcel$$1.writeString(findingDetailsResponse$$1.modifiedPostDate);
      // A null list is written as count -1 and an empty list as 0, so read can tell the two apart;
      // a list of two issues becomes 2 followed by two Issue records.
      if (findingDetailsResponse$$1.issues == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(findingDetailsResponse$$1.issues.size());
        Iterator<FindingDetailsResponse.Issue> iterator$$6 = findingDetailsResponse$$1.issues.iterator();
        while (iterator$$6.hasNext()) {
          FindingDetailsResponse$Issue$$Parcelable.write(iterator$$6.next(), parcel$$1, flags$$0, identityCollection$$0);
        }
      }
      // Nested objects reuse the same flags and IdentityCollection, so an instance shared anywhere
      // in the tree is still written once.
      SocialLink$$Parcelable.write(findingDetailsResponse$$1.socialLink, parcel$$1, flags$$0, identityCollection$$0);
      FindingDetailsResponse$PostKey$$Parcelable.write(findingDetailsResponse$$1.postKey, parcel$$1, flags$$0, identityCollection$$0);
      parcel$$1.writeInt(findingDetailsResponse$$1.isRemoved ? 1 : 0);
      parcel$$1.writeLong(findingDetailsResponse$$1.originalPostDate);
      FindingDetailsResponse$Contact$$Parcelable.write(findingDetailsResponse$$1.contact, parcel$$1, flags$$0, identityCollection$$0);
      parcel$$1.writeLong(findingDetailsResponse$$1.id);
      parcel$$1.writeInt(findingDetailsResponse$$1.reviewId);
      FindingDetailsResponse$Status$$Parcelable.write(findingDetailsResponse$$1.status, parcel$$1, flags$$0, identityCollection$$0);
    }
  }

  @Override
  public int describeContents() {
    // Zero says the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public FindingDetailsResponse getParcel() {
    return findingDetailsResponse$$0;
  }

  /**
   * Android rebuilds a Parcelable through this public static CREATOR; each createFromParcel call
   * starts from an empty IdentityCollection.
   */
  public static final Parcelable.Creator<FindingDetailsResponse$$Parcelable> CREATOR = new Parcelable.Creator<FindingDetailsResponse$$Parcelable>() {
    @Override
    public FindingDetailsResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
      return new FindingDetailsResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public FindingDetailsResponse$$Parcelable[] newArray(int size) {
      return new FindingDetailsResponse$$Parcelable[size];
    }
  };

  /**
   * Reads an identity number first. A number that already maps to a finished object returns that
   * same instance, so references shared on the write side stay shared here. Otherwise a new object
   * is filled in the order write used.
   */
  public static FindingDetailsResponse read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      // A key that is still only reserved belongs to an object whose build has not finished, so
      // instead of handing out a half-built instance this throws.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (FindingDetailsResponse) identityCollection$$1.get(identity$$1);
    }
    // The new object is stored under a reserved key before any field is read, so nested reads that
    // point back to it receive this instance.
    int key$$1 = identityCollection$$1.reserve();
    FindingDetailsResponse findingDetailsResponse$$2 = new FindingDetailsResponse();
    identityCollection$$1.put(key$$1, findingDetailsResponse$$2);
    findingDetailsResponse$$2.statusDate = parcel$$3.readLong();
    findingDetailsResponse$$2.additionalInformation = parcel$$3.readString();
    findingDetailsResponse$$2.hasScreenshot = parcel$$3.readInt() == 1;
    findingDetailsResponse$$2.modifiedPostDate = parcel$$3.readString();
    // Any negative count restores null; otherwise the list is sized up front and filled with
    // exactly that many Issue records, so a count of 0 gives an empty list.
    int int$$1 = parcel$$3.readInt();
    List<FindingDetailsResponse.Issue> list$$0;
    if (int$$1 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<FindingDetailsResponse.Issue>(int$$1);
      for (int int$$0 = 0; int$$0 < int$$1; int$$0++) {
        FindingDetailsResponse.Issue issue$$0;
        issue$$0 = FindingDetailsResponse$Issue$$Parcelable.read(parcel$$3, identityCollection$$1);
        list$$0.add(issue$$0);
      }
    }
    findingDetailsResponse$$2.issues = list$$0;
    findingDetailsResponse$$2.socialLink = SocialLink$$Parcelable.read(parcel$$3, identityCollection$$1);
    findingDetailsResponse$$2.postKey = FindingDetailsResponse$PostKey$$Parcelable.read(parcel$$3, identityCollection$$1);
    findingDetailsResponse$$2.isRemoved = parcel$$3.readInt() == 1;
    findingDetailsResponse$$2.originalPostDate = parcel$$3.readLong();
    findingDetailsResponse$$2.contact = FindingDetailsResponse$Contact$$Parcelable.read(parcel$$3, identityCollection$$1);
    findingDetailsResponse$$2.id = parcel$$3.readLong();
    findingDetailsResponse$$2.reviewId = parcel$$3.readInt();
    findingDetailsResponse$$2.status = FindingDetailsResponse$Status$$Parcelable.read(parcel$$3, identityCollection$$1);
    // Stored again under the number read from the parcel, which is the key that later
    // back-references in this stream look up.
    identityCollection$$1.put(identity$$1, findingDetailsResponse$$2);
    return findingDetailsResponse$$2;
  }
}
