/*
 * Carries a UserData.Organization across Android Parcel boundaries, copying its seven private
 * fields by reflection in a fixed order. write emits an identity int and, for an organization not
 * yet seen in the current IdentityCollection, its fields; read consumes the same sequence,
 * returning a shared instance for repeated identities and failing on a reference to one still
 * under construction. The static read and write are also called from UserData$$Parcelable with
 * that class's IdentityCollection, while CREATOR and writeToParcel start their own for standalone
 * use.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserData$Organization$$Parcelable
        implements Parcelable, ParcelWrapper<com.callebex.socialmedia.server.response.UserData.Organization> {

    /**
     * The wrapped organization, returned by getParcel and serialised by writeToParcel.
     */
    private com.callebex.socialmedia.server.response.UserData.Organization organization;
    public static final Creator<com.callebex.socialmedia.server.response.UserData$Organization$$Parcelable> CREATOR = new Creator<com.callebex.socialmedia.server.response.UserData$Organization$$Parcelable>() {
        @Override
        public com.callebex.socialmedia.server.response.UserData$Organization$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per call, so identities read here are independent of any
            // other parcel.
            return new com.callebex.socialmedia.server.response.UserData$Organization$$Parcelable(UserData$Organization$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public com.callebex.socialmedia.server.response.UserData$Organization$$Parcelable[] newArray(int size) {
            // Returns an array of nulls of the requested length.
            return new com.callebex.socialmedia.server.response.UserData$Organization$$Parcelable[size];
        }
    };

    /**
     * Keeps the given reference; the constructor reads nothing from it.
     */
    public UserData$Organization$$Parcelable(com.callebex.socialmedia.server.response.UserData.Organization organization) {
        this.organization = organization;
    }

    /**
     * Reads one organization from the parcel's current position. The branches are ordered
     * differently from UserData$$Parcelable.read but reach the same three outcomes: build new,
     * fail on a reserved identity, or return the completed instance.
     */
    public static com.callebex.socialmedia.server.response.UserData.Organization read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (!identityMap.containsKey(identity)) {
            // The empty instance is registered under a reserved key before its fields are read,
            // then under the parcel's identity once it is complete.
            int reservation = identityMap.reserve();
            com.callebex.socialmedia.server.response.UserData.Organization organization = new com.callebex.socialmedia.server.response.UserData.Organization();
            identityMap.put(reservation, organization);

            // Field reads run in the same order as write below: organizationId, the flag, nmlsId,
            // name, id, type, appliedForChannelId; any change must be made on both sides.
            InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.Organization.class, organization, "organizationId", parcel.readLong());

            // The flag arrives as an int; only 1 becomes true.
            InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.Organization.class, organization, "ownershipVerificationRequired", parcel.readInt() == 1);

            InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.Organization.class, organization, "nmlsId", parcel.readString());

            InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.Organization.class, organization, "name", parcel.readString());

            // The id and organizationId are two separate long fields, each written and read on its
            // own.
            InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.Organization.class, organization, "id", parcel.readLong());

            InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.Organization.class, organization, "type", parcel.readString());

            InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.Organization.class, organization, "appliedForChannelId", parcel.readLong());

            // From here on, an entry that carries only this identity resolves to this instance.
            identityMap.put(identity, organization);
            return organization;
        } else if (identityMap.isReserved(identity)) {
            // The identity is known but still reserved, meaning this organization is being rebuilt
            // higher up the same read, so a self-reference cannot be resolved here.
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        } else {
            // The identity is known and complete, so write emitted only the number and the earlier
            // instance is shared.
            return (UserData.Organization) identityMap.get(identity);
        }
    }

    /**
     * Writes the organization using the caller's identityMap; when called from
     * UserData$$Parcelable.write, identities continue that user's numbering.
     */
    public static void write(com.callebex.socialmedia.server.response.UserData.Organization organization, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(organization);
        // Already written in this pass, so only its identity is emitted and read returns the
        // earlier instance.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns and returns the next identity, which is written before the fields so
            // read can register the instance first.
            parcel.writeInt(identityMap.put(organization));
            parcel.writeLong(InjectionUtil.getField(long.class, com.callebex.socialmedia.server.response.UserData.Organization.class, organization, "organizationId").longValue());
            // The boolean becomes 1 or 0 to match readInt() == 1 in read.
            parcel.writeInt(InjectionUtil.getField(boolean.class, com.callebex.socialmedia.server.response.UserData.Organization.class, organization, "ownershipVerificationRequired").booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, com.callebex.socialmedia.server.response.UserData.Organization.class, organization, "nmlsId"));
            parcel.writeString(InjectionUtil.getField(String.class, com.callebex.socialmedia.server.response.UserData.Organization.class, organization, "name"));
            parcel.writeLong(InjectionUtil.getField(long.class, com.callebex.socialmedia.server.response.UserData.Organization.class, organization, "id").longValue());

            parcel.writeString(InjectionUtil.getField(String.class, com.callebex.socialmedia.server.response.UserData.Organization.class, organization, "type"));

            // Written last, and read last in read, keeping both sides aligned.
            parcel.writeLong(InjectionUtil.getField(long.class, com.callebex.socialmedia.server.response.UserData.Organization.class, organization, "appliedForChannelId").longValue());
        }
    }

    /**
     * Returns 0, meaning no special objects such as file descriptors are in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped instance itself.
     */
    @Override
    public UserData.Organization getParcel() {
        return organization;
    }

    /**
     * Starts a new IdentityCollection, so standalone writes number identities from scratch.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(organization, parcel, flags, new IdentityCollection());
    }

}
