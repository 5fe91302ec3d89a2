/*
 * Copies a Task to and from an Android Parcel with the package's identity scheme: an int identity
 * before each instance, and only that int for an instance already written in the same pass. The
 * task's primitives and statusCode are written in field order, then the nested SocialLink goes
 * through SocialLink$$Parcelable with the same IdentityCollection. A link shared by several
 * objects in one pass is therefore restored as one instance. read must consume values in the order
 * write emits them.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Task$$Parcelable implements Parcelable, ParcelWrapper<Task> {
    private Task task$$0;

    public Task$$Parcelable(Task task$$2) {
        this.task$$0 = task$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.task$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Task task$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(task$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(task$$1));
        // The boolean is stored as an int, 1 for true and 0 for false, and read back as true only
        // for 1.
        parcel.writeInt(task$$1.hasNewMessages ? 1 : 0);
        parcel.writeLong(task$$1.linkId);
        parcel.writeLong(task$$1.reviewLinkId);
        parcel.writeLong(task$$1.dueDate);
        parcel.writeLong(task$$1.findingId);
        parcel.writeLong(task$$1.remediationId);
        parcel.writeString(task$$1.statusCode);
        // Delegates to SocialLink$$Parcelable with the shared collection, which in turn writes the
        // link's LinkPublishStatus and Partner.
        SocialLink$$Parcelable.write(task$$1.socialLink, parcel, flags, identityCollection);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Task getParcel() {
        return this.task$$0;
    }

    public static Task read(Parcel parcel$$1, IdentityCollection identityCollection) {
        int identity = parcel$$1.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Task) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        Task task$$2 = new Task();
        identityCollection.put(reservation, task$$2);
        task$$2.hasNewMessages = parcel$$1.readInt() == 1;
        task$$2.linkId = parcel$$1.readLong();
        task$$2.reviewLinkId = parcel$$1.readLong();
        task$$2.dueDate = parcel$$1.readLong();
        task$$2.findingId = parcel$$1.readLong();
        task$$2.remediationId = parcel$$1.readLong();
        task$$2.statusCode = parcel$$1.readString();
        // The returned SocialLink may be an instance already restored earlier in this pass.
        task$$2.socialLink = SocialLink$$Parcelable.read(parcel$$1, identityCollection);
        // Registered under its parcel identity only after the nested link is read, so it stays
        // reserved meanwhile.
        identityCollection.put(identity, task$$2);
        return task$$2;
    }

    public static final Parcelable.Creator<Task$$Parcelable> CREATOR = new Parcelable.Creator<Task$$Parcelable>() {
        @Override
        public Task$$Parcelable[] newArray(int size) {
            return new Task$$Parcelable[size];
        }

        @Override
        public Task$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new Task$$Parcelable(Task$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }
    };
}
