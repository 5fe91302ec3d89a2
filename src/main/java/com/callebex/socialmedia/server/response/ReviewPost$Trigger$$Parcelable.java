/*
 * Converts a ReviewPost.Trigger to and from an Android Parcel through Parceler. writeToParcel and
 * the CREATOR start a fresh IdentityCollection, while ReviewPost$$Parcelable calls the static
 * write and read directly with its own map, so triggers shared within one post graph stay shared.
 * A trigger is written as an id followed by five strings: forId, forType, id, triggerType and
 * keyword. read takes them back in that same order.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ReviewPost$Trigger$$Parcelable implements Parcelable, ParcelWrapper<ReviewPost.Trigger> {
	public static final Parcelable.Creator<ReviewPost$Trigger$$Parcelable> CREATOR = new Parcelable.Creator<ReviewPost$Trigger$$Parcelable>() {
		@Override
		public ReviewPost$Trigger$$Parcelable createFromParcel(Parcel parcel) {
			return new ReviewPost$Trigger$$Parcelable(ReviewPost$Trigger$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public ReviewPost$Trigger$$Parcelable[] newArray(int size) {
			return new ReviewPost$Trigger$$Parcelable[size];
		}
	};
	private ReviewPost.Trigger trigger;
	
	public ReviewPost$Trigger$$Parcelable(ReviewPost.Trigger trigger) {
		this.trigger = trigger;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(trigger, parcel, flags, new IdentityCollection());
	}
	
	public static void write(ReviewPost.Trigger trigger, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(trigger);
		// An id other than -1 means this trigger is already in the parcel, so only the
		// back-reference id is written.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			// put assigns the next id and returns it; that id is written first so the reader can
			// register the trigger under it.
			parcel.writeInt(identityMap.put(trigger));
			parcel.writeString(trigger.forId);
			parcel.writeString(trigger.forType);
			parcel.writeString(trigger.id);
			parcel.writeString(trigger.triggerType);
			parcel.writeString(trigger.keyword);
		}
	}
	
	@Override
	public ReviewPost.Trigger getParcel() {
		return trigger;
	}
	
	public static ReviewPost.Trigger read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		// A repeated id returns the trigger already read. A reserved id means the object is still
		// being built, so the read stops with an error.
		if (identityMap.containsKey(identity)) {
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (ReviewPost.Trigger)identityMap.get(identity);
		}
		// A slot is reserved first and the empty trigger is stored in it before its strings are
		// read. The trigger is stored under the parcel's id at the end.
		int reservation = identityMap.reserve();
		ReviewPost.Trigger trigger = new ReviewPost.Trigger();
		identityMap.put(reservation, trigger);
		trigger.forId = parcel.readString();
		trigger.forType = parcel.readString();
		trigger.id = parcel.readString();
		trigger.triggerType = parcel.readString();
		trigger.keyword = parcel.readString();
		identityMap.put(identity, trigger);
		return trigger;
	}
}
