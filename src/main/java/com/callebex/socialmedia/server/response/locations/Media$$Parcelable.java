/*
 * Wraps a Media so it can travel in an Android Parcel. Its own fields and the nested Insights,
 * LocationAssociation and Dimensions are written in a fixed sequence through the wrappers' static
 * write methods, and read back in the same sequence. Both directions share one IdentityCollection
 * per top-level call, so an object already handled is written as just its int identity and read
 * back as that same instance.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Media$$Parcelable implements Parcelable, ParcelWrapper<Media> {

    /**
     * This Media is serialised by writeToParcel and returned by getParcel.
     */
    private Media media;
    public static final Parcelable.Creator<Media$$Parcelable> CREATOR = new Parcelable.Creator<Media$$Parcelable>() {
        @Override
        public Media$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts with an empty identity map, so instance sharing is resolved
            // only within this one parcel.
            return new Media$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Media$$Parcelable[] newArray(int size) {
            return new Media$$Parcelable[size];
        }
    };

    public Media$$Parcelable(Media media) {
        this.media = media;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(media, parcel, flags, new IdentityCollection());
    }

    public static void write(Media media, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result other than -1 means this exact instance already went through this map. Only its
        // identity is written then, so a Media met a second time costs a single int.
        int identity = identityMap.getKey(media);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(media);
            parcel.writeInt(identity);
            // A Parcel is read back sequentially, so this field order must match read line for
            // line. Moving one line shifts every later value.
            parcel.writeString(media.googleUrl);
            parcel.writeString(media.createTime);
            Media$Insights$$Parcelable.write(media.insights, parcel, flags, identityMap);
            parcel.writeString(media.name);
            parcel.writeString(media.mediaFormat);
            Media$LocationAssociation$$Parcelable.write(media.locationAssociation, parcel, flags, identityMap);
            parcel.writeString(media.thumbnailUrl);
            Media$Dimensions$$Parcelable.write(media.dimensions, parcel, flags, identityMap);
        }
    }

    public static Media read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Media) identityMap.get(identity);
        }
        // The new object is registered under a reservation before its fields and nested objects
        // are read, and is stored under the parcel's identity only after all fields are filled.
        int reservation = identityMap.reserve();
        Media media = new Media();
        identityMap.put(reservation, media);
        media.googleUrl = parcel.readString();
        media.createTime = parcel.readString();
        media.insights = Media$Insights$$Parcelable.read(parcel, identityMap);
        media.name = parcel.readString();
        media.mediaFormat = parcel.readString();
        media.locationAssociation = Media$LocationAssociation$$Parcelable.read(parcel, identityMap);
        media.thumbnailUrl = parcel.readString();
        media.dimensions = Media$Dimensions$$Parcelable.read(parcel, identityMap);
        identityMap.put(identity, media);
        return media;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Media getParcel() {
        return media;
    }
}
