/*
 * Wraps user ids sent as the JSON field userIds and makes them parcelable: writeToParcel puts the
 * count and then each id, and createFromParcel reads them back in that same order.
 */
package com.callebex.socialmedia.server.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AddPostsPublishersUsersBody(
    @SerializedName("userIds")
    val userIds: List<Long>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            it.writeInt(userIds.size)
            userIds.forEach(it::writeLong)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AddPostsPublishersUsersBody> {
        override fun createFromParcel(parcel: Parcel): AddPostsPublishersUsersBody {
            val ids = mutableListOf<Long>()
            // The leading count drives the loop, so an empty list writes only 0 and comes back as
            // an empty list.
            repeat(parcel.readInt()) {
                ids.add(parcel.readLong())
            }
            return AddPostsPublishersUsersBody(ids)
        }

        override fun newArray(size: Int): Array<AddPostsPublishersUsersBody?> =
            arrayOfNulls(size)
    }
}
