/*
 * Writes a Location.PrimaryCategory into a Parcel and reads it back: the identity number, then
 * displayName and categoryId. Location's wrapper uses it both for primaryCategory and for each
 * additionalCategories entry, passing one IdentityCollection through all of them.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one PrimaryCategory for use as a Parcelable.
 */
@SuppressWarnings("unchecked")
public class Location$PrimaryCategory$$Parcelable
    implements Parcelable, ParcelWrapper<Location.PrimaryCategory>
{

    private Location.PrimaryCategory primaryCategory;

    public Location$PrimaryCategory$$Parcelable(Location.PrimaryCategory primaryCategory) {
        this.primaryCategory = primaryCategory;
    }

    @Override
    public Location.PrimaryCategory getParcel() {
        return primaryCategory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(primaryCategory, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.PrimaryCategory primaryCategory, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(primaryCategory);
        if (identity != -1) {
            // When the object in primaryCategory also sits in additionalCategories, the second
            // write finds it in the map and sends only its number. Read then hands back the same
            // instance for both.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(primaryCategory));
            // displayName goes first and categoryId second; read must keep this order.
            parcel.writeString(primaryCategory.displayName);
            parcel.writeString(primaryCategory.categoryId);
        }
    }

    public static Location.PrimaryCategory read(Parcel parcel, IdentityCollection identityMap) {
        Location.PrimaryCategory primaryCategory;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                // A number still only reserved has no built object to return, so the read throws
                // ParcelerRuntimeException.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.PrimaryCategory) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            primaryCategory = new Location.PrimaryCategory();
            // The object is registered before its strings are read, so nested references back to
            // it resolve here.
            identityMap.put(key, primaryCategory);
            primaryCategory.displayName = parcel.readString();
            primaryCategory.categoryId = parcel.readString();
            // Makes later repeats of this number return this category.
            identityMap.put(identity, primaryCategory);
        }
        return primaryCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild the wrapper; each call starts a new identity map.
     */
    public static final Parcelable.Creator<Location$PrimaryCategory$$Parcelable> CREATOR = new Parcelable.Creator<Location$PrimaryCategory$$Parcelable>() {
        @Override
        public Location$PrimaryCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$PrimaryCategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$PrimaryCategory$$Parcelable[] newArray(int size) {
            return new Location$PrimaryCategory$$Parcelable[size] ;
        }
    }
    ;

}
