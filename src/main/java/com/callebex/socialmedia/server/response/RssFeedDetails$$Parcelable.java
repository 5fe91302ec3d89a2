/*
 * Copies an RssFeedDetails to and from an Android Parcel and wraps it as a Parcelable.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the static
 * write and read, which other wrappers can call with a shared collection. Each object is preceded
 * by an int identity, and an instance already seen in the same pass is written as that int alone.
 * read must consume values in exactly the order write produces them: date, feedUrl,
 * mediaContentImageUrl, link, description, id, title.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RssFeedDetails$$Parcelable implements Parcelable, ParcelWrapper<RssFeedDetails> {
    private RssFeedDetails rssFeedDetails$$0;

    public RssFeedDetails$$Parcelable(RssFeedDetails rssFeedDetails$$2) {
        this.rssFeedDetails$$0 = rssFeedDetails$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.rssFeedDetails$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(RssFeedDetails rssFeedDetails$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A result other than -1 means this instance was already written in this pass, so only its
        // identity is emitted and read hands back the earlier object.
        int identity = identityCollection.getKey(rssFeedDetails$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(rssFeedDetails$$1));
        parcel.writeLong(rssFeedDetails$$1.date);
        parcel.writeString(rssFeedDetails$$1.feedUrl);
        parcel.writeString(rssFeedDetails$$1.mediaContentImageUrl);
        parcel.writeString(rssFeedDetails$$1.link);
        parcel.writeString(rssFeedDetails$$1.description);
        // id is a nullable Long: a -1 marker stands for null, and a marker of 1 is followed by the
        // long value; read only checks whether the marker is negative.
        if (rssFeedDetails$$1.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(rssFeedDetails$$1.id.longValue());
        }
        parcel.writeString(rssFeedDetails$$1.title);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RssFeedDetails getParcel() {
        return this.rssFeedDetails$$0;
    }

    public static RssFeedDetails read(Parcel parcel$$1, IdentityCollection identityCollection) {
        int identity = parcel$$1.readInt();
        // A known identity is either a finished object, returned as is, or one whose key is still
        // reserved because it is being built further up the call chain, which is reported as a
        // loop.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (RssFeedDetails) identityCollection.get(identity);
        }
        // The new instance is stored under a reserved key before any field is read, and under the
        // identity from the parcel only once all fields are set.
        int reservation = identityCollection.reserve();
        RssFeedDetails rssFeedDetails$$2 = new RssFeedDetails();
        identityCollection.put(reservation, rssFeedDetails$$2);
        rssFeedDetails$$2.date = parcel$$1.readLong();
        rssFeedDetails$$2.feedUrl = parcel$$1.readString();
        rssFeedDetails$$2.mediaContentImageUrl = parcel$$1.readString();
        rssFeedDetails$$2.link = parcel$$1.readString();
        rssFeedDetails$$2.description = parcel$$1.readString();
        rssFeedDetails$$2.id = parcel$$1.readInt() < 0 ? null : Long.valueOf(parcel$$1.readLong());
        rssFeedDetails$$2.title = parcel$$1.readString();
        identityCollection.put(identity, rssFeedDetails$$2);
        return rssFeedDetails$$2;
    }

    public static final Parcelable.Creator<RssFeedDetails$$Parcelable> CREATOR = new Parcelable.Creator<RssFeedDetails$$Parcelable>() {
        @Override
        public RssFeedDetails$$Parcelable[] newArray(int size) {
            return new RssFeedDetails$$Parcelable[size];
        }

        @Override
        public RssFeedDetails$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new RssFeedDetails$$Parcelable(RssFeedDetails$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }
    };
}
