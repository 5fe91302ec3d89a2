/*
 * Writes a Location.Address into a Parcel and reads it back for Location's wrapper, which passes
 * in its shared IdentityCollection; writeToParcel and CREATOR open their own collection for a
 * standalone address. The wire form is an int identity and, on first appearance, regionCode,
 * postalCode, locality, the address lines, languageCode and administrativeArea. Read must follow
 * that order exactly.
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
 * Holds one Address for use as a Parcelable; getParcel returns the held object.
 */
@SuppressWarnings("unchecked")
public class Location$Address$$Parcelable
    implements Parcelable, ParcelWrapper<Location.Address>
{

    private Location.Address address;

    public Location$Address$$Parcelable(Location.Address address) {
        this.address = address;
    }

    @Override
    public Location.Address getParcel() {
        return address;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(address, parcel, flags, new IdentityCollection());
    }

    public static void write(Location.Address address, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(address);
        if (identity != -1) {
            // An address already written in this pass is sent as its number alone, so read returns
            // the same instance.
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(address));
            parcel.writeString(address.regionCode);
            parcel.writeString(address.postalCode);
            parcel.writeString(address.locality);
            // The lines list is sent as a count followed by each string, and -1 stands for null,
            // so an empty list (count 0) and a null one stay distinct. Two lines go out as 2
            // followed by the two strings.
            if (address.addressLines == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(address.addressLines.size());
                Iterator<String> iterator = address.addressLines.iterator();
                while (iterator.hasNext()) {
                    String line = iterator.next();
                    parcel.writeString(line);
                }
            }
            parcel.writeString(address.languageCode);
            parcel.writeString(address.administrativeArea);
        }
    }

    public static Location.Address read(Parcel parcel, IdentityCollection identityMap) {
        Location.Address address;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A known number whose slot is only reserved cannot be returned as an object, so the
            // read aborts with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Location.Address) identityMap.get(identity));
        }
        int key = identityMap.reserve();
        {
            address = new Location.Address();
            // The address is registered before its fields are read, so a nested reference back to
            // it finds this instance.
            identityMap.put(key, address);
            address.regionCode = parcel.readString();
            address.postalCode = parcel.readString();
            address.locality = parcel.readString();
            int size = parcel.readInt();
            ArrayList<String> list;
            // A negative count gives null; 0 gives an empty ArrayList.
            if (size < 0) {
                list = null;
            } else {
                list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    String line;
                    line = parcel.readString();
                    list.add(line);
                }
            }
            address.addressLines = list;
            address.languageCode = parcel.readString();
            address.administrativeArea = parcel.readString();
            // Stores the finished address under the number read first, for later repeats.
            identityMap.put(identity, address);
        }
        return address;
    }

    /**
     * No file descriptors or other special objects are in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Location$Address$$Parcelable> CREATOR = new Parcelable.Creator<Location$Address$$Parcelable>() {
        @Override
        public Location$Address$$Parcelable createFromParcel(Parcel parcel) {
            return new Location$Address$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Location$Address$$Parcelable[] newArray(int size) {
            return new Location$Address$$Parcelable[size] ;
        }
    }
    ;

}
