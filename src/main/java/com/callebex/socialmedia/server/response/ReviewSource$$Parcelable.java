/*
 * Converts a ReviewSource to and from an Android Parcel through Parceler. writeToParcel and the
 * CREATOR start a fresh IdentityCollection for the static write and read, so an instance met twice
 * is written once and later only by id. The parcel holds an id, displayName, a presence flag and
 * value for the nullable customerId, then type, and read follows that same order.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReviewSource$$Parcelable implements Parcelable, ParcelWrapper<ReviewSource> {
	public static final Parcelable.Creator<ReviewSource$$Parcelable> CREATOR = new Parcelable.Creator<ReviewSource$$Parcelable>() {
		@Override
		public ReviewSource$$Parcelable createFromParcel(Parcel parcel) {
			return new ReviewSource$$Parcelable(ReviewSource$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public ReviewSource$$Parcelable[] newArray(int size) {
			return new ReviewSource$$Parcelable[size];
		}
	};
	private ReviewSource reviewSource;
	
	public ReviewSource$$Parcelable(ReviewSource reviewSource) {
		this.reviewSource = reviewSource;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(reviewSource, parcel, flags, new IdentityCollection());
	}
	
	public static void write(ReviewSource reviewSource, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(reviewSource);
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(reviewSource));
			parcel.writeString(reviewSource.displayName);
			// customerId is a nullable Long. A null value is written as the flag -1 with no long
			// after it. A present value is written as the flag 1 followed by the long, so read
			// knows whether to consume a long.
			if (reviewSource.customerId == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(1);
				parcel.writeLong(reviewSource.customerId);
			}
			parcel.writeString(reviewSource.type);
		}
	}
	
	@Override
	public ReviewSource getParcel() {
		return reviewSource;
	}
	
	public static ReviewSource read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				// A reserved id means this source is still being read higher up the chain.
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ReviewSource)identityMap.get(identity);
		}
		int reservation = identityMap.reserve();
		ReviewSource reviewSource = new ReviewSource();
		identityMap.put(reservation, reviewSource);
		reviewSource.displayName = parcel.readString();
		// A negative flag gives null without reading a long. Any other flag is followed by a long,
		// so for the flag 1 and the value 42 this yields Long 42.
		reviewSource.customerId = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
		reviewSource.type = parcel.readString();
		identityMap.put(identity, reviewSource);
		return reviewSource;
	}
}
