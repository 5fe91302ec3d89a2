/*
 * Writes a Location.SpecialHourPeriod into a Parcel and reads it back: the identity number, then
 * isClosed as an int, endDate, closeTime, openTime and startDate. Both dates go through the Date
 * wrapper and share the same IdentityCollection. When startDate and endDate are the same Date
 * object, the second is sent as its number, and read restores one shared instance.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one SpecialHourPeriod for use as a Parcelable.
 */
@SuppressWarnings("unchecked")
public class Location$SpecialHourPeriod$$Parcelable
    implements Parcelable, ParcelWrapper<Location.SpecialHourPeriod>
{

    private Location.SpecialHourPeriod specialHourPeriod;

    public Location$SpecialHourPeriod$$Parcelable(Location.SpecialHourPeriod specialHourPeriod) {
        this.specialHourPeriod = specialHourPeriod;
    }

    @Override
    public Location.SpecialHourPeriod getParcel() {
        return specialHourPeriod;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(specialHourPeriod, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.SpecialHourPeriod specialHourPeriod, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(specialHourPeriod);
        if (identity != -1) {
            // A period already written in this pass goes out as its number only.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(specialHourPeriod));
            // isClosed is sent as 1 or 0, and only 1 reads back as true.
            parcel.writeInt(specialHourPeriod.isClosed ? 1 : 0);
            // endDate is written before startDate, and read takes them in the same order, so
            // swapping either side alone would exchange the two dates.
            Location$Date$$Parcelable.write(specialHourPeriod.endDate, parcel, flags, identityMap);
            parcel.writeString(specialHourPeriod.closeTime);
            parcel.writeString(specialHourPeriod.openTime);
            Location$Date$$Parcelable.write(specialHourPeriod.startDate, parcel, flags, identityMap);
        }
    }

    public static Location.SpecialHourPeriod read(Parcel parcel, IdentityCollection identityMap) {
        Location.SpecialHourPeriod specialHourPeriod;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A number still only reserved has no built object to return, so the read throws
                // ParcelerRuntimeException.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.SpecialHourPeriod) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            specialHourPeriod = new Location.SpecialHourPeriod();
            // The object is registered before its dates are read, so nested references back to it
            // resolve here.
            identityMap.put(key, specialHourPeriod);
            specialHourPeriod.isClosed = parcel.readInt() == 1;
            specialHourPeriod.endDate = Location$Date$$Parcelable.read(parcel, identityMap);
            specialHourPeriod.closeTime = parcel.readString();
            specialHourPeriod.openTime = parcel.readString();
            specialHourPeriod.startDate = Location$Date$$Parcelable.read(parcel, identityMap);
            // Makes later repeats of this number return this period.
            identityMap.put(identity, specialHourPeriod);
        }
        return specialHourPeriod;
    }

    @Override
    public int describeContents() {
        // 0 means no special objects are flattened.
        return 0;
    }

    public static final Parcelable.Creator<Location$SpecialHourPeriod$$Parcelable> CREATOR = new Parcelable.Creator<Location$SpecialHourPeriod$$Parcelable>() {
        @Override
        public Location$SpecialHourPeriod$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$SpecialHourPeriod$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$SpecialHourPeriod$$Parcelable[] newArray(int size) {
            return new Location$SpecialHourPeriod$$Parcelable[size] ;
        }
    }
    ;

}
