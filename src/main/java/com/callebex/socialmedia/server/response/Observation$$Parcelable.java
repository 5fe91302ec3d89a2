/*
 * Carries an Observation through an Android Parcel, with Parceler's IdentityCollection recording
 * instances by integer key. writeToParcel and CREATOR each begin a new collection and call the
 * static write and read methods. write emits the key, then number, observationId, observation,
 * description and type. read must consume them in that exact order. A repeated instance is sent as
 * its key alone and comes back as the same object.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Observation$$Parcelable implements Parcelable, ParcelWrapper<Observation> {
    private Observation observation;

    public static final Parcelable.Creator<Observation$$Parcelable> CREATOR = new Parcelable.Creator<Observation$$Parcelable>() {
        @Override
        public Observation$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Observation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Observation$$Parcelable[] newArray(int size) {
            return new Observation$$Parcelable[size];
        }
    };

    public Observation$$Parcelable(Observation value) {
        observation = value;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(observation, parcel, flags, new IdentityCollection());
    }

    public static void write(Observation observation, android.os.Parcel parcel, int dimen, IdentityCollection reified) {
        // Here -1 means the object has not appeared in this parcel yet. Any other value is written
        // alone as a back-reference.
        int index = reified.getKey(observation);
        if (index != -1) {
            parcel.writeInt(index);
        } else {
            // The key is registered and written before the fields so read can detect repeats.
            parcel.writeInt(reified.put(observation));
            parcel.writeInt(observation.number);
            parcel.writeLong(observation.observationId);
            parcel.writeString(observation.observation);
            parcel.writeString(observation.description);
            parcel.writeString(observation.type);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Observation getParcel() {
        return observation;
    }

    public static Observation read(android.os.Parcel parcel, IdentityCollection reified) {
        int key;
        Observation observation;
        key = parcel.readInt();
        if (reified.containsKey(key)) {
            // Meeting a reserved key means the object is still being built, so the data holds a
            // loop that cannot be rebuilt.
            if (reified.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Observation) reified.get(key);
        } else {
            // The new instance takes a slot before its fields are read, and the last put maps the
            // parcel key to the finished object.
            int size = reified.reserve();
            observation = new Observation();
            reified.put(size, observation);
            observation.number = parcel.readInt();
            observation.observationId = parcel.readLong();
            observation.observation = parcel.readString();
            observation.description = parcel.readString();
            observation.type = parcel.readString();
            reified.put(key, observation);
            return observation;
        }
    }
}
