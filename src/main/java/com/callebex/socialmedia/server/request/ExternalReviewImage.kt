/*
 * Describes an image on an external review by id, with a deletable flag, an optional attachment
 * and an optional url, and only id and deletable carry JSON names. Fields are parcelled in a fixed
 * order that createFromParcel reads back in the same order.
 */
package com.callebex.socialmedia.server.request

import android.os.Parcel
import android.os.Parcelable
import com.callebex.socialmedia.server.response.Attachment
import com.google.gson.annotations.SerializedName

class ExternalReviewImage(
    @SerializedName("id")
    var id: Long,
    @SerializedName("deletable")
    var deletable: Boolean = true,

    var attachment: Attachment? = null,
   var url: String? = ""
) : Parcelable {

    /**
     * With only an id, deletable is true, there is no attachment, and url keeps its default empty
     * string.
     */
    constructor(id: Long) : this(id, true, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(if (deletable) 1 else 0)
        // Flag 0 marks a missing attachment, while flag 1 is followed by the attachment's own
        // data, which Attachment.CREATOR reads back.
        if (attachment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attachment?.writeToParcel(parcel, flags)
        }
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExternalReviewImage> {
        override fun createFromParcel(parcel: Parcel): ExternalReviewImage {
            return ExternalReviewImage(
               parcel.readLong(),
               parcel.readInt() != 0,
               if (parcel.readInt() == 0){
                   null
               } else {
                   Attachment.CREATOR.createFromParcel(parcel)
               },
               parcel.readString()
           )
        }

        override fun newArray(size: Int): Array<ExternalReviewImage?> {
            return arrayOfNulls(size)
        }
    }

}
