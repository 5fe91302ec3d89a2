/*
 * Holds a numeric id with a name, read from JSON by Gson and copied through parcels by
 * IdName$$Parcelable. Equality and hashing both use id and name.
 */
package com.callebex.socialmedia.server.response;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class IdName {
    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Matching getClass means a subclass instance never equals an IdName, even with the same
        // id and name.
        if (o == null || getClass() != o.getClass()) return false;

        IdName idName = (IdName) o;

        if (id != idName.id) return false;
        // Names compare null-safely: two null names are equal, and a null name never equals a
        // non-null one.
        return name != null ? name.equals(idName.name) : idName.name == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR with its upper half; for id 0x100000002 this
        // gives 3, and with a null name the hash is 31*3+0 = 93.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
