/*
 * Carries a UserData across Android Parcel boundaries by copying each of its private fields into
 * and out of a Parcel through reflective InjectionUtil access. writeToParcel starts a fresh
 * IdentityCollection and calls write, which emits an integer identity and then, the first time an
 * object is seen, every field in a fixed order; read consumes that same sequence to rebuild the
 * object, and Android reaches read through CREATOR. The nested Organization goes through
 * UserData$Organization$$Parcelable with the same IdentityCollection, so an object met twice is
 * written once and restored as one shared instance. The field order in read and write must stay
 * identical, because the parcel holds no field names.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserData$$Parcelable
        implements Parcelable, ParcelWrapper<com.callebex.socialmedia.server.response.UserData>
{

    /**
     * The wrapped instance, set once by the constructor; writeToParcel serialises it and getParcel
     * hands it back.
     */
    private com.callebex.socialmedia.server.response.UserData userData;
    /**
     * Android finds this static field by name when unparcelling; each call builds a new
     * IdentityCollection, so identity numbers only mean something within one parcelled tree.
     */
    public static final Creator<com.callebex.socialmedia.server.response.UserData$$Parcelable> CREATOR = new Creator<com.callebex.socialmedia.server.response.UserData$$Parcelable>()
    {

        @Override
        public com.callebex.socialmedia.server.response.UserData$$Parcelable createFromParcel(Parcel in)

        {


            // Rebuilds the UserData from the parcel's current position and wraps it, so the caller
            // gets a wrapper whose getParcel returns the restored object.
            return new com.callebex.socialmedia.server.response.UserData$$Parcelable(com.callebex.socialmedia.server.response.UserData$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public com.callebex.socialmedia.server.response.UserData$$Parcelable[] newArray(int size)

        {


            // Returns an array of the requested length filled with nulls, as the Creator contract
            // expects.
            return new com.callebex.socialmedia.server.response.UserData$$Parcelable[size];
        }
    };

    /**
     * Keeps the given reference as is; nothing is read from it until writeToParcel runs.
     */
    public UserData$$Parcelable(com.callebex.socialmedia.server.response.UserData userData) {
        this.userData = userData;
    }

    /**
     * Reads one UserData written by write and returns it, or returns an instance already built
     * earlier in the same parcel when the identity repeats. A new object is registered before its
     * fields are read and registered again under its identity at the end, so later references to
     * that identity resolve to the same instance.
     */
    public static com.callebex.socialmedia.server.response.UserData read(
            Parcel parcel, IdentityCollection identityMap) {
        // Every entry starts with the identity int that write emitted, whether or not the fields
        // follow.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key belongs to an object whose fields are still being read, so meeting it
            // again means the object refers to itself mid-construction, which this path cannot
            // resolve.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // A known, completed identity means write emitted only the number here, so no field
            // data follows and the earlier instance is shared.
            return (UserData) identityMap.get(identity);
        }

        // The empty instance is stored under the reserved key before any field is read, so nested
        // reads that point back to it find an object.
        int reservation = identityMap.reserve();
        com.callebex.socialmedia.server.response.UserData userData = new com.callebex.socialmedia.server.response.UserData();
        identityMap.put(reservation, userData);

        // Fields are set by name through reflection; renaming a UserData field without changing
        // these strings fails only at run time.
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "lastName", parcel.readString());
        // Booleans travel as ints; any value other than 1 reads back as false.
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "hasOutstandingRequiredDocuments", parcel.readInt() == 1);
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "campaignsStatus", parcel.readString());
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "rosterEnabled", parcel.readInt() == 1);
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "saraEnabled", parcel.readInt() == 1);
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "hasInProgressQuestionnaires", parcel.readInt() == 1);
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "hasPendingMcrFilings", parcel.readInt() == 1);
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "crmEnabled", parcel.readInt() == 1);
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "nextRequiredScreen", parcel.readString());
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "wizardCompletionRequired", parcel.readInt() == 1);
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "assignedToTerritory", parcel.readInt() == 1);
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "firstName", parcel.readString());

        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "hasSocialComplianceIssue", parcel.readInt() == 1);
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "ownershipVerificationRequired", parcel.readInt() == 1);

        // A negative size marks a null list
        int permissionsSize = parcel.readInt();
        ArrayList<String> permissions;
        // A size of zero gives an empty list, which stays distinct from the null case.
        if (permissionsSize < 0) {
            permissions = null;
        } else {
            // Example: a size of 2 reads exactly the next two strings, in the order write iterated
            // them, before moving on to the organization.
            permissions = new ArrayList<>(permissionsSize);
            for (int index = 0; index < permissionsSize; index++) {
                permissions.add(parcel.readString());
            }
        }
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "permissions", permissions);

        // The organization consumes its own identity int and fields from the same position,
        // sharing identityMap, so an Organization already seen in this parcel comes back as that
        // same instance.
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "organization", UserData$Organization$$Parcelable.read(parcel, identityMap));
        // The id is read as a long to match the writeLong in write; reading an int here would
        // shift every later field.
        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "id", parcel.readLong());

        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "email", parcel.readString());

        InjectionUtil.setField(com.callebex.socialmedia.server.response.UserData.class, userData, "username", parcel.readString());

        // Registering under the parcel's identity lets any later entry that carries only this
        // number return this object.
        identityMap.put(identity, userData);
        return userData;
    }

    /**
     * Writes one UserData in the exact order read expects. getKey returns -1 for an object not yet
     * written in this pass; that object gets a new identity followed by all its fields, while a
     * repeat gets only its identity.
     */
    public static void write(com.callebex.socialmedia.server.response.UserData userData, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(userData);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The identity is assigned before any field is written, so a nested reference back to
            // this object writes just the number instead of recursing.
            parcel.writeInt(identityMap.put(userData));
            parcel.writeString(InjectionUtil.getField(String.class, com.callebex.socialmedia.server.response.UserData.class, userData, "lastName"));
            // Booleans are written as 1 or 0, the form read turns back with readInt() == 1.
            parcel.writeInt(InjectionUtil.getField(boolean.class, com.callebex.socialmedia.server.response.UserData.class, userData, "hasOutstandingRequiredDocuments").booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, com.callebex.socialmedia.server.response.UserData.class, userData, "campaignsStatus"));
            parcel.writeInt(InjectionUtil.getField(boolean.class, com.callebex.socialmedia.server.response.UserData.class, userData, "rosterEnabled").booleanValue() ? 1 : 0);
            parcel.writeInt(InjectionUtil.getField(boolean.class, com.callebex.socialmedia.server.response.UserData.class, userData, "saraEnabled").booleanValue() ? 1 : 0);
            parcel.writeInt(InjectionUtil.getField(boolean.class, com.callebex.socialmedia.server.response.UserData.class, userData, "hasInProgressQuestionnaires").booleanValue() ? 1 : 0);
            parcel.writeInt(InjectionUtil.getField(boolean.class, com.callebex.socialmedia.server.response.UserData.class, userData, "hasPendingMcrFilings").booleanValue() ? 1 : 0);
            parcel.writeInt(InjectionUtil.getField(boolean.class, com.callebex.socialmedia.server.response.UserData.class, userData, "crmEnabled").booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, com.callebex.socialmedia.server.response.UserData.class, userData, "nextRequiredScreen"));
            parcel.writeInt(InjectionUtil.getField(boolean.class, com.callebex.socialmedia.server.response.UserData.class, userData, "wizardCompletionRequired").booleanValue() ? 1 : 0);
            parcel.writeInt(InjectionUtil.getField(boolean.class, com.callebex.socialmedia.server.response.UserData.class, userData, "assignedToTerritory").booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, com.callebex.socialmedia.server.response.UserData.class, userData, "firstName"));
            parcel.writeInt(InjectionUtil.getField(boolean.class, com.callebex.socialmedia.server.response.UserData.class, userData, "hasSocialComplianceIssue").booleanValue() ? 1 : 0);
            parcel.writeInt(InjectionUtil.getField(boolean.class, com.callebex.socialmedia.server.response.UserData.class, userData, "ownershipVerificationRequired").booleanValue() ? 1 : 0);
            // A null list is written as -1, which read turns back into null; an empty list writes
            // 0 and no strings.
            if (InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), com.callebex.socialmedia.server.response.UserData.class, userData, "permissions") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), com.callebex.socialmedia.server.response.UserData.class, userData, "permissions").size());
                // Strings are written in list iteration order, and read adds them back in that
                // order.
                for (String string : InjectionUtil.getField(new InjectionUtil.GenericType<List<String>>(), com.callebex.socialmedia.server.response.UserData.class, userData, "permissions")) {
                    parcel.writeString(string);
                }
            }
            // The organization is written inline at this point with the same flags and
            // identityMap, so its identity numbering continues from this user's.
            UserData$Organization$$Parcelable.write(InjectionUtil.getField(com.callebex.socialmedia.server.response.UserData.Organization.class, com.callebex.socialmedia.server.response.UserData.class, userData, "organization"), parcel, flags, identityMap);
            parcel.writeLong(InjectionUtil.getField(long.class, com.callebex.socialmedia.server.response.UserData.class, userData, "id").longValue());
            parcel.writeString(InjectionUtil.getField(String.class, com.callebex.socialmedia.server.response.UserData.class, userData, "email"));
            parcel.writeString(InjectionUtil.getField(String.class, com.callebex.socialmedia.server.response.UserData.class, userData, "username"));
        }


    }

    /**
     * Returns 0, declaring that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {


        return 0;
    }

    /**
     * Returns the wrapped instance itself, the one passed to the constructor or rebuilt by
     * CREATOR.
     */
    @Override
    public UserData getParcel() {


        return userData;
    }

    /**
     * Each call starts a new IdentityCollection, so identity numbering restarts at every top-level
     * write and matches the fresh collection CREATOR uses when reading.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {


        write(userData, parcel, flags, new IdentityCollection());
    }
}
