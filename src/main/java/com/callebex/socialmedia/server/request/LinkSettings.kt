/*
 * Holds Facebook and LinkedIn visibility for one link, for use as JSON and as a Parcel.
 * toLinkSettings builds one from a SocialLink and marks only the matching network PUBLIC. Creator
 * reads the fields in the order that writeToParcel writes them.
 */
package com.callebex.socialmedia.server.request

import android.os.Parcel
import android.os.Parcelable
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.SocialLink
import com.google.gson.annotations.SerializedName

data class LinkSettings(
    @SerializedName("linkId")
    val linkId: Long,
    @SerializedName("facebookVisibility")
    var facebookVisibility: String?,
    @SerializedName("linkedInVisibility")
    var linkedInVisibility: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match Creator.createFromParcel: linkId first, then the two visibility
     * strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(linkId)
        parcel.writeString(facebookVisibility)
        parcel.writeString(linkedInVisibility)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkSettings> = Creator()

        fun toLinkSettings(socialLink : SocialLink):LinkSettings{
            // linkId must be non-null or the !! throws, and both visibilities start out null.
            val linkSettings = LinkSettings(socialLink.linkId!!.toLong(), null, null)
            // Example: a Facebook link gives facebookVisibility PUBLIC and linkedInVisibility
            // null, and a network that is neither Facebook nor LinkedIn leaves both null.
            if (SocialLinkCode.isFacebook(socialLink.networkCode)){
                linkSettings.facebookVisibility = "PUBLIC"
            } else if (SocialLinkCode.isLinkedIn(socialLink.networkCode)){
                linkSettings.linkedInVisibility = "PUBLIC"
            }
            return linkSettings
        }
    }

    class Creator : Parcelable.Creator<LinkSettings> {
        override fun createFromParcel(parcel: Parcel): LinkSettings {
            return LinkSettings(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LinkSettings?> {
            return arrayOfNulls(size)
        }
    }


}
