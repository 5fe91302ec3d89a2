/*
 * Flattens a LocationsData with its nested location, attribute list and media list into one Parcel
 * and rebuilds it. A single IdentityCollection is passed down to the Location, LocationAttributes
 * and Media wrappers, so an instance shared between parts is written once and restored as one
 * object. The parcel carries no field names, so read must take location, then attributes, then
 * media, in the order write emits them. CREATOR and writeToParcel each start with an empty cache.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LocationsData$$Parcelable implements Parcelable, ParcelWrapper<LocationsData> {

  private LocationsData locationsData;

  public static final LocationsData$$Parcelable.Creator<LocationsData$$Parcelable> CREATOR = new Creator<LocationsData$$Parcelable>() {
    @Override
    public LocationsData$$Parcelable createFromParcel(Parcel parcel) {
      return new LocationsData$$Parcelable(LocationsData$$Parcelable.read(parcel, new IdentityCollection()));
    }

    @Override
    public LocationsData$$Parcelable[] newArray(int size) {
      return new LocationsData$$Parcelable[size];
    }
  };

  public LocationsData$$Parcelable(LocationsData data) {
    locationsData = data;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(locationsData, parcel, flags, new IdentityCollection());
  }

  public static void write(LocationsData data, Parcel parcel, int flags, IdentityCollection identityCache) {
    // A key other than -1 means this object was already written in the pass, so only the key goes
    // out and read resolves it from its cache.
    int identity = identityCache.getKey(data);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityCache.put(data));
      Location$$Parcelable.write(data.location, parcel, flags, identityCache);
      // Each list is preceded by its size, or -1 for null. For example, two attributes write 2
      // followed by two attribute records, and read uses that count to know how many records to
      // consume.
      if (data.attributes == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(data.attributes.size());
        for (LocationAttributes attributes : data.attributes) {
          LocationAttributes$$Parcelable.write(attributes, parcel, flags, identityCache);
        }
      }
      if (data.media == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(data.media.size());
        for (Media media : data.media) {
          Media$$Parcelable.write(media, parcel, flags, identityCache);
        }
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public LocationsData getParcel() {
    return locationsData;
  }

  public static LocationsData read(Parcel parcel, IdentityCollection identityCache) {
    int identity = parcel.readInt();
    if (identityCache.containsKey(identity)) {
      if (identityCache.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LocationsData) identityCache.get(identity);
    }
    LocationsData data = new LocationsData();
    int key = identityCache.reserve();
    identityCache.put(key, data);
    data.location = Location$$Parcelable.read(parcel, identityCache);
    // A negative count restores null; otherwise the ArrayList is presized to the count and filled
    // in stream order, so element order survives the round trip.
    int size = parcel.readInt();
    java.util.List<LocationAttributes> attributesList;
    if (size < 0) {
      attributesList = null;
    } else {
      attributesList = new java.util.ArrayList<LocationAttributes>(size);
      for (int i = 0; i < size; i++) {
        LocationAttributes attributes;
        attributes = LocationAttributes$$Parcelable.read(parcel, identityCache);
        attributesList.add(attributes);
      }
    }
    data.attributes = attributesList;
    // The variable is reused for the media count, which sits right after the last attribute record
    // in the stream.
    size = parcel.readInt();
    java.util.List<Media> mediaList;
    if (size < 0) {
      mediaList = null;
    } else {
      mediaList = new java.util.ArrayList<Media>(size);
      for (int i = 0; i < size; i++) {
        Media media;
        media = Media$$Parcelable.read(parcel, identityCache);
        mediaList.add(media);
      }
    }
    data.media = mediaList;
    // Storing the finished object under the identity read from the parcel lets a later
    // back-reference with that key return this same instance.
    identityCache.put(identity, data);
    return data;
  }
}
