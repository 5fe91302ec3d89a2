/*
 * Writes a Location.ServiceArea into a Parcel and reads it back: the identity number, then places
 * through the Places wrapper, then businessType. The IdentityCollection is passed down into Places
 * and from there into each PlaceInfos, so the whole service area shares one identity scope with
 * the enclosing Location.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one ServiceArea for use as a Parcelable.
 */
@SuppressWarnings("unchecked")
public class Location$ServiceArea$$Parcelable
    implements Parcelable, ParcelWrapper<Location.ServiceArea>
{

    private Location.ServiceArea serviceArea;

    public Location$ServiceArea$$Parcelable(Location.ServiceArea serviceArea) {
        this.serviceArea = serviceArea;
    }

    @Override
    public Location.ServiceArea getParcel() {
        return serviceArea;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(serviceArea, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.ServiceArea serviceArea, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(serviceArea);
        if (identity != -1) {
            // A ServiceArea already written in this pass goes out as its number only.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(serviceArea));
            // places is written before businessType, and read must take them in that order because
            // the Places record varies in length.
            Location$ServiceArea$Places$$Parcelable.write(serviceArea.places, parcel, flags, identityMap);
            parcel.writeString(serviceArea.businessType);
        }
    }

    public static Location.ServiceArea read(Parcel parcel, IdentityCollection identityMap) {
        Location.ServiceArea serviceArea;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A number still only reserved has no built object to return, so the read throws
                // ParcelerRuntimeException.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.ServiceArea) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            serviceArea = new Location.ServiceArea();
            // The object is registered before places is read, so nested references back to it
            // resolve here.
            identityMap.put(key, serviceArea);
            serviceArea.places = Location$ServiceArea$Places$$Parcelable.read(parcel, identityMap);
            serviceArea.businessType = parcel.readString();
            // Makes later repeats of this number return this object.
            identityMap.put(identity, serviceArea);
        }
        return serviceArea;
    }

    @Override
    public int describeContents() {
        // 0 means no special objects are flattened.
        return 0;
    }

    public static final Parcelable.Creator<Location$ServiceArea$$Parcelable> CREATOR = new Parcelable.Creator<Location$ServiceArea$$Parcelable>() {
        @Override
        public Location$ServiceArea$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$ServiceArea$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$ServiceArea$$Parcelable[] newArray(int size) {
            return new Location$ServiceArea$$Parcelable[size] ;
        }
    }
    ;

}
