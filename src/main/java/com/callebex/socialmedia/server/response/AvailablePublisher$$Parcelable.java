/*
 * Parceler wrapper that carries an AvailablePublisher through an Android Parcel. write emits an
 * identity key. For an object not yet recorded in the shared IdentityCollection, it then writes
 * fullName followed by userId. read consumes the same sequence to rebuild the object, and returns
 * the cached instance when a key repeats. The CREATOR and writeToParcel each start a fresh
 * IdentityCollection, so repeated references are shared only within one write or read pass.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AvailablePublisher$$Parcelable implements Parcelable, ParcelWrapper<AvailablePublisher> {
    private AvailablePublisher availablePublisher;
    public static final Parcelable.Creator<AvailablePublisher$$Parcelable> CREATOR = new Parcelable.Creator<AvailablePublisher$$Parcelable>() {
        @Override
        public AvailablePublisher$$Parcelable createFromParcel(Parcel parcel) {
            return new AvailablePublisher$$Parcelable(AvailablePublisher$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public AvailablePublisher$$Parcelable[] newArray(int size) {
            return new AvailablePublisher$$Parcelable[size];
        }
    };

    public AvailablePublisher$$Parcelable(AvailablePublisher availablePublisher) {
        this.availablePublisher = availablePublisher;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.availablePublisher, parcel, flags, new IdentityCollection());
    }

    public static void write(AvailablePublisher availablePublisher, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for an object not yet recorded. Any other value means the object was
        // already written, so only its key goes out.
        int identity = identityCollection.getKey(availablePublisher);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(availablePublisher));
            parcel.writeString(availablePublisher.fullName);
            parcel.writeLong(availablePublisher.userId);
        }
    }

    public static AvailablePublisher read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            // A reserved key belongs to an object still under construction. Meeting it here is
            // treated as a loop, and deserialization stops.
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (AvailablePublisher)identityCollection.get(identity);
            }
        } else {
            int reservation = identityCollection.reserve();
            AvailablePublisher availablePublisher = new AvailablePublisher();
            identityCollection.put(reservation, availablePublisher);
            // Fields are read in exactly the order write emits them, fullName then userId.
            // Reordering either side would misread every value that follows.
            availablePublisher.fullName = parcel.readString();
            availablePublisher.userId = parcel.readLong();
            identityCollection.put(identity, availablePublisher);
            return availablePublisher;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AvailablePublisher getParcel() {
        return this.availablePublisher;
    }
}
