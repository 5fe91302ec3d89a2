/*
 * Writes a Location.LocationKey into a Parcel as its identity number followed, on first
 * appearance, by requestId, and reads it back the same way. Location's wrapper calls write and
 * read with its shared IdentityCollection; writeToParcel and CREATOR begin a new one for a key on
 * its own.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one LocationKey for use as a Parcelable.
 */
@SuppressWarnings("unchecked")
public class Location$LocationKey$$Parcelable
    implements Parcelable, ParcelWrapper<Location.LocationKey>
{

    private Location.LocationKey locationKey;

    public Location$LocationKey$$Parcelable(Location.LocationKey locationKey) {
        this.locationKey = locationKey;
    }

    @Override
    public Location.LocationKey getParcel() {
        return locationKey;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(locationKey, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.LocationKey locationKey, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(locationKey);
        if (identity != -1) {
            // A key already written in this pass is sent as its number only.
            parcel.writeInt(identity);
        } else {
            // The new number comes before requestId, so read can register the object before
            // reading the string.
            parcel.writeInt(identityMap.put(locationKey));
            parcel.writeString(locationKey.requestId);
        }
    }

    public static Location.LocationKey read(Parcel parcel, IdentityCollection identityMap) {
        Location.LocationKey locationKey;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A number whose slot is still just reserved has no finished object, so
            // ParcelerRuntimeException ends the read.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.LocationKey) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            locationKey = new Location.LocationKey();
            identityMap.put(key, locationKey);
            locationKey.requestId = parcel.readString();
            // Makes later repeats of this number return this key.
            identityMap.put(identity, locationKey);
        }
        return locationKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild the wrapper from a Parcel, starting a new identity map
     * each time.
     */
    public static final Parcelable.Creator<Location$LocationKey$$Parcelable> CREATOR = new Parcelable.Creator<Location$LocationKey$$Parcelable>() {
        @Override
        public Location$LocationKey$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$LocationKey$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$LocationKey$$Parcelable[] newArray(int size) {
            return new Location$LocationKey$$Parcelable[size] ;
        }
    }
    ;

}
