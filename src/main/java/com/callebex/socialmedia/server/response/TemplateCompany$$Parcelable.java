/*
 * Lets a TemplateCompany travel through an Android Parcel by writing its five fields in a fixed
 * order and reading them back in that same order. write and read each share one IdentityCollection
 * per operation. The first time an instance appears, it is written as a new key followed by its
 * fields. Later appearances are written as the key alone, so read hands back the same object
 * rather than a copy.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TemplateCompany$$Parcelable
    implements Parcelable, ParcelWrapper<TemplateCompany>
{

    private TemplateCompany templateCompany;

    public TemplateCompany$$Parcelable(TemplateCompany templateCompany) {
        this.templateCompany = templateCompany;
    }

    @Override
    public TemplateCompany getParcel() {
        return templateCompany;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        write(templateCompany, out, flags, new IdentityCollection());
    }

    /**
     * getKey returns -1 for an instance not yet seen. In that case put assigns a new key, which is
     * written ahead of the fields so read can register the object under it.
     */
    public static void write(final TemplateCompany templateCompany_, final Parcel out, final int flags, IdentityCollection identityMap) {
        final int identity = identityMap.getKey(templateCompany_);
        if (identity != -1) {
            out.writeInt(identity);
        } else {
            final int key = identityMap.put(templateCompany_);
            out.writeInt(key);
            // The field order (long, String, int, long, long) must match read exactly. A change on
            // one side only would misread every later value.
            out.writeLong(templateCompany_.organizationId);
            out.writeString(templateCompany_.companyName);
            out.writeInt(templateCompany_.postTemplatesCount);
            out.writeLong(templateCompany_.tpoId);
            out.writeLong(templateCompany_.companyNmlsId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static TemplateCompany read(final Parcel in, IdentityCollection identityMap) {
        TemplateCompany templateCompany_;
        final int identity = in.readInt();
        // A known key means the object was already rebuilt. A key that is still reserved means its
        // fields are still being read, so a cycle was found.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TemplateCompany) identityMap.get(identity);
        } else {
            // Reserving a slot before reading the fields marks this object as in progress.
            final int key = identityMap.reserve();
            templateCompany_ = new TemplateCompany();
            identityMap.put(key, templateCompany_);
            templateCompany_.organizationId = in.readLong();
            templateCompany_.companyName = in.readString();
            templateCompany_.postTemplatesCount = in.readInt();
            templateCompany_.tpoId = in.readLong();
            templateCompany_.companyNmlsId = in.readLong();
            // Registering under the key read from the stream lets later occurrences of that key
            // resolve to this same instance.
            identityMap.put(identity, templateCompany_);
        }
        return templateCompany_;
    }

    public static final Creator<TemplateCompany$$Parcelable> CREATOR = new Creator<TemplateCompany$$Parcelable>() {


        @Override
        public TemplateCompany$$Parcelable createFromParcel(final Parcel in) {
            return new TemplateCompany$$Parcelable(TemplateCompany$$Parcelable.read(in, new IdentityCollection()));
        }

        @Override
        public TemplateCompany$$Parcelable[] newArray(final int size) {
            return new TemplateCompany$$Parcelable[size];
        }

    }
;

}
