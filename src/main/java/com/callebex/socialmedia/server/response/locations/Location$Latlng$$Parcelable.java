/*
 * Writes a Location.Latlng into a Parcel and reads it back: after the identity number come
 * latitude then longitude, each as a presence flag and, when present, a double. Location's wrapper
 * drives it with its shared IdentityCollection; writeToParcel and CREATOR start a new one.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Latlng so it can be passed alone as a Parcelable.
 */
@SuppressWarnings("unchecked")
public class Location$Latlng$$Parcelable
    implements Parcelable, ParcelWrapper<Location.Latlng>
{

    private Location.Latlng latlng;

    public Location$Latlng$$Parcelable(Location.Latlng latlng) {
        this.latlng = latlng;
    }

    @Override
    public Location.Latlng getParcel() {
        return latlng;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(latlng, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.Latlng latlng, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(latlng);
        if (identity != -1) {
            // A Latlng already written in this pass goes out as its number only.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(latlng));
            // Null writes just -1, while a latitude of 1.5 writes 1 and then 1.5 as a double,
            // which keeps null apart from 0.0.
            if (latlng.latitude == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(latlng.latitude);
            }
            if (latlng.longitude == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(latlng.longitude);
            }
        }
    }

    public static Location.Latlng read(Parcel parcel, IdentityCollection identityMap) {
        Location.Latlng latlng;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.Latlng) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            latlng = new Location.Latlng();
            // The object is registered before its coordinates are read, matching the other
            // readers.
            identityMap.put(key, latlng);
            // The flag int is read first and the double only when the flag is not negative, so
            // null consumes one int and a value consumes an int plus a double.
            latlng.latitude = (parcel.readInt() < 0) ? null : parcel.readDouble();
            latlng.longitude = (parcel.readInt() < 0) ? null : parcel.readDouble();
            identityMap.put(identity, latlng);
        }
        return latlng;
    }

    @Override
    public int describeContents() {
        // 0 means there are no special objects in the flattened form.
        return 0;
    }

    public static final Parcelable.Creator<Location$Latlng$$Parcelable> CREATOR = new Parcelable.Creator<Location$Latlng$$Parcelable>() {
        @Override
        public Location$Latlng$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$Latlng$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$Latlng$$Parcelable[] newArray(int size) {
            return new Location$Latlng$$Parcelable[size] ;
        }
    }
    ;

}
