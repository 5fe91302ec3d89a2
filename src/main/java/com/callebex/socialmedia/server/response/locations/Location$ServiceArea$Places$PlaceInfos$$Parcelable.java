/*
 * Writes a Location.ServiceArea.Places.PlaceInfos into a Parcel and reads it back: the identity
 * number, then name and placeId strings. The Places wrapper calls write and read once per list
 * entry with its shared IdentityCollection; writeToParcel and CREATOR start a new one.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one PlaceInfos for use as a Parcelable.
 */
@SuppressWarnings("unchecked")
public class Location$ServiceArea$Places$PlaceInfos$$Parcelable
    implements Parcelable, ParcelWrapper<Location.ServiceArea.Places.PlaceInfos>
{

    private Location.ServiceArea.Places.PlaceInfos placeInfos;

    public Location$ServiceArea$Places$PlaceInfos$$Parcelable(Location.ServiceArea.Places.PlaceInfos placeInfos) {
        this.placeInfos = placeInfos;
    }

    @Override
    public Location.ServiceArea.Places.PlaceInfos getParcel() {
        return placeInfos;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(placeInfos, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.ServiceArea.Places.PlaceInfos placeInfos, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(placeInfos);
        if (identity != -1) {
            // An entry already written in this pass is sent as its number only; for example, the
            // same object listed twice.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(placeInfos));
            // name goes first and placeId second; read keeps this order.
            parcel.writeString(placeInfos.name);
            parcel.writeString(placeInfos.placeId);
        }
    }

    public static Location.ServiceArea.Places.PlaceInfos read(Parcel parcel, IdentityCollection identityMap) {
        Location.ServiceArea.Places.PlaceInfos placeInfos;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A number still only reserved has no built object to return, so the read throws
                // ParcelerRuntimeException.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.ServiceArea.Places.PlaceInfos) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            placeInfos = new Location.ServiceArea.Places.PlaceInfos();
            // The object is registered before its strings are read, so nested references back to
            // it resolve here.
            identityMap.put(key, placeInfos);
            placeInfos.name = parcel.readString();
            placeInfos.placeId = parcel.readString();
            // Makes later repeats of this number return this entry.
            identityMap.put(identity, placeInfos);
        }
        return placeInfos;
    }

    @Override
    public int describeContents() {
        // 0 means no special objects are flattened.
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild the wrapper; each call starts a new identity map.
     */
    public static final Parcelable.Creator<Location$ServiceArea$Places$PlaceInfos$$Parcelable> CREATOR = new Parcelable.Creator<Location$ServiceArea$Places$PlaceInfos$$Parcelable>() {
        @Override
        public Location$ServiceArea$Places$PlaceInfos$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$ServiceArea$Places$PlaceInfos$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$ServiceArea$Places$PlaceInfos$$Parcelable[] newArray(int size) {
            return new Location$ServiceArea$Places$PlaceInfos$$Parcelable[size] ;
        }
    }
    ;

}
