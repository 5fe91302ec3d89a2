/*
 * Writes a Location.Period into a Parcel and reads it back: the identity number, then openDay,
 * closeDay, closeTime and openTime as strings. The RegularHours wrapper calls write and read once
 * per list entry with its shared IdentityCollection; writeToParcel and CREATOR start a new one.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Period for use as a Parcelable.
 */
@SuppressWarnings("unchecked")
public class Location$Period$$Parcelable
    implements Parcelable, ParcelWrapper<Location.Period>
{

    private Location.Period period;

    public Location$Period$$Parcelable(Location.Period period) {
        this.period = period;
    }

    @Override
    public Location.Period getParcel() {
        return period;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(period, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.Period period, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(period);
        if (identity != -1) {
            // A Period already written in this pass is sent as its number only; for example, the
            // same object appearing twice in one periods list.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(period));
            // The string order here differs from the field order in Period. Read follows this
            // order, so a change on one side must be made on the other.
            parcel.writeString(period.openDay);
            parcel.writeString(period.closeDay);
            parcel.writeString(period.closeTime);
            parcel.writeString(period.openTime);
        }
    }

    public static Location.Period read(Parcel parcel, IdentityCollection identityMap) {
        Location.Period period;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A number still only reserved has no built object to return, so the read throws
                // ParcelerRuntimeException.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.Period) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            period = new Location.Period();
            // The object is registered before its strings are read, so nested references back to
            // it resolve here.
            identityMap.put(key, period);
            period.openDay = parcel.readString();
            period.closeDay = parcel.readString();
            period.closeTime = parcel.readString();
            period.openTime = parcel.readString();
            identityMap.put(identity, period);
        }
        return period;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Location$Period$$Parcelable> CREATOR = new Parcelable.Creator<Location$Period$$Parcelable>() {
        @Override
        public Location$Period$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$Period$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$Period$$Parcelable[] newArray(int size) {
            return new Location$Period$$Parcelable[size] ;
        }
    }
    ;

}
