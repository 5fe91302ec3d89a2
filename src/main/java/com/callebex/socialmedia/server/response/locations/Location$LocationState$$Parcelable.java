/*
 * Writes a Location.LocationState into a Parcel and reads it back: the identity number and, on
 * first appearance, isVerified as an int. Location's wrapper calls it with its shared
 * IdentityCollection, and writeToParcel and CREATOR start a fresh one for a standalone state.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one LocationState for use as a Parcelable.
 */
@SuppressWarnings("unchecked")
public class Location$LocationState$$Parcelable
    implements Parcelable, ParcelWrapper<Location.LocationState>
{

    private Location.LocationState locationState;

    public Location$LocationState$$Parcelable(Location.LocationState locationState) {
        this.locationState = locationState;
    }

    @Override
    public Location.LocationState getParcel() {
        return locationState;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(locationState, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.LocationState locationState, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(locationState);
        if (identity != -1) {
            // Repeats in the same pass are sent as their number only.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(locationState));
            // The boolean is encoded as 1 for true and 0 for false.
            parcel.writeInt(locationState.isVerified ? 1 : 0);
        }
    }

    public static Location.LocationState read(Parcel parcel, IdentityCollection identityMap) {
        Location.LocationState locationState;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A number still only reserved has no built object to return, so the read throws
                // ParcelerRuntimeException.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.LocationState) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            locationState = new Location.LocationState();
            // The state is registered before the flag is read, as every reader here does.
            identityMap.put(key, locationState);
            // Only the exact value 1 reads as true; 0 or any other int gives false.
            locationState.isVerified = parcel.readInt() == 1;
            // Registers the result under the number read first.
            identityMap.put(identity, locationState);
        }
        return locationState;
    }

    @Override
    public int describeContents() {
        // 0 means no special objects are flattened.
        return 0;
    }

    public static final Parcelable.Creator<Location$LocationState$$Parcelable> CREATOR = new Parcelable.Creator<Location$LocationState$$Parcelable>() {
        @Override
        public Location$LocationState$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$LocationState$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$LocationState$$Parcelable[] newArray(int size) {
            return new Location$LocationState$$Parcelable[size] ;
        }
    }
    ;

}
