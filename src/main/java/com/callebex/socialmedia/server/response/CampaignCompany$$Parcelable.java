/*
 * Parceler wrapper that moves a CampaignCompany through an Android Parcel. write emits an identity
 * key. For an object not yet recorded in the IdentityCollection, it then writes companyName, count
 * and tpoId in that order. read consumes the same order to rebuild the object, or returns the
 * instance already rebuilt when a key repeats. CREATOR and writeToParcel each use a fresh
 * IdentityCollection, so sharing is tracked only within a single pass.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CampaignCompany$$Parcelable implements Parcelable, ParcelWrapper<CampaignCompany> {
    private CampaignCompany campaignCompany;
    public static final Parcelable.Creator<CampaignCompany$$Parcelable> CREATOR = new Parcelable.Creator<CampaignCompany$$Parcelable>() {
        @Override
        public CampaignCompany$$Parcelable createFromParcel(Parcel parcel) {
            return new CampaignCompany$$Parcelable(CampaignCompany$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CampaignCompany$$Parcelable[] newArray(int size) {
            return new CampaignCompany$$Parcelable[size];
        }
    };

    public CampaignCompany$$Parcelable(CampaignCompany campaignCompany) {
        this.campaignCompany = campaignCompany;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.campaignCompany, parcel, flags, new IdentityCollection());
    }

    public static void write(CampaignCompany campaignCompany, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(campaignCompany);
        // A key other than -1 means this object already went into the parcel during this pass, so
        // only the key is written.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns and returns the new key. It is written ahead of the fields so that read
            // can register the rebuilt object under the same key.
            parcel.writeInt(identityCollection.put(campaignCompany));
            parcel.writeString(campaignCompany.companyName);
            parcel.writeInt(campaignCompany.count);
            parcel.writeLong(campaignCompany.tpoId);
        }
    }

    public static CampaignCompany read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (CampaignCompany)identityCollection.get(identity);
            }
        } else {
            int reservation = identityCollection.reserve();
            CampaignCompany campaignCompany = new CampaignCompany();
            // The reservation is placed before any field is read, so the object counts as in
            // progress while its fields are filled.
            identityCollection.put(reservation, campaignCompany);
            campaignCompany.companyName = parcel.readString();
            campaignCompany.count = parcel.readInt();
            campaignCompany.tpoId = parcel.readLong();
            // Reads must match write's order, companyName, count, tpoId. A mismatch would shift
            // every later value.
            identityCollection.put(identity, campaignCompany);
            return campaignCompany;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CampaignCompany getParcel() {
        return this.campaignCompany;
    }
}
