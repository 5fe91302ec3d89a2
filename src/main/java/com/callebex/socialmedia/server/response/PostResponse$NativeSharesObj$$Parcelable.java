/*
 * Copies a PostResponse.NativeSharesObj into a Parcel and back, storing its SocialLinkCode as the
 * constant's name string after an identity key. The reader rebuilds the object through its
 * one-argument constructor, and the shared IdentityCollection lets repeated instances come back as
 * the same object.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.callebex.socialmedia.server.enums.SocialLinkCode;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostResponse$NativeSharesObj$$Parcelable implements Parcelable, ParcelWrapper<PostResponse.NativeSharesObj> {
    private PostResponse.NativeSharesObj nativeSharesObj;

    public static final Parcelable.Creator<PostResponse$NativeSharesObj$$Parcelable> CREATOR = new Parcelable.Creator<PostResponse$NativeSharesObj$$Parcelable>() {
        @Override
        public PostResponse$NativeSharesObj$$Parcelable createFromParcel(Parcel parcel) {
            return new PostResponse$NativeSharesObj$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PostResponse$NativeSharesObj$$Parcelable[] newArray(int size) {
            return new PostResponse$NativeSharesObj$$Parcelable[size];
        }
    };

    @Override
    public PostResponse.NativeSharesObj getParcel() {
        return nativeSharesObj;
    }

    public PostResponse$NativeSharesObj$$Parcelable(PostResponse.NativeSharesObj nativeSharesObj) {
        this.nativeSharesObj = nativeSharesObj;
    }

    /**
     * The key is read first. A known, finished key returns the stored object, and a reserved one
     * throws.
     */
    public static PostResponse.NativeSharesObj read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PostResponse.NativeSharesObj) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        PostResponse.NativeSharesObj nativeSharesObj;
        // The enum travels by name, and a null string stands for a null code. A name that
        // SocialLinkCode does not declare makes Enum.valueOf throw IllegalArgumentException.
        String codeName = parcel.readString();
        SocialLinkCode code = (codeName == null)
                ? null
                : Enum.valueOf(SocialLinkCode.class, codeName);
        // The code has to be read before construction because the constructor takes it, so this
        // instance is registered only after it is built.
        nativeSharesObj = new PostResponse.NativeSharesObj(code);
        identityMap.put(reservation, nativeSharesObj);
        identityMap.put(identity, nativeSharesObj);
        return nativeSharesObj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(nativeSharesObj, parcel, flags, new IdentityCollection());
    }

    public static void write(PostResponse.NativeSharesObj nativeSharesObj, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(nativeSharesObj);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(nativeSharesObj));
            // name() is written rather than ordinal(). Reordering the constants keeps old parcels
            // readable, but renaming a constant does not.
            parcel.writeString(((nativeSharesObj.code == null)
                    ? null : nativeSharesObj.code.name()));
        }
    }
}
