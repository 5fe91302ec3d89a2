/*
 * Carries the fields of a post request in two forms: a Gson-serialized body, using the
 * SerializedName keys, and a Parcelable that can pass between Android components. Builder collects
 * values through chainable setters, and build passes them unchanged to the private constructor.
 * writeToParcel and CREATOR.createFromParcel must visit the fields in the same order, because the
 * parcel stores no field names. Each list is written as its flag, then its size, then its
 * elements.
 */
package com.callebex.socialmedia.server.request

import android.os.Parcel
import android.os.Parcelable
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.Attachment
import com.callebex.socialmedia.server.response.PostResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Builder-made or hand-built post request; each field can be null. Parcel format: every nullable
 * field except text and the thumbnail fields is preceded by an int flag, 1 when present and 0
 * when null.
 */
class NewPostBody(
        @SerializedName("scheduledDate") val scheduledDate: Long?,
        @SerializedName("text") val text: String?,
        @SerializedName("linkIds") var linkIds: List<Long>?,
        @SerializedName("linkSettings") val linkSettings: List<LinkSettings>?,
        @SerializedName("attachments") val attachments: List<Attachment>?,
        @SerializedName("externalReviewId") val externalReviewId: Long?,
        @SerializedName("rssItemId") val rssItemId: Long?,
        @SerializedName("nativeShares") var nativeShares: List<PostResponse.NativeSharesObj>?,
        @SerializedName("resentPostId") val resentPostId: Long?,
        @SerializedName("selectedThumbnails") val selectedThumbnailId: JsonObject?,
        @SerializedName("uploadedManuallyThumbnails") val uploadedManuallyThumbnailId: JsonObject?
) : Parcelable {

    /**
     * Arguments are positional, so they must follow the primary constructor's parameter order
     * exactly.
     */
    private constructor(builder: Builder) : this(
        builder.scheduledDate,
        builder.text,
        builder.linkIds,
        builder.linkSettings,
        builder.attachments,
        builder.externalReviewId,
        builder.rssItemId,
        builder.nativeShares,
        builder.resentPostId,
        builder.selectedThumbnailId,
        builder.uploadedManuallyThumbnailId
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag then value: a scheduledDate of 1000L writes 1 and then 1000L, while null writes
        // only 0, which createFromParcel reads back as null.
        parcel.writeInt(scheduledDate?.let { 1 } ?: 0)
        scheduledDate?.let { parcel.writeLong(scheduledDate) }
        parcel.writeString(text)
        // Lists add a size after the flag: linkIds of [7, 9] writes 1, 2, 7L, 9L. An empty list
        // writes 1 and 0, which reads back as an empty list rather than null.
        parcel.writeInt(linkIds?.let { 1 } ?: 0)
        linkIds?.let {
            parcel.writeInt(it.size)
            it.forEach { id ->
                parcel.writeLong(id)
            }
        }
        parcel.writeInt(linkSettings?.let { 1 } ?: 0)
        linkSettings?.let {
            parcel.writeInt(it.size)
            // Each LinkSettings writes itself in turn and is read back with LinkSettings.CREATOR,
            // so those two formats must agree.
            it.forEach { setting ->
                setting.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(attachments?.let { 1 } ?: 0)
        attachments?.let {
            parcel.writeInt(it.size)
            it.forEach { attachment ->
                attachment.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(externalReviewId?.let { 1 } ?: 0)
        externalReviewId?.let { parcel.writeLong(externalReviewId) }
        parcel.writeInt(rssItemId?.let { 1 } ?: 0)
        rssItemId?.let { parcel.writeLong(rssItemId) }
        parcel.writeInt(nativeShares?.let { 1 } ?: 0)
        // Each share contributes only its code's enum name, or null. Reading rebuilds a
        // NativeSharesObj from that name through SocialLinkCode.valueOf.
        nativeShares?.let {
            parcel.writeInt(it.size)
            it.forEach { share ->
                parcel.writeString(share.code?.name)
        } }
        parcel.writeInt(resentPostId?.let { 1 } ?: 0)
        resentPostId?.let { parcel.writeLong(resentPostId) }
        // writeString also records null, so the thumbnail objects carry no flag.
        parcel.writeString(selectedThumbnailId?.toString())
        parcel.writeString(uploadedManuallyThumbnailId?.toString())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewPostBody> {
        /**
         * Arguments are evaluated left to right, so each read consumes the parcel in the order
         * writeToParcel produced it. Moving one line shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel) = NewPostBody(
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { List(parcel.readInt()) { parcel.readLong() } },
                parcel.readInt().takeIf { it != 0 }?.let {
                    List(parcel.readInt()) {
                        LinkSettings.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().takeIf { it != 0 }?.let { List(parcel.readInt()) { Attachment.CREATOR.createFromParcel(parcel) }
                        },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readInt().takeIf { it != 0 }?.let { List(parcel.readInt()) {
                    // valueOf throws IllegalArgumentException if the stored name matches no
                    // SocialLinkCode constant.
                    PostResponse.NativeSharesObj(parcel.readString()?.let { SocialLinkCode.valueOf(it) }) } },
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
                parcel.readString()?.let { Gson().fromJson(it, JsonObject::class.java) },
                parcel.readString()?.let { Gson().fromJson(it, JsonObject::class.java) }
        )

        override fun newArray(size: Int) = arrayOfNulls<NewPostBody>(size)
    }

    /**
     * Fields start null, and every setter returns this same Builder, so calls chain; repeating a
     * setter keeps the last value.
     */
    class Builder {
        /**
         * This is internal, so it is visible only within the module, unlike the other fields,
         * which are public.
         */
        internal var scheduledDate: Long? = null
        var text: String? = null
        var linkIds: List<Long>? = null
        var linkSettings: List<LinkSettings>? = null
        var attachments: List<Attachment>? = null
        var externalReviewId: Long? = null
        var rssItemId: Long? = null
        var nativeShares: List<PostResponse.NativeSharesObj>? = null
        var resentPostId: Long? = null
        var selectedThumbnailId: JsonObject? = null
        var uploadedManuallyThumbnailId: JsonObject? = null

        /**
         * Can be called repeatedly; each call makes a new NewPostBody from the current field
         * values, passing the lists as the same references.
         */
        fun build() = NewPostBody(this)

        fun scheduledDate(scheduledDate: Long?) = apply { this.scheduledDate = scheduledDate }

        fun text(text: String?) = apply { this.text = text }

        fun linkIds(linkIds: List<Long>?) = apply { this.linkIds = linkIds }

        fun linkSettings(linkSettings: List<LinkSettings>?) = apply { this.linkSettings = linkSettings }

        fun attachments(attachments: List<Attachment>?) = apply { this.attachments = attachments }

        fun externalReviewId(externalReviewId: Long?) = apply { this.externalReviewId = externalReviewId }

        fun rssItemId(rssItemId: Long?) = apply {this.rssItemId = rssItemId}

        fun nativeShares(nativeShares: List<PostResponse.NativeSharesObj>?) = apply { this.nativeShares = nativeShares }

        fun resentPostId(resentPostId: Long?) = apply { this.resentPostId = resentPostId }

        /**
         * Replaces any earlier object with one holding a single pair keyed by the video id as a
         * string: videoId 42 with videoThumbnailId 5 gives {"42":5}.
         */
        fun selectedThumbnailId(videoId: Long, videoThumbnailId: Long) = apply {
            this.selectedThumbnailId = JsonObject().apply { addProperty(videoId.toString(), videoThumbnailId) }
        }

        /**
         * Builds the same single-pair shape as selectedThumbnailId, stored under
         * uploadedManuallyThumbnails instead.
         */
        fun uploadedManuallyThumbnailId(videoId: Long, videoThumbnailId: Long) = apply {
            this.uploadedManuallyThumbnailId = JsonObject().apply { addProperty(videoId.toString(), videoThumbnailId) }
        }
    }

}
