/*
 * Writes a CountObj into a Parcel as its identity key followed by count, and reads it back in the
 * same order. The IdentityCollection lets one instance appear several times in a larger parcel
 * while being written only once.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CountObj$$Parcelable implements Parcelable, ParcelWrapper<CountObj> {
  private CountObj countObj;

  public static final Parcelable.Creator<CountObj$$Parcelable> CREATOR = new Creator<CountObj$$Parcelable>() {
    @Override
    public CountObj$$Parcelable createFromParcel(Parcel parcel) {
      return new CountObj$$Parcelable(CountObj$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public CountObj$$Parcelable[] newArray(int size) {
      return new CountObj$$Parcelable[size];
    }
  };

  public CountObj$$Parcelable(CountObj countObj) {
    this.countObj = countObj;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(countObj, parcel, flags, new IdentityCollection());
  }

  public static void write(CountObj countObj, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(countObj);
    // A known instance writes only its key. A new one gets a fresh key from put, followed by its
    // count.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(countObj));
      parcel.writeInt(countObj.count);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public CountObj getParcel() {
    return countObj;
  }

  public static CountObj read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // isReserved is true for a key taken by reserve whose object has not yet been stored.
      // Reaching one means an unfinished instance is being referenced, so reading stops with an
      // exception.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CountObj) identityMap.get(identity);
    }
    int key = identityMap.reserve();
    CountObj countObj = new CountObj();
    // The object is stored under its reserved key before count is read, the same step the other
    // wrappers take before reading nested fields.
    identityMap.put(key, countObj);
    countObj.count = parcel.readInt();
    identityMap.put(identity, countObj);
    return countObj;
  }
}
