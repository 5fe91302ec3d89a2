/*
 * Parcels a MyBusinessLocation as an int identity, then its linkId long, then its LocationsData
 * through LocationsData$$Parcelable, then the alreadyAdded flag as an int. Reading takes the
 * values in that same order. It shares the caller's IdentityCollection with the nested
 * LocationsData, so an instance met twice within one parcel comes back as one object. CREATOR and
 * writeToParcel each begin with a new map.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MyBusinessLocation$$Parcelable implements Parcelable, ParcelWrapper<MyBusinessLocation> {

    public static final Parcelable.Creator<MyBusinessLocation$$Parcelable> CREATOR = new Parcelable.Creator<MyBusinessLocation$$Parcelable>() {
        @Override
        public MyBusinessLocation$$Parcelable createFromParcel(Parcel parcel) {
            return new MyBusinessLocation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MyBusinessLocation$$Parcelable[] newArray(int size) {
            return new MyBusinessLocation$$Parcelable[size];
        }
    };
    private MyBusinessLocation myBusinessLocation;

    public MyBusinessLocation$$Parcelable(MyBusinessLocation myBusinessLocation) {
        this.myBusinessLocation = myBusinessLocation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(myBusinessLocation, parcel, flags, new IdentityCollection());
    }

    public static void write(MyBusinessLocation myBusinessLocation, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(myBusinessLocation);
        // When this instance has already been written through the map, only its identity follows.
        // Its linkId, data and flag appear once per parcel.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(myBusinessLocation);
            parcel.writeInt(identity);
            // The long, the nested data and the flag must stay in this order, because read
            // consumes them line for line. A type mismatch here, such as writing an int where read
            // expects a long, would misalign every value after it.
            parcel.writeLong(myBusinessLocation.linkId);
            LocationsData$$Parcelable.write(myBusinessLocation.locationsData, parcel, flags, identityMap);
            // The flag is written as 1 for true and 0 for false. Read compares with 1, so any
            // other int would read back as false.
            parcel.writeInt(myBusinessLocation.alreadyAdded ? 1 : 0);
        }
    }

    public static MyBusinessLocation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (MyBusinessLocation) identityMap.get(identity);
        }
        // The object is reserved and registered before the nested LocationsData is read, then
        // stored under the parcel's identity once all three values are set.
        int reservation = identityMap.reserve();
        MyBusinessLocation myBusinessLocation = new MyBusinessLocation();
        identityMap.put(reservation, myBusinessLocation);
        myBusinessLocation.linkId = parcel.readLong();
        // Passing the same map lets instances shared between this location and its LocationsData
        // resolve to one object.
        myBusinessLocation.locationsData = LocationsData$$Parcelable.read(parcel, identityMap);
        myBusinessLocation.alreadyAdded = parcel.readInt() == 1;
        identityMap.put(identity, myBusinessLocation);
        return myBusinessLocation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public MyBusinessLocation getParcel() {
        return myBusinessLocation;
    }
}
