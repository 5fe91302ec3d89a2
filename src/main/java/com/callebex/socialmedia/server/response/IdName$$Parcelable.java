/*
 * Copies an IdName into a Parcel and back using the same identity-number scheme. The first time an
 * instance appears it is written as a number, name and id; any later appearance in the same pass
 * is written as the number alone. read builds each number's object once and returns that object
 * for every repeat.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class IdName$$Parcelable implements Parcelable, ParcelWrapper<IdName> {
  private IdName idName$$0;

  public IdName$$Parcelable(IdName idName$$0) {
    this.idName$$0 = idName$$0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(idName$$0, parcel, flags, new IdentityCollection());
  }

  /**
   * The name string goes before the id long; read takes them in that order, the reverse of how the
   * fields are declared in IdName.
   */
  public static void write(IdName idName$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(idName$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      // Recording the instance before its fields assigns the number that read will see first.
      parcel$$1.writeInt(identityCollection$$0.put(idName$$1));
      parcel$$1.writeString(idName$$1.name);
      parcel$$1.writeLong(idName$$1.id);
    }
  }

  @Override
  public int describeContents() {
    // Zero: an IdName holds no file descriptors.
    return 0;
  }

  @Override
  public IdName getParcel() {
    return idName$$0;
  }

  public static final Parcelable.Creator<IdName$$Parcelable> CREATOR = new Parcelable.Creator<IdName$$Parcelable>() {
    @Override
    public IdName$$Parcelable createFromParcel(Parcel parcel$$2) {
      // A new IdentityCollection for each top-level read, as in writeToParcel.
      return new IdName$$Parcelable(read(parcel$$2, new IdentityCollection()));
    }

    @Override
    public IdName$$Parcelable[] newArray(int size) {
      return new IdName$$Parcelable[size];
    }
  };

  /**
   * For a number already met, the existing IdName is returned, so two references to one instance
   * come back as one object; otherwise a new one is filled with a string then a long.
   */
  public static IdName read(Parcel parcel$$3, IdentityCollection identityCollection$$1) {
    int identity$$1 = parcel$$3.readInt();
    if (identityCollection$$1.containsKey(identity$$1)) {
      // Throws instead of handing out an IdName whose fields are not yet read.
      if (identityCollection$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (IdName) identityCollection$$1.get(identity$$1);
    }
    // The empty IdName takes the reserved key before its fields are read.
    int key$$1 = identityCollection$$1.reserve();
    IdName idName$$2 = new IdName();
    identityCollection$$1.put(key$$1, idName$$2);
    idName$$2.name = parcel$$3.readString();
    idName$$2.id = parcel$$3.readLong();
    // Also stored under the number from the stream, the key later back-references use.
    identityCollection$$1.put(identity$$1, idName$$2);
    return idName$$2;
  }
}
