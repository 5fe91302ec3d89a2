/*
 * Copies a PostsPublishersCompany into a Parcel and back as an identity key, then companyName as a
 * string, then tpoId as a long. read and write must keep this order. The CREATOR and writeToParcel
 * each start a fresh IdentityCollection, so a repeated instance is shared only within one parcel.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostsPublishersCompany$$Parcelable implements Parcelable, ParcelWrapper<PostsPublishersCompany> {
    private PostsPublishersCompany postsPublishersCompany;

    public static final Parcelable.Creator<PostsPublishersCompany$$Parcelable> CREATOR = new Parcelable.Creator<PostsPublishersCompany$$Parcelable>() {
        @Override
        public PostsPublishersCompany$$Parcelable createFromParcel(Parcel parcel) {
            return new PostsPublishersCompany$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PostsPublishersCompany$$Parcelable[] newArray(int size) {
            return new PostsPublishersCompany$$Parcelable[size];
        }
    };

    @Override
    public PostsPublishersCompany getParcel() {
        return postsPublishersCompany;
    }

    public PostsPublishersCompany$$Parcelable(PostsPublishersCompany postsPublishersCompany) {
        this.postsPublishersCompany = postsPublishersCompany;
    }

    /**
     * A key that is already known and finished returns the stored instance. A key that is still
     * reserved throws, because its object is not built yet.
     */
    public static PostsPublishersCompany read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PostsPublishersCompany) identityMap.get(identity);
        }
        // The new instance is reserved and registered before its fields are read, then registered
        // again under the parcel's key once it is complete.
        int reservation = identityMap.reserve();
        PostsPublishersCompany postsPublishersCompany = new PostsPublishersCompany();
        identityMap.put(reservation, postsPublishersCompany);
        postsPublishersCompany.companyName = parcel.readString();
        postsPublishersCompany.tpoId = parcel.readLong();
        identityMap.put(identity, postsPublishersCompany);
        return postsPublishersCompany;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(postsPublishersCompany, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey gives -1 for an instance not yet written. A repeat writes only its key; a new
     * instance writes its new key, then companyName, which may be null, then tpoId.
     */
    public static void write(PostsPublishersCompany postsPublishersCompany, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(postsPublishersCompany);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(postsPublishersCompany));
            parcel.writeString(postsPublishersCompany.companyName);
            parcel.writeLong(postsPublishersCompany.tpoId);
        }
    }
}
