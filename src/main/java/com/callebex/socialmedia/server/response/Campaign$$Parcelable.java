/*
 * Parceler wrapper that moves a Campaign through an Android Parcel. write emits an identity key.
 * For a Campaign not yet seen, it then writes the fields in a fixed order: autoPost, updatedBy,
 * endDate, enrolledLinkIds, name, description, id, startDate, status. read consumes that exact
 * order to rebuild the object, and returns the cached instance when a key repeats. Each top-level
 * pass starts its own IdentityCollection.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Campaign$$Parcelable implements Parcelable, ParcelWrapper<Campaign> {
    private Campaign campaign;
    public static final Parcelable.Creator<Campaign$$Parcelable> CREATOR = new Parcelable.Creator<Campaign$$Parcelable>() {
        @Override
        public Campaign$$Parcelable createFromParcel(Parcel parcel) {
            return new Campaign$$Parcelable(Campaign$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Campaign$$Parcelable[] newArray(int size) {
            return new Campaign$$Parcelable[size];
        }
    };

    public Campaign$$Parcelable(Campaign campaign) {
        this.campaign = campaign;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.campaign, parcel, flags, new IdentityCollection());
    }

    public static void write(Campaign campaign, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(campaign);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(campaign));
            // The boolean travels as an int, 1 for true and 0 for false. read treats only 1 as
            // true.
            parcel.writeInt(campaign.autoPost ? 1 : 0);
            parcel.writeString(campaign.updatedBy);
            parcel.writeLong(campaign.endDate);
            // A null set is written as a count of -1 so that read restores null rather than an
            // empty set. An empty set writes a count of 0 instead.
            if (campaign.enrolledLinkIds == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(campaign.enrolledLinkIds.size());
                Iterator<Long> iter = campaign.enrolledLinkIds.iterator();

                while(iter.hasNext()) {
                    Long item = iter.next();
                    // Each element gets its own marker so that null entries survive the round
                    // trip. Example: a set holding 5 and null writes count 2, then, in iteration
                    // order, 1 and 5 for the value and -1 for the null.
                    if (item == null) {
                        parcel.writeInt(-1);
                    } else {
                        parcel.writeInt(1);
                        parcel.writeLong(item);
                    }
                }
            }

            parcel.writeString(campaign.name);
            parcel.writeString(campaign.description);
            parcel.writeLong(campaign.id);
            parcel.writeLong(campaign.startDate);
            parcel.writeString(campaign.status);
        }
    }

    public static Campaign read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Campaign)identityCollection.get(identity);
            }
        } else {
            int reservation = identityCollection.reserve();
            Campaign campaign = new Campaign();
            identityCollection.put(reservation, campaign);
            campaign.autoPost = (parcel.readInt() == 1);
            campaign.updatedBy = parcel.readString();
            campaign.endDate = parcel.readLong();
            int itemCount = parcel.readInt();
            Set<Long> items;
            // Any negative count yields a null set, not only -1.
            if (itemCount < 0) {
                items = null;
            } else {
                // The count only sizes the HashSet. The loop still reads exactly itemCount
                // entries.
                items = new HashSet<>(itemCount);

                for(int i = 0; i < itemCount; ++i) {
                    Long item;
                    // Any negative marker means null, and no long follows it in the parcel.
                    if (parcel.readInt() < 0) {
                        item = null;
                    } else {
                        item = parcel.readLong();
                    }

                    items.add(item);
                }
            }

            campaign.enrolledLinkIds = items;
            campaign.name = parcel.readString();
            campaign.description = parcel.readString();
            campaign.id = parcel.readLong();
            campaign.startDate = parcel.readLong();
            campaign.status = parcel.readString();
            // The object is registered under its written key only after all fields are read. The
            // earlier reservation stands for it in the meantime.
            identityCollection.put(identity, campaign);
            return campaign;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Campaign getParcel() {
        return this.campaign;
    }
}
