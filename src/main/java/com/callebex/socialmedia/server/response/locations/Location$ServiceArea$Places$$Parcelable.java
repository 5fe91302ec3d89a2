/*
 * Writes a Location.ServiceArea.Places into a Parcel and reads it back: the identity number, then
 * the placeInfos list as a count followed by each entry through the PlaceInfos wrapper. The
 * ServiceArea wrapper calls it with its shared IdentityCollection, which carries on into every
 * entry; writeToParcel and CREATOR open a new one.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Places for use as a Parcelable.
 */
@SuppressWarnings("unchecked")
public class Location$ServiceArea$Places$$Parcelable
    implements Parcelable, ParcelWrapper<Location.ServiceArea.Places>
{

    private Location.ServiceArea.Places places;

    public Location$ServiceArea$Places$$Parcelable(Location.ServiceArea.Places places) {
        this.places = places;
    }

    @Override
    public Location.ServiceArea.Places getParcel() {
        return places;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(places, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.ServiceArea.Places places, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(places);
        if (identity != -1) {
            // A Places already written in this pass goes out as its number only.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(places));
            // -1 stands for a null list and the size for any other. Two places go out as 2
            // followed by two PlaceInfos records, and an empty list as a lone 0.
            if (places.placeInfos == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(places.placeInfos.size());
                Iterator<Location.ServiceArea.Places.PlaceInfos> iterator = places.placeInfos.iterator();
                while (iterator.hasNext()) {
                    Location.ServiceArea.Places.PlaceInfos placeInfos = iterator.next();
                    Location$ServiceArea$Places$PlaceInfos$$Parcelable.write(placeInfos, parcel, flags, identityMap);
                }
            }
        }
    }

    public static Location.ServiceArea.Places read(Parcel parcel, IdentityCollection identityMap) {
        Location.ServiceArea.Places places;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A number still only reserved has no built object to return, so the read throws
                // ParcelerRuntimeException.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.ServiceArea.Places) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            places = new Location.ServiceArea.Places();
            // The object is registered before its list is read, so nested references back to it
            // resolve here.
            identityMap.put(key, places);
            int size = parcel.readInt();
            ArrayList<Location.ServiceArea.Places.PlaceInfos> list;
            // A negative count restores null. Otherwise the loop reads exactly count records, and
            // each may be a number pointing to an entry already built.
            if (size < 0) {
                list = null;
            } else {
                list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(Location$ServiceArea$Places$PlaceInfos$$Parcelable.read(parcel, identityMap));
                }
            }
            places.placeInfos = list;
            // Makes later repeats of this number return this object.
            identityMap.put(identity, places);
        }
        return places;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild the wrapper; each call starts a new identity map.
     */
    public static final Parcelable.Creator<Location$ServiceArea$Places$$Parcelable> CREATOR = new Parcelable.Creator<Location$ServiceArea$Places$$Parcelable>() {
        @Override
        public Location$ServiceArea$Places$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$ServiceArea$Places$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$ServiceArea$Places$$Parcelable[] newArray(int size) {
            return new Location$ServiceArea$Places$$Parcelable[size] ;
        }
    }
    ;

}
