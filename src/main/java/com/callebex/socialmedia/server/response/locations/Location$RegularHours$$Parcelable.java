/*
 * Writes a Location.RegularHours into a Parcel and reads it back: the identity number, then the
 * periods list as a count followed by each Period through that type's wrapper. The same
 * IdentityCollection flows into every Period write and read, so a Period object listed twice is
 * written once and restored as one instance.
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
 * Holds one RegularHours for use as a Parcelable.
 */
@SuppressWarnings("unchecked")
public class Location$RegularHours$$Parcelable
    implements Parcelable, ParcelWrapper<Location.RegularHours>
{

    private Location.RegularHours regularHours;

    public Location$RegularHours$$Parcelable(Location.RegularHours regularHours) {
        this.regularHours = regularHours;
    }

    @Override
    public Location.RegularHours getParcel() {
        return regularHours;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(regularHours, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.RegularHours regularHours, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(regularHours);
        if (identity != -1) {
            // A RegularHours already written in this pass is sent as its number only.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(regularHours));
            // -1 marks a null list; otherwise the count is written. Three periods go out as 3
            // followed by three Period records, and an empty list as a single 0.
            if (regularHours.periods == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(regularHours.periods.size());
                Iterator<Location.Period> iterator = regularHours.periods.iterator();
                while (iterator.hasNext()) {
                    Location.Period period = iterator.next();
                    Location$Period$$Parcelable.write(period, parcel, flags, identityMap);
                }
            }
        }
    }

    public static Location.RegularHours read(Parcel parcel, IdentityCollection identityMap) {
        Location.RegularHours regularHours;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A number still only reserved has no built object to return, so the read throws
            // ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.RegularHours) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            regularHours = new Location.RegularHours();
            // The object is registered before the list is read, so nested references back to it
            // resolve here.
            identityMap.put(key, regularHours);
            int size = parcel.readInt();
            ArrayList<Location.Period> list;
            // A negative count gives null and 0 an empty list; otherwise exactly that many Period
            // records are read.
            if (size < 0) {
                list = null;
            } else {
                list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(Location$Period$$Parcelable.read(parcel, identityMap));
                }
            }
            regularHours.periods = list;
            // Makes later repeats of this number return this object.
            identityMap.put(identity, regularHours);
        }
        return regularHours;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild the wrapper; each call starts a new identity map.
     */
    public static final Parcelable.Creator<Location$RegularHours$$Parcelable> CREATOR = new Parcelable.Creator<Location$RegularHours$$Parcelable>() {
        @Override
        public Location$RegularHours$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$RegularHours$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$RegularHours$$Parcelable[] newArray(int size) {
            return new Location$RegularHours$$Parcelable[size] ;
        }
    }
    ;

}
