/*
 * Flattens a Location and every object it holds into an Android Parcel and rebuilds it. The static
 * write sends an int identity and, the first time an object appears, its fields. It hands each
 * nested object to that type's wrapper along with the same IdentityCollection, and the static read
 * takes the same sequence back through the matching readers. An object reached twice in one pass
 * is therefore written once and read back as a single instance. writeToParcel and CREATOR each
 * open a new collection, so identities hold only within one top-level pass.
 */
package com.callebex.socialmedia.server.response.locations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Wraps one Location so Android can carry it as a Parcelable; getParcel unwraps it again.
 */
@SuppressWarnings("unchecked")
public class Location$$Parcelable
    implements Parcelable, ParcelWrapper<Location>
{

    private Location location;

    public Location$$Parcelable(Location location) {
        this.location = location;
    }

    @Override
    public Location getParcel() {
        return location;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(location, parcel, flags, new IdentityCollection());
    }

    public static void write(Location location, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(location);
        if (identity != -1) {
            // getKey returned a number, so this Location was already written in this pass; only
            // that number goes out, and read resolves it to the instance it already built.
            parcel.writeInt(identity);
        } else {
            // The identity goes first so read can register the object before any nested value.
            // Read must take the fields that follow in exactly this order, or every later value is
            // misread.
            parcel.writeInt(identityMap.put(location));
            Location$LocationKey$$Parcelable.write(location.locationKey, parcel, flags, identityMap);
            Location$Metadata$$Parcelable.write(location.metadata, parcel, flags, identityMap);
            parcel.writeString(location.locationName);
            Location$Address$$Parcelable.write(location.address, parcel, flags, identityMap);
            Location$ServiceArea$$Parcelable.write(location.serviceArea, parcel, flags, identityMap);
            Location$Profile$$Parcelable.write(location.profile, parcel, flags, identityMap);
            Location$RegularHours$$Parcelable.write(location.regularHours, parcel, flags, identityMap);
            parcel.writeString(location.languageCode);
            Location$SpecialHours$$Parcelable.write(location.specialHours, parcel, flags, identityMap);
            parcel.writeString(location.primaryPhone);
            parcel.writeString(location.websiteUrl);
            // When the same PrimaryCategory object is placed here and also inside
            // additionalCategories, it is written in full only once, because the shared map
            // recognises it on the second write.
            Location$PrimaryCategory$$Parcelable.write(location.primaryCategory, parcel, flags, identityMap);
            parcel.writeString(location.name);
            // -1 marks a null list and the size marks any other list, so an empty list is written
            // as a lone 0 and read back as empty rather than null.
            if (location.additionalCategories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(location.additionalCategories.size());
                Iterator<Location.PrimaryCategory> iterator = location.additionalCategories.iterator();
                while (iterator.hasNext()) {
                    Location.PrimaryCategory category = iterator.next();
                    Location$PrimaryCategory$$Parcelable.write(category, parcel, flags, identityMap);
                }
            }
            Location$LocationState$$Parcelable.write(location.locationState, parcel, flags, identityMap);
            Location$OpenInfo$$Parcelable.write(location.openInfo, parcel, flags, identityMap);
            Location$Latlng$$Parcelable.write(location.latlng, parcel, flags, identityMap);
        }
    }

    public static Location read(Parcel parcel, IdentityCollection identityMap) {
        Location location;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A number that is known but whose slot is still only reserved would hand back an
            // object that does not exist yet, so the read stops with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            location = new Location();
            // Registering the empty Location before reading its fields lets any nested reference
            // back to it resolve to this same instance.
            identityMap.put(key, location);
            location.locationKey = Location$LocationKey$$Parcelable.read(parcel, identityMap);
            location.metadata = Location$Metadata$$Parcelable.read(parcel, identityMap);
            location.locationName = parcel.readString();
            location.address = Location$Address$$Parcelable.read(parcel, identityMap);
            location.serviceArea = Location$ServiceArea$$Parcelable.read(parcel, identityMap);
            location.profile = Location$Profile$$Parcelable.read(parcel, identityMap);
            location.regularHours = Location$RegularHours$$Parcelable.read(parcel, identityMap);
            location.languageCode = parcel.readString();
            location.specialHours = Location$SpecialHours$$Parcelable.read(parcel, identityMap);
            location.primaryPhone = parcel.readString();
            location.websiteUrl = parcel.readString();
            location.primaryCategory = Location$PrimaryCategory$$Parcelable.read(parcel, identityMap);
            location.name = parcel.readString();
            int size = parcel.readInt();
            ArrayList<Location.PrimaryCategory> list;
            // Any negative size restores null; a size of 2, for example, reads exactly two
            // categories through the PrimaryCategory reader.
            if (size < 0) {
                list = null;
            } else {
                list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(Location$PrimaryCategory$$Parcelable.read(parcel, identityMap));
                }
            }
            location.additionalCategories = list;
            location.locationState = Location$LocationState$$Parcelable.read(parcel, identityMap);
            location.openInfo = Location$OpenInfo$$Parcelable.read(parcel, identityMap);
            location.latlng = Location$Latlng$$Parcelable.read(parcel, identityMap);
            // Records the finished object under the number read from the parcel, so later repeats
            // of that number return it.
            identityMap.put(identity, location);
        }
        return location;
    }

    /**
     * 0 declares that the flattened form carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR to rebuild the wrapper; each rebuild opens its own
     * identity map, matching writeToParcel.
     */
    public static final Parcelable.Creator<Location$$Parcelable> CREATOR = new Parcelable.Creator<Location$$Parcelable>() {
        @Override
        public Location$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$$Parcelable[] newArray(int size) {
            return new Location$$Parcelable[size] ;
        }
    }
    ;

}
