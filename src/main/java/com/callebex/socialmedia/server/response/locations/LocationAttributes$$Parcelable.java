/*
 * Flattens a LocationAttributes into an Android Parcel and rebuilds it. Parceler's
 * IdentityCollection lets an instance that appears twice in one pass be written once and then
 * referred to by its key. CREATOR and writeToParcel each start with an empty cache. The static
 * write and read accept a cache from callers such as the LocationsData wrapper, so nested objects
 * share it. Fields must be read in exactly the order they are written, and each metadata item goes
 * through the ValueMetadataItem wrapper with the same cache.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LocationAttributes$$Parcelable implements Parcelable, ParcelWrapper<LocationAttributes> {

  private LocationAttributes locationAttributes;

  public static final LocationAttributes$$Parcelable.Creator<LocationAttributes$$Parcelable> CREATOR = new Creator<LocationAttributes$$Parcelable>() {
    @Override
    public LocationAttributes$$Parcelable createFromParcel(Parcel parcel) {
      return new LocationAttributes$$Parcelable(LocationAttributes$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public LocationAttributes$$Parcelable[] newArray(int size) {
      return new LocationAttributes$$Parcelable[size];
    }
  };

  public LocationAttributes$$Parcelable(LocationAttributes attributes) {
    locationAttributes = attributes;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(locationAttributes, parcel, flags, new IdentityCollection());
  }

  public static void write(LocationAttributes attributes, Parcel parcel, int flags, IdentityCollection identityCache) {
    // getKey gives -1 for an instance not yet in this cache; any other value means it was already
    // written, so only that key is emitted as a back-reference.
    int identity = identityCache.getKey(attributes);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCache.put(attributes));
      parcel.writeString(attributes.attributeId);
      parcel.writeString(attributes.groupDisplayName);
      // The boolean travels as an int, 1 or 0, and read turns only 1 back into true.
      parcel.writeInt(attributes.isDeprecated ? 1 : 0);
      parcel.writeString(attributes.displayName);
      parcel.writeString(attributes.valueType);
      // A null list is written as size -1 so read can restore null; an empty list writes 0 and
      // comes back as an empty ArrayList, not null.
      if (attributes.valueMetadata == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(attributes.valueMetadata.size());
        for (LocationAttributes.ValueMetadataItem item : attributes.valueMetadata) {
          LocationAttributes$ValueMetadataItem$$Parcelable.write(item, parcel, flags, identityCache);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public LocationAttributes getParcel() {
    return locationAttributes;
  }

  public static LocationAttributes read(Parcel parcel, IdentityCollection identityCache) {
    int identity = parcel.readInt();
    // A key already in the cache refers to an instance read earlier in this pass, which is
    // returned as is; a key the cache reports as reserved throws instead.
    if (identityCache.containsKey(identity)) {
      if (identityCache.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LocationAttributes) identityCache.get(identity);
    }
    LocationAttributes attributes = new LocationAttributes();
    // The empty instance is stored under a freshly reserved key before any field is read, and
    // afterwards also under the identity read from the parcel, the key that later back-references
    // carry.
    int key = identityCache.reserve();
    identityCache.put(key, attributes);
    attributes.attributeId = parcel.readString();
    attributes.groupDisplayName = parcel.readString();
    attributes.isDeprecated = parcel.readInt() == 1;
    attributes.displayName = parcel.readString();
    attributes.valueType = parcel.readString();
    int size = parcel.readInt();
    java.util.List<LocationAttributes.ValueMetadataItem> list;
    if (size < 0) {
      list = null;
    } else {
      list = new java.util.ArrayList<LocationAttributes.ValueMetadataItem>(size);
      for (int i = 0; i < size; i++) {
        LocationAttributes.ValueMetadataItem item;
        item = LocationAttributes$ValueMetadataItem$$Parcelable.read(parcel, identityCache);
        list.add(item);
      }
    }
    attributes.valueMetadata = list;
    identityCache.put(identity, attributes);
    return attributes;
  }
}
