/*
 * Writes a Location.Date into a Parcel and reads it back, with its three nullable Integer parts in
 * the order month, year, day after the identity number. The OpenInfo and SpecialHourPeriod
 * wrappers call write and read with their shared IdentityCollection; writeToParcel and CREATOR
 * open a new one.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Date so it can travel alone as a Parcelable.
 */
@SuppressWarnings("unchecked")
public class Location$Date$$Parcelable
    implements Parcelable, ParcelWrapper<Location.Date>
{

    private Location.Date date;

    public Location$Date$$Parcelable(Location.Date date) {
        this.date = date;
    }

    @Override
    public Location.Date getParcel() {
        return date;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(date, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.Date date, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(date);
        if (identity != -1) {
            // A Date already written in this pass is sent as its number only; for example, one
            // object used as both start and end date.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(date));
            // Each part is a flag, followed by the value only when present: null writes -1 alone,
            // and month 7 writes 1 then 7.
            if (date.month == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(date.month);
            }
            if (date.year == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(date.year);
            }
            if (date.day == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(date.day);
            }
        }
    }

    public static Location.Date read(Parcel parcel, IdentityCollection identityMap) {
        Location.Date date;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // Throws when the number is only reserved, since no finished object exists for it.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.Date) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            date = new Location.Date();
            identityMap.put(key, date);
            // The first readInt is the flag, and the second runs only when the flag is not
            // negative, so a null part consumes one int and a present part two. The read order
            // month, year, day must match write.
            date.month = (parcel.readInt() < 0) ? null : parcel.readInt();
            date.year = (parcel.readInt() < 0) ? null : parcel.readInt();
            date.day = (parcel.readInt() < 0) ? null : parcel.readInt();
            identityMap.put(identity, date);
        }
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Location$Date$$Parcelable> CREATOR = new Parcelable.Creator<Location$Date$$Parcelable>() {
        @Override
        public Location$Date$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$Date$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$Date$$Parcelable[] newArray(int size) {
            return new Location$Date$$Parcelable[size] ;
        }
    }
    ;

}
