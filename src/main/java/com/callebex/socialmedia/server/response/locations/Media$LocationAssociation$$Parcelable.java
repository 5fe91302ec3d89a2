/*
 * Parcels a Media.LocationAssociation by writing, after the int identity, its category enum as the
 * constant's name or as null. On read, the enum is rebuilt from that name. It follows the
 * identity-map scheme of the other wrappers. Media$$Parcelable calls its static write and read in
 * the middle of a Media's field sequence, so the values written here must be exactly those read
 * back.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Media$LocationAssociation$$Parcelable implements Parcelable, ParcelWrapper<Media.LocationAssociation> {

    private Media.LocationAssociation locationAssociation;
    public static final Parcelable.Creator<Media$LocationAssociation$$Parcelable> CREATOR = new Parcelable.Creator<Media$LocationAssociation$$Parcelable>() {
        @Override
        public Media$LocationAssociation$$Parcelable createFromParcel(Parcel parcel) {
            return new Media$LocationAssociation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Media$LocationAssociation$$Parcelable[] newArray(int size) {
            return new Media$LocationAssociation$$Parcelable[size];
        }
    };

    public Media$LocationAssociation$$Parcelable(Media.LocationAssociation locationAssociation) {
        this.locationAssociation = locationAssociation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(locationAssociation, parcel, flags, new IdentityCollection());
    }

    public static void write(Media.LocationAssociation locationAssociation, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(locationAssociation);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(locationAssociation);
            parcel.writeInt(identity);
            // The enum is stored by name() rather than by ordinal, so PROFILE goes out as the
            // string "PROFILE" whatever its position in the enum. A null category is written as a
            // null string.
            parcel.writeString(locationAssociation.category == null ? null : locationAssociation.category.name());
        }
    }

    public static Media.LocationAssociation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A known but still reserved identity means this association is referenced while its
            // own read is in progress, and deserialisation stops with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Media.LocationAssociation) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        Media.LocationAssociation locationAssociation = new Media.LocationAssociation();
        identityMap.put(reservation, locationAssociation);
        String categoryName = parcel.readString();
        // A null string maps back to a null category. Enum.valueOf throws IllegalArgumentException
        // if the string matches no CategoryEnum constant, so renaming a constant breaks reading
        // any parcel that holds the old name.
        locationAssociation.category = categoryName == null ? null : Enum.valueOf(Media.CategoryEnum.class, categoryName);
        identityMap.put(identity, locationAssociation);
        return locationAssociation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Media.LocationAssociation getParcel() {
        return locationAssociation;
    }
}
