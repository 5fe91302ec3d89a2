/*
 * Writes a Location.OpenInfo into a Parcel and reads it back: the identity number, then canReopen
 * as an int, openingDate through the Date wrapper, and status. The IdentityCollection passed in is
 * handed on to the Date wrapper, so a Date object already written earlier in the pass is sent as
 * its number only.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one OpenInfo for use as a Parcelable.
 */
@SuppressWarnings("unchecked")
public class Location$OpenInfo$$Parcelable
    implements Parcelable, ParcelWrapper<Location.OpenInfo>
{

    private Location.OpenInfo openInfo;

    public Location$OpenInfo$$Parcelable(Location.OpenInfo openInfo) {
        this.openInfo = openInfo;
    }

    @Override
    public Location.OpenInfo getParcel() {
        return openInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(openInfo, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.OpenInfo openInfo, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(openInfo);
        if (identity != -1) {
            // An OpenInfo already written in this pass is sent as its number only.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(openInfo));
            // canReopen becomes 1 or 0; read treats only 1 as true.
            parcel.writeInt(openInfo.canReopen ? 1 : 0);
            // The nested date is written between the flag and status, and read must pick it up at
            // the same point.
            Location$Date$$Parcelable.write(openInfo.openingDate, parcel, flags, identityMap);
            parcel.writeString(openInfo.status);
        }
    }

    public static Location.OpenInfo read(Parcel parcel, IdentityCollection identityMap) {
        Location.OpenInfo openInfo;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A number still only reserved has no built object to return, so the read throws
                // ParcelerRuntimeException.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.OpenInfo) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            openInfo = new Location.OpenInfo();
            // The object is registered before openingDate is read, so any reference back to it
            // resolves to this instance.
            identityMap.put(key, openInfo);
            openInfo.canReopen = parcel.readInt() == 1;
            openInfo.openingDate = Location$Date$$Parcelable.read(parcel, identityMap);
            openInfo.status = parcel.readString();
            identityMap.put(identity, openInfo);
        }
        return openInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Location$OpenInfo$$Parcelable> CREATOR = new Parcelable.Creator<Location$OpenInfo$$Parcelable>() {
        @Override
        public Location$OpenInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$OpenInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$OpenInfo$$Parcelable[] newArray(int size) {
            return new Location$OpenInfo$$Parcelable[size] ;
        }
    }
    ;

}
