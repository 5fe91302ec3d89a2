/*
 * Writes a Location.Profile into a Parcel as its identity number and, on first appearance, its
 * description string, and reads it back in that order. Location's wrapper passes its shared
 * IdentityCollection; writeToParcel and CREATOR open a new one.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Profile for use as a Parcelable.
 */
@SuppressWarnings("unchecked")
public class Location$Profile$$Parcelable
    implements Parcelable, ParcelWrapper<Location.Profile>
{

    private Location.Profile profile;

    public Location$Profile$$Parcelable(Location.Profile profile) {
        this.profile = profile;
    }

    @Override
    public Location.Profile getParcel() {
        return profile;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(profile, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.Profile profile, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(profile);
        if (identity != -1) {
            // A Profile already written in this pass goes out as its number only.
            parcel.writeInt(identity);
        } else {
            // The number is written before description, so read can register the object first.
            parcel.writeInt(identityMap.put(profile));
            parcel.writeString(profile.description);
        }
    }

    public static Location.Profile read(Parcel parcel, IdentityCollection identityMap) {
        Location.Profile profile;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A number still only reserved has no built object to return, so the read throws
                // ParcelerRuntimeException.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.Profile) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            profile = new Location.Profile();
            // The object is registered before description is read, as in the other readers.
            identityMap.put(key, profile);
            profile.description = parcel.readString();
            // Makes later repeats of this number return this profile.
            identityMap.put(identity, profile);
        }
        return profile;
    }

    @Override
    public int describeContents() {
        // 0 means no special objects are flattened.
        return 0;
    }

    public static final Parcelable.Creator<Location$Profile$$Parcelable> CREATOR = new Parcelable.Creator<Location$Profile$$Parcelable>() {
        @Override
        public Location$Profile$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$Profile$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$Profile$$Parcelable[] newArray(int size) {
            return new Location$Profile$$Parcelable[size] ;
        }
    }
    ;

}
