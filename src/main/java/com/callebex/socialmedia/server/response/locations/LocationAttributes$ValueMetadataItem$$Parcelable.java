/*
 * Flattens one ValueMetadataItem into a Parcel and rebuilds it, following the same identity-cache
 * scheme as the other wrappers. An item already seen in the pass is written as its key alone;
 * otherwise the key, the display name and the boolean follow. LocationAttributes$$Parcelable calls
 * the static write and read for each list entry and passes its own cache.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LocationAttributes$ValueMetadataItem$$Parcelable implements Parcelable, ParcelWrapper<LocationAttributes.ValueMetadataItem> {

  private LocationAttributes.ValueMetadataItem valueMetadataItem;

  public static final LocationAttributes$ValueMetadataItem$$Parcelable.Creator<LocationAttributes$ValueMetadataItem$$Parcelable> CREATOR = new Creator<LocationAttributes$ValueMetadataItem$$Parcelable>() {
    @Override
    public LocationAttributes$ValueMetadataItem$$Parcelable createFromParcel(Parcel parcel) {
      return new LocationAttributes$ValueMetadataItem$$Parcelable(LocationAttributes$ValueMetadataItem$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public LocationAttributes$ValueMetadataItem$$Parcelable[] newArray(int size) {
      return new LocationAttributes$ValueMetadataItem$$Parcelable[size];
    }
  };

  public LocationAttributes$ValueMetadataItem$$Parcelable(LocationAttributes.ValueMetadataItem item) {
    valueMetadataItem = item;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(valueMetadataItem, parcel, flags, new IdentityCollection());
  }

  public static void write(LocationAttributes.ValueMetadataItem item, Parcel parcel, int flags, IdentityCollection identityCache) {
    // -1 means the item is new to this cache and its fields must follow; any other key is a
    // back-reference to an item written earlier in the same pass.
    int identity = identityCache.getKey(item);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCache.put(item));
      parcel.writeString(item.displayName);
      // Written as 1 or 0; read accepts only 1 as true, so any other int would come back false.
      parcel.writeInt(item.value ? 1 : 0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public LocationAttributes.ValueMetadataItem getParcel() {
    return valueMetadataItem;
  }

  public static LocationAttributes.ValueMetadataItem read(Parcel parcel, IdentityCollection identityCache) {
    int identity = parcel.readInt();
    // A repeated key returns the instance already rebuilt in this pass, so two list slots that
    // held the same item still share one object after reading.
    if (identityCache.containsKey(identity)) {
      if (identityCache.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LocationAttributes.ValueMetadataItem) identityCache.get(identity);
    }
    LocationAttributes.ValueMetadataItem item = new LocationAttributes.ValueMetadataItem();
    // Registering the new item under a reserved key before reading, then under the parcel's
    // identity afterwards, mirrors the order used by the other wrappers.
    int key = identityCache.reserve();
    identityCache.put(key, item);
    item.displayName = parcel.readString();
    item.value = parcel.readInt() == 1;
    identityCache.put(identity, item);
    return item;
  }
}
