/*
 * Moves a Media.Dimensions through an Android Parcel as an int identity followed by its height and
 * width ints. It uses the same identity-map scheme as the other wrappers here, so a repeated
 * instance is written once and read back as one object. Media$$Parcelable calls write and read
 * directly with its shared map, while CREATOR and writeToParcel each start a new map when
 * Dimensions is parcelled on its own.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Media$Dimensions$$Parcelable implements Parcelable, ParcelWrapper<Media.Dimensions> {

    private Media.Dimensions dimensions;
    public static final Parcelable.Creator<Media$Dimensions$$Parcelable> CREATOR = new Parcelable.Creator<Media$Dimensions$$Parcelable>() {
        @Override
        public Media$Dimensions$$Parcelable createFromParcel(Parcel parcel) {
            return new Media$Dimensions$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Media$Dimensions$$Parcelable[] newArray(int size) {
            return new Media$Dimensions$$Parcelable[size];
        }
    };

    public Media$Dimensions$$Parcelable(Media.Dimensions dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(dimensions, parcel, flags, new IdentityCollection());
    }

    public static void write(Media.Dimensions dimensions, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(dimensions);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(dimensions);
            parcel.writeInt(identity);
            // Height goes before width, and read takes the two ints in that same order. If only
            // one side were swapped, the values would cross: a stored height of 1920 and width of
            // 1080 would come back as height 1080 and width 1920.
            parcel.writeInt(dimensions.heightPixels);
            parcel.writeInt(dimensions.widthPixels);
        }
    }

    public static Media.Dimensions read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // An identity that is known but still only reserved points at an object whose read has
            // not finished. Reading stops here with ParcelerRuntimeException instead of returning
            // a half-built object.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Media.Dimensions) identityMap.get(identity);
        }
        // The reservation is taken before the two ints are read, and the finished object is stored
        // under the identity from the parcel.
        int reservation = identityMap.reserve();
        Media.Dimensions dimensions = new Media.Dimensions();
        identityMap.put(reservation, dimensions);
        dimensions.heightPixels = parcel.readInt();
        dimensions.widthPixels = parcel.readInt();
        identityMap.put(identity, dimensions);
        return dimensions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Media.Dimensions getParcel() {
        return dimensions;
    }
}
