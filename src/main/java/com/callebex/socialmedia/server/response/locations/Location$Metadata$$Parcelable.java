/*
 * Writes a Location.Metadata into a Parcel and reads it back: the identity number, then mapsUrl
 * and newReviewUrl on first appearance. Location's wrapper supplies its shared IdentityCollection;
 * writeToParcel and CREATOR each start a new one.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one Metadata for use as a Parcelable.
 */
@SuppressWarnings("unchecked")
public class Location$Metadata$$Parcelable
    implements Parcelable, ParcelWrapper<Location.Metadata>
{

    private Location.Metadata metadata;

    public Location$Metadata$$Parcelable(Location.Metadata metadata) {
        this.metadata = metadata;
    }

    @Override
    public Location.Metadata getParcel() {
        return metadata;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(metadata, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.Metadata metadata, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(metadata);
        if (identity != -1) {
            // A Metadata already written in this pass goes out as its number alone.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(metadata));
            // mapsUrl is written first. Read takes the two strings in the same order, and swapping
            // one side alone would exchange the two values.
            parcel.writeString(metadata.mapsUrl);
            parcel.writeString(metadata.newReviewUrl);
        }
    }

    public static Location.Metadata read(Parcel parcel, IdentityCollection identityMap) {
        Location.Metadata metadata;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A number still only reserved has no built object to return, so the read throws.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.Metadata) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            metadata = new Location.Metadata();
            // The object is registered before its strings are read, like every reader in this set.
            identityMap.put(key, metadata);
            metadata.mapsUrl = parcel.readString();
            metadata.newReviewUrl = parcel.readString();
            // Makes later repeats of the number resolve to this object.
            identityMap.put(identity, metadata);
        }
        return metadata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Location$Metadata$$Parcelable> CREATOR = new Parcelable.Creator<Location$Metadata$$Parcelable>() {
        @Override
        public Location$Metadata$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$Metadata$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$Metadata$$Parcelable[] newArray(int size) {
            return new Location$Metadata$$Parcelable[size] ;
        }
    }
    ;

}
