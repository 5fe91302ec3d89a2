/*
 * Writes a Location.SpecialHours into a Parcel and reads it back: the identity number, then the
 * specialHourPeriods list as a count followed by each entry through the SpecialHourPeriod wrapper.
 * One IdentityCollection runs through every entry and on into their dates. Objects shared anywhere
 * in the list are therefore written once and restored as one instance.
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
 * Holds one SpecialHours for use as a Parcelable.
 */
@SuppressWarnings("unchecked")
public class Location$SpecialHours$$Parcelable
    implements Parcelable, ParcelWrapper<Location.SpecialHours>
{

    private Location.SpecialHours specialHours;

    public Location$SpecialHours$$Parcelable(Location.SpecialHours specialHours) {
        this.specialHours = specialHours;
    }

    @Override
    public Location.SpecialHours getParcel() {
        return specialHours;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(specialHours, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.SpecialHours specialHours, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(specialHours);
        // A SpecialHours already written in this pass is sent as its number only.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(specialHours));
            // -1 marks a null list; otherwise the count is written. Two periods go out as 2
            // followed by two records, and an empty list as a single 0.
            if (specialHours.specialHourPeriods == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(specialHours.specialHourPeriods.size());
                Iterator<Location.SpecialHourPeriod> iterator = specialHours.specialHourPeriods.iterator();
                while (iterator.hasNext()) {
                    Location.SpecialHourPeriod specialHourPeriod = iterator.next();
                    Location$SpecialHourPeriod$$Parcelable.write(specialHourPeriod, parcel, flags, identityMap);
                }
            }
        }
    }

    public static Location.SpecialHours read(Parcel parcel, IdentityCollection identityMap) {
        Location.SpecialHours specialHours;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A number still only reserved has no built object to return, so the read throws
            // ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.SpecialHours) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            specialHours = new Location.SpecialHours();
            // The object is registered before its list is read, so nested references back to it
            // resolve here.
            identityMap.put(key, specialHours);
            int size = parcel.readInt();
            ArrayList<Location.SpecialHourPeriod> list;
            // A negative count gives null, 0 an empty list, and any other count reads exactly that
            // many records.
            if (size < 0) {
                list = null;
            } else {
                list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(Location$SpecialHourPeriod$$Parcelable.read(parcel, identityMap));
                }
            }
            specialHours.specialHourPeriods = list;
            // Makes later repeats of this number return this object.
            identityMap.put(identity, specialHours);
        }
        return specialHours;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild the wrapper; each call starts a new identity map.
     */
    public static final Parcelable.Creator<Location$SpecialHours$$Parcelable> CREATOR = new Parcelable.Creator<Location$SpecialHours$$Parcelable>() {
        @Override
        public Location$SpecialHours$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$SpecialHours$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$SpecialHours$$Parcelable[] newArray(int size) {
            return new Location$SpecialHours$$Parcelable[size] ;
        }
    }
    ;

}
