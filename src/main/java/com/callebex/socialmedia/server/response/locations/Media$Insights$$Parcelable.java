/*
 * Parcels a Media.Insights, whose single field is a view count kept as a String, in the
 * identity-prefixed form used by the other wrappers in this package. Media$$Parcelable invokes
 * write and read with its own identity map, so this object nests inside a Media parcel. CREATOR
 * and writeToParcel each open a fresh map when an Insights is parcelled alone.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Media$Insights$$Parcelable implements Parcelable, ParcelWrapper<Media.Insights> {

    public static final Parcelable.Creator<Media$Insights$$Parcelable> CREATOR = new Parcelable.Creator<Media$Insights$$Parcelable>() {
        @Override
        public Media$Insights$$Parcelable createFromParcel(Parcel parcel) {
            return new Media$Insights$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Media$Insights$$Parcelable[] newArray(int size) {
            return new Media$Insights$$Parcelable[size];
        }
    };
    /**
     * This is the instance that writeToParcel writes and getParcel returns.
     */
    private Media.Insights insights;

    public Media$Insights$$Parcelable(Media.Insights insights) {
        this.insights = insights;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(insights, parcel, flags, new IdentityCollection());
    }

    public static void write(Media.Insights insights, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(insights);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(insights);
            parcel.writeInt(identity);
            // viewCount round-trips as text with no numeric parsing, and Parcel's string methods
            // carry a null count back as null.
            parcel.writeString(insights.viewCount);
        }
    }

    public static Media.Insights read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A known identity that is still reserved refers to an Insights whose read is not
            // finished, so the read aborts with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Media.Insights) identityMap.get(identity);
        }
        // The object is reserved and filled before it is stored under the identity read from the
        // parcel, matching the order used by the sibling wrappers.
        int reservation = identityMap.reserve();
        Media.Insights insights = new Media.Insights();
        identityMap.put(reservation, insights);
        insights.viewCount = parcel.readString();
        identityMap.put(identity, insights);
        return insights;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Media.Insights getParcel() {
        return insights;
    }
}
