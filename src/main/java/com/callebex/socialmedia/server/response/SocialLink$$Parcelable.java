/*
 * Copies a SocialLink to and from an Android Parcel, using the same identity scheme as the other
 * wrappers in this package. Nested LinkPublishStatus and Partner values go through their own
 * static write and read with the same IdentityCollection, so an instance shared within one pass is
 * written once and restored as a single object. Plain fields are written as ints, longs and
 * strings, nullable Boolean and Long fields as a marker followed by a value, and the enum as its
 * constant name. read must take values in exactly the order write emits them.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.callebex.socialmedia.server.enums.SocialLinkCode;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SocialLink$$Parcelable implements Parcelable, ParcelWrapper<SocialLink> {
    private SocialLink socialLink$$0;

    public SocialLink$$Parcelable(SocialLink socialLink$$2) {
        this.socialLink$$0 = socialLink$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.socialLink$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(SocialLink socialLink$$1, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(socialLink$$1);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(socialLink$$1));
        SocialLinkCode networkCode = socialLink$$1.networkCode;
        // The enum is stored by constant name, so renaming a SocialLinkCode constant makes older
        // parcels unreadable; null is written as a null string.
        parcel.writeString(networkCode == null ? null : networkCode.name());
        parcel.writeString(socialLink$$1.link);
        parcel.writeInt(socialLink$$1.isRemovedFromSourceSystem ? 1 : 0);
        // Nullable Boolean: -1 marks null, otherwise a 1 marker is followed by 1 for true or 0 for
        // false; isMortgageRelated, isNmlsLink and isMonitoringActive use the same layout.
        if (socialLink$$1.hasNewMessages == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(socialLink$$1.hasNewMessages ? 1 : 0);
        }
        parcel.writeString(socialLink$$1.lastConnectionStatus);
        if (socialLink$$1.isMortgageRelated == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(socialLink$$1.isMortgageRelated ? 1 : 0);
        }
        if (socialLink$$1.referenceId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // referenceId is unboxed here, which is only reached after the null check above.
            parcel.writeLong(socialLink$$1.referenceId);
        }
        parcel.writeString(socialLink$$1.rssLink);
        // Uses the shared identity collection, so a LinkPublishStatus already written in this pass
        // is emitted as its identity only.
        LinkPublishStatus$$Parcelable.write(socialLink$$1.linkPublishStatus, parcel, flags, identityCollection);
        parcel.writeString(socialLink$$1.publisherStatus);
        parcel.writeInt(socialLink$$1.isEditable ? 1 : 0);
        parcel.writeInt(socialLink$$1.publishersCount);
        parcel.writeString(socialLink$$1.monitoringStatus);
        parcel.writeString(socialLink$$1.sourceSystemCode);
        parcel.writeString(socialLink$$1.profilePictureUrl);
        parcel.writeInt(socialLink$$1.reviewLinkId);
        parcel.writeInt(socialLink$$1.isManual ? 1 : 0);
        parcel.writeInt(socialLink$$1.isRemoval ? 1 : 0);
        parcel.writeInt(socialLink$$1.isRemovalRequested ? 1 : 0);
        if (socialLink$$1.isNmlsLink == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(socialLink$$1.isNmlsLink ? 1 : 0);
        }
        if (socialLink$$1.isMonitoringActive == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(socialLink$$1.isMonitoringActive ? 1 : 0);
        }
        parcel.writeString(socialLink$$1.externalReference);
        if (socialLink$$1.linkId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(socialLink$$1.linkId);
        }
        SocialLink$Partner$$Parcelable.write(socialLink$$1.partner, parcel, flags, identityCollection);
        parcel.writeString(socialLink$$1.name);
        parcel.writeString(socialLink$$1.uiId);
        parcel.writeInt(socialLink$$1.isBase ? 1 : 0);
        parcel.writeInt(socialLink$$1.lastPermissionsSufficient ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SocialLink getParcel() {
        return this.socialLink$$0;
    }

    public static SocialLink read(Parcel parcel$$1, IdentityCollection identityCollection) {
        int identity = parcel$$1.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SocialLink) identityCollection.get(identity);
        }
        int reservation = identityCollection.reserve();
        // networkCode and link are read first because the constructor needs them, which is why
        // write emits them ahead of every other field.
        String name = parcel$$1.readString();
        // Enum.valueOf throws IllegalArgumentException for a name that is not a SocialLinkCode
        // constant.
        SocialLinkCode tmpSocialLinkCode = name == null ? null : Enum.valueOf(SocialLinkCode.class, name);
        String tmpLink = parcel$$1.readString();
        // The constructor's defaults, such as lastConnectionStatus and lastPermissionsSufficient,
        // are overwritten by the values read below.
        SocialLink socialLink$$2 = new SocialLink(tmpSocialLinkCode, tmpLink);
        identityCollection.put(reservation, socialLink$$2);
        socialLink$$2.isRemovedFromSourceSystem = parcel$$1.readInt() == 1;
        // The marker is read first and the value int only when the marker is not negative; a
        // marker of 1 followed by 0 gives false.
        socialLink$$2.hasNewMessages = parcel$$1.readInt() < 0 ? null : parcel$$1.readInt() == 1;
        socialLink$$2.lastConnectionStatus = parcel$$1.readString();
        socialLink$$2.isMortgageRelated = parcel$$1.readInt() < 0 ? null : parcel$$1.readInt() == 1;
        socialLink$$2.referenceId = parcel$$1.readInt() < 0 ? null : Long.valueOf(parcel$$1.readLong());
        socialLink$$2.rssLink = parcel$$1.readString();
        socialLink$$2.linkPublishStatus = LinkPublishStatus$$Parcelable.read(parcel$$1, identityCollection);
        socialLink$$2.publisherStatus = parcel$$1.readString();
        socialLink$$2.isEditable = parcel$$1.readInt() == 1;
        socialLink$$2.publishersCount = parcel$$1.readInt();
        socialLink$$2.monitoringStatus = parcel$$1.readString();
        socialLink$$2.sourceSystemCode = parcel$$1.readString();
        socialLink$$2.profilePictureUrl = parcel$$1.readString();
        socialLink$$2.reviewLinkId = parcel$$1.readInt();
        socialLink$$2.isManual = parcel$$1.readInt() == 1;
        socialLink$$2.isRemoval = parcel$$1.readInt() == 1;
        socialLink$$2.isRemovalRequested = parcel$$1.readInt() == 1;
        socialLink$$2.isNmlsLink = parcel$$1.readInt() < 0 ? null : parcel$$1.readInt() == 1;
        socialLink$$2.isMonitoringActive = parcel$$1.readInt() < 0 ? null : parcel$$1.readInt() == 1;
        socialLink$$2.externalReference = parcel$$1.readString();
        socialLink$$2.linkId = parcel$$1.readInt() < 0 ? null : Long.valueOf(parcel$$1.readLong());
        // Partner is rebuilt with the same identity collection, so a Partner already restored in
        // this pass comes back as the same object.
        socialLink$$2.partner = SocialLink$Partner$$Parcelable.read(parcel$$1, identityCollection);
        socialLink$$2.name = parcel$$1.readString();
        socialLink$$2.uiId = parcel$$1.readString();
        socialLink$$2.isBase = parcel$$1.readInt() == 1;
        socialLink$$2.lastPermissionsSufficient = parcel$$1.readInt() == 1;
        // The object is registered under the parcel's identity only after all fields are set, so
        // it stays reserved while the nested reads run.
        identityCollection.put(identity, socialLink$$2);
        return socialLink$$2;
    }

    public static final Parcelable.Creator<SocialLink$$Parcelable> CREATOR = new Parcelable.Creator<SocialLink$$Parcelable>() {
        @Override
        public SocialLink$$Parcelable[] newArray(int size) {
            return new SocialLink$$Parcelable[size];
        }

        @Override
        public SocialLink$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new SocialLink$$Parcelable(SocialLink$$Parcelable.read(parcel$$3, new IdentityCollection()));
        }
    };
}
