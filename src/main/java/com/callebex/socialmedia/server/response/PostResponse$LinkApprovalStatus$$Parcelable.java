/*
 * Copies a PostResponse.LinkApprovalStatus into a Parcel and back as an identity key, then the
 * long linkId and the string status, in that order. Like the other wrappers, it shares an
 * IdentityCollection with its caller, so a repeated instance is stored as its key alone.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PostResponse$LinkApprovalStatus$$Parcelable implements Parcelable, ParcelWrapper<PostResponse.LinkApprovalStatus> {
    private PostResponse.LinkApprovalStatus linkApprovalStatus;

    public static final Parcelable.Creator<PostResponse$LinkApprovalStatus$$Parcelable> CREATOR = new Parcelable.Creator<PostResponse$LinkApprovalStatus$$Parcelable>() {
        @Override
        public PostResponse$LinkApprovalStatus$$Parcelable createFromParcel(Parcel parcel) {
            // A new identity map is used here, so this path only rebuilds references inside this
            // one parcel.
            return new PostResponse$LinkApprovalStatus$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PostResponse$LinkApprovalStatus$$Parcelable[] newArray(int size) {
            return new PostResponse$LinkApprovalStatus$$Parcelable[size];
        }
    };

    @Override
    public PostResponse.LinkApprovalStatus getParcel() {
        return linkApprovalStatus;
    }

    public PostResponse$LinkApprovalStatus$$Parcelable(PostResponse.LinkApprovalStatus linkApprovalStatus) {
        this.linkApprovalStatus = linkApprovalStatus;
    }

    /**
     * When called from PostResponse$$Parcelable.read, the map is the parent's, so a key seen
     * earlier in the same parcel returns that existing object.
     */
    public static PostResponse.LinkApprovalStatus read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PostResponse.LinkApprovalStatus) identityMap.get(identity);
        }
        // The object is reserved and registered before its fields are read, following the same
        // order as the other readers.
        int reservation = identityMap.reserve();
        PostResponse.LinkApprovalStatus linkApprovalStatus = new PostResponse.LinkApprovalStatus();
        identityMap.put(reservation, linkApprovalStatus);
        linkApprovalStatus.linkId = parcel.readLong();
        linkApprovalStatus.status = parcel.readString();
        // Once both fields are read, the instance is registered under the parcel's key so later
        // references can resolve it.
        identityMap.put(identity, linkApprovalStatus);
        return linkApprovalStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(linkApprovalStatus, parcel, flags, new IdentityCollection());
    }

    /**
     * A known instance writes only its key. A new one writes its new key, then linkId, then
     * status, which may be null.
     */
    public static void write(PostResponse.LinkApprovalStatus linkApprovalStatus, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(linkApprovalStatus);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(linkApprovalStatus));
            parcel.writeLong(linkApprovalStatus.linkId);
            parcel.writeString(linkApprovalStatus.status);
        }
    }
}
