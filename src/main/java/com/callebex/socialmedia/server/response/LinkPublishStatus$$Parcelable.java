/*
 * Carries a LinkPublishStatus through an Android Parcel using Parceler's IdentityCollection.
 * writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static write
 * and read methods. The collection maps each instance to an integer key, so an object met again in
 * the same parcel is written only as that key. read must take values in exactly the order write
 * emits them: key, linkId, approval, status.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LinkPublishStatus$$Parcelable implements Parcelable, ParcelWrapper<LinkPublishStatus> {
    private LinkPublishStatus linkPublishStatus;

    /**
     * Android calls this to rebuild the wrapper, and each parcel gets its own identity table so
     * keys never carry over between parcels.
     */
    public static final Parcelable.Creator<LinkPublishStatus$$Parcelable> CREATOR = new Parcelable.Creator<LinkPublishStatus$$Parcelable>() {
        @Override
        public LinkPublishStatus$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new LinkPublishStatus$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LinkPublishStatus$$Parcelable[] newArray(int size) {
            return new LinkPublishStatus$$Parcelable[size];
        }
    };

    public LinkPublishStatus$$Parcelable(LinkPublishStatus value) {
        linkPublishStatus = value;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(linkPublishStatus, parcel, flags, new IdentityCollection());
    }

    public static void write(LinkPublishStatus linkPublishStatus, android.os.Parcel parcel, int dimen, IdentityCollection reified) {
        // A result of -1 means this instance has not been written to this parcel yet. Otherwise
        // only its earlier key is written, and read hands back the instance it already built.
        int index = reified.getKey(linkPublishStatus);
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            // put registers the instance and returns the new key, which goes first so read can
            // tell fresh objects from repeats.
            parcel.writeInt(reified.put(linkPublishStatus));
            parcel.writeLong(linkPublishStatus.linkId);
            parcel.writeString(linkPublishStatus.approval);
            parcel.writeString(linkPublishStatus.status);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LinkPublishStatus getParcel() {
        return linkPublishStatus;
    }

    public static LinkPublishStatus read(android.os.Parcel parcel, IdentityCollection reified) {
        int key;
        LinkPublishStatus linkPublishStatus;
        key = parcel.readInt();
        if (reified.containsKey(key)) {
            // A reserved key belongs to an object still being built, so meeting it here means a
            // reference loop that cannot be resolved.
            if (reified.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LinkPublishStatus) reified.get(key);
        } else {
            int size = reified.reserve();
            linkPublishStatus = new LinkPublishStatus();
            reified.put(size, linkPublishStatus);
            linkPublishStatus.linkId = parcel.readLong();
            linkPublishStatus.approval = parcel.readString();
            linkPublishStatus.status = parcel.readString();
            // Filing the finished object under the key read from the parcel lets later references
            // to that key resolve to it.
            reified.put(key, linkPublishStatus);
            return linkPublishStatus;
        }
    }
}
