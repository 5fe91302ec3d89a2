/*
 * Copies a SocialLink.Partner to and from an Android Parcel, writing an int identity ahead of each
 * instance so a Partner shared within one pass is written once. SocialLink$$Parcelable calls the
 * static write and read with its own IdentityCollection, while writeToParcel and the CREATOR start
 * a fresh one. The two nullable fields are each stored as a marker int followed by a value, and
 * read takes them in the same order.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SocialLink$Partner$$Parcelable implements Parcelable, ParcelWrapper<SocialLink.Partner> {
    private SocialLink.Partner partner$$0;

    public SocialLink$Partner$$Parcelable(SocialLink.Partner partner$$2) {
        this.partner$$0 = partner$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.partner$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SocialLink.Partner partner$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(partner$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(partner$$1));
        // partnerCustomerId: -1 for null, otherwise 1 and then the long value.
        if (partner$$1.partnerCustomerId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(partner$$1.partnerCustomerId);
        }
        // active: -1 for null, otherwise 1 and then 1 for true or 0 for false.
        if (partner$$1.active == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(partner$$1.active ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SocialLink.Partner getParcel() {
        return this.partner$$0;
    }

    public static SocialLink.Partner read(Parcel parcel$$1, IdentityCollection identityCollection) {
        int identity = parcel$$1.readInt();
        // A repeated identity returns the object restored earlier in this pass, unless its key is
        // still reserved, meaning it belongs to an unfinished object, which raises the loop
        // exception.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SocialLink.Partner) identityCollection.get(identity);
        }
        // Registered under a reserved key before its fields are read, then under the parcel's
        // identity once both are set.
        int reservation = identityCollection.reserve();
        SocialLink.Partner partner$$2 = new SocialLink.Partner();
        identityCollection.put(reservation, partner$$2);
        partner$$2.partnerCustomerId = parcel$$1.readInt() < 0 ? null : Long.valueOf(parcel$$1.readLong());
        partner$$2.active = parcel$$1.readInt() < 0 ? null : parcel$$1.readInt() == 1;
        identityCollection.put(identity, partner$$2);
        return partner$$2;
    }

    public static final Parcelable.Creator<SocialLink$Partner$$Parcelable> CREATOR = new Parcelable.Creator<SocialLink$Partner$$Parcelable>() {
        @Override
        public SocialLink$Partner$$Parcelable[] newArray(int size) {
            return new SocialLink$Partner$$Parcelable[size];
        }

        @Override
        public SocialLink$Partner$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new SocialLink$Partner$$Parcelable(SocialLink$Partner$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }
    };
}
