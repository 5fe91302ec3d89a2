/*
 * Converts an RssFeed to and from an Android Parcel through Parceler. RssFeed has only a
 * constructor that takes a URL, so read must take the url before it can create the object. write
 * puts url first, then description, then title, and read relies on that order.
 */
package com.callebex.socialmedia.server.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RssFeed$$Parcelable implements Parcelable, ParcelWrapper<RssFeed> {
	public static final Parcelable.Creator<RssFeed$$Parcelable> CREATOR = new Parcelable.Creator<RssFeed$$Parcelable>() {
		@Override
		public RssFeed$$Parcelable createFromParcel(Parcel parcel) {
			return new RssFeed$$Parcelable(RssFeed$$Parcelable.read(parcel, new IdentityCollection()));
		}

		@Override
		public RssFeed$$Parcelable[] newArray(int size) {
			return new RssFeed$$Parcelable[size];
		}
	};
	private RssFeed rssFeed;
	
	public RssFeed$$Parcelable(RssFeed rssFeed) {
		this.rssFeed = rssFeed;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(rssFeed, parcel, flags, new IdentityCollection());
	}
	
	public static void write(RssFeed rssFeed, Parcel parcel, int flags, IdentityCollection identityMap) {
		int identity = identityMap.getKey(rssFeed);
		// An id other than -1 means this feed is already in the parcel, so only its id is written.
		if (identity != -1) {
			parcel.writeInt(identity);
		} else {
			parcel.writeInt(identityMap.put(rssFeed));
			parcel.writeString(rssFeed.url);
			parcel.writeString(rssFeed.description);
			parcel.writeString(rssFeed.title);
		}
	}
	
	@Override
	public RssFeed getParcel() {
		return rssFeed;
	}
	
	public static RssFeed read(Parcel parcel, IdentityCollection identityMap) {
		int identity = parcel.readInt();
		if (identityMap.containsKey(identity)) {
			// A reserved id means this feed is still being constructed, so the read stops with an
			// error.
			if (identityMap.isReserved(identity)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (RssFeed)identityMap.get(identity);
		}
		int reservation = identityMap.reserve();
		// The url is read before the object exists because the constructor needs it. It must
		// remain the first string in write.
		String url = parcel.readString();
		RssFeed rssFeed = new RssFeed(url);
		// The feed is stored under the reservation only after construction, because the
		// constructor needs the url first.
		identityMap.put(reservation, rssFeed);
		rssFeed.description = parcel.readString();
		rssFeed.title = parcel.readString();
		identityMap.put(identity, rssFeed);
		return rssFeed;
	}
}
