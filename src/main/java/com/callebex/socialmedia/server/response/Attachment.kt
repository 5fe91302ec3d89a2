/*
 * Parcelable server model of a post attachment that builds backend URLs for its file, thumbnails
 * and template images and writes itself to and reads itself from a Parcel. Each URL method appends
 * the nmlsId and an id to the base returned by AppModule.backendUrl, then logs the result before
 * returning it. writeToParcel and Creator.createFromParcel must handle fields in the same order,
 * including the 1 or 0 presence flag that precedes the optional VideoThumbnails.
 */
package com.callebex.socialmedia.server.response

import android.os.Parcel
import android.os.Parcelable
import app.di2.AppModule
import logging.Logger
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Attachment(
    @field:SerializedName("id") var id: Long = 0,
    @field:SerializedName("type") var type: String? = null,
    @field:SerializedName("contentLength") var contentLength: Long = 0,
    @field:SerializedName("uuid") var uuid: String? = null,
    @field:SerializedName("upload_failed") var uploadFailed: Boolean = false,
    @field:SerializedName("attachment_path") var attachmentPath: String? = null,
    @field:SerializedName("error") var error: String? = null,
    @field:SerializedName("durationSec") var durationSec: Long = 0,
    @field:SerializedName("date_added") var dateAdded: Long = 0,
    @field:SerializedName("media_link") var mediaLink: String? = null,
    var thumbnails: VideoThumbnails? = null
) : BaseAttachment(), Parcelable {

    /**
     * Builds the file download path from this attachment's server id; for example, id 42 gives
     * base + nmlsId + /social-media/posts/attachments/42/file.
     */
    fun getAttachmentUrl(nmlsId: String): String {
        val attachmentUrl = AppModule.backendUrl("https://mobile.example/api/mobile/los/") + nmlsId + "/social-media/posts/attachments/" + id + "/file"
        Logger.log("Attachment url: $attachmentUrl")
        return attachmentUrl
    }

    /**
     * Points at the fixed 640x400 JPEG thumbnail and is keyed by the same id as the file URL.
     */
    fun getImageUrl(nmlsId: String): String {
        val imageUrl = AppModule.backendUrl("https://mobile.example/api/mobile/los/") + nmlsId + "/social-media/posts/attachments/" + id + "/thumbnails/640x400.jpg"
        Logger.log("Image url: $imageUrl")
        return imageUrl
    }
    /**
     * Uses the thumbnail id selected in VideoThumbnails, not this attachment's id, under the
     * video-thumbnails path.
     */
    fun getSelectedVideoThumbnailUrl(nmlsId: String): String {
        // Stays empty when thumbnails is null, so callers get an empty string instead of a URL.
        var selectedVideoThumbnailUrl = ""
        thumbnails?.let {
            selectedVideoThumbnailUrl = AppModule.backendUrl("https://mobile.example/api/mobile/los/") + nmlsId + "/social-media/posts/attachments/video-thumbnails/" + it.selectedThumbnailId
        }
        Logger.log("Selected video thumbnail url: $selectedVideoThumbnailUrl")
        return selectedVideoThumbnailUrl
    }

    /**
     * Template attachments sit under tpos/{templateId}/templates, so both the template id and this
     * attachment's id go into the path.
     */
    fun getTemplateImageUrl(nmlsId: String, templateId: Long): String {
        val templateImageUrl = AppModule.backendUrl("https://mobile.example/api/mobile/los/") + nmlsId + "/social-media/posts/tpos/" + templateId + "/templates/attachments/" + id + "/thumbnails/640x400.jpg"
        Logger.log("Template image url: $templateImageUrl")
        return templateImageUrl
    }

    /**
     * Same path as getTemplateImageUrl, but it requests the 84x84 preview size.
     */
    fun getTemplatePreviewImageUrl(nmlsId: String, templateId: Long): String {
        val templatePreviewImageUrl = AppModule.backendUrl("https://mobile.example/api/mobile/los/") + nmlsId + "/social-media/posts/tpos/" + templateId + "/templates/attachments/" + id + "/thumbnails/84x84.jpg"
        Logger.log("Template preview image url: $templatePreviewImageUrl")
        return templatePreviewImageUrl
    }

    fun getVideoThumbnailUrlByThumbnailId(nmlsId: String, videoThumbnailId: Long): String {
        var videoThumbnailUrl = ""
        // Checks only that thumbnails is present, because the id in the URL comes from the
        // argument; with no thumbnails the result is an empty string.
        if (thumbnails != null) {
            videoThumbnailUrl = AppModule.backendUrl("https://mobile.example/api/mobile/los/") + nmlsId + "/social-media/posts/attachments/video-thumbnails/" + videoThumbnailId
        }

        Logger.log("Video thumbnail url: $videoThumbnailUrl")
        return videoThumbnailUrl
    }

    /**
     * Compares type exactly with the constant, so a null or differently cased type is neither an
     * image nor a video.
     */
    val isImage: Boolean get() {
        return ATTACHMENT_TYPE_IMAGE == type
    }

    val isVideo: Boolean get() {
        return ATTACHMENT_TYPE_VIDEO == type
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeLong(contentLength)
        parcel.writeString(uuid)
        // The flag is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (uploadFailed) 1 else 0)
        parcel.writeString(attachmentPath)
        parcel.writeString(error)
        parcel.writeLong(durationSec)
        parcel.writeLong(dateAdded)
        parcel.writeString(mediaLink)
        // The leading presence int tells the reader whether VideoThumbnails data follows, which is
        // the only way it can tell null apart from written data.
        if (thumbnails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            thumbnails!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val ATTACHMENT_TYPE_IMAGE = "IMAGE"
        const val ATTACHMENT_TYPE_VIDEO = "VIDEO"

        /**
         * Exposed as a static field through JvmField because the Android Parcelable machinery
         * looks up CREATOR by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Attachment> = Attachment.Creator()

        /**
         * Static variant for callers that hold only an Int attachment id; it yields the same 84x84
         * template preview URL as the instance method.
         */
        fun getTemplatePreviewImageUrl(nmlsId: String, templateId: Long, attachmentId: Int): String {
            val templatePreviewImageUrl = AppModule.backendUrl("https://mobile.example/api/mobile/los/") + nmlsId + "/social-media/posts/tpos/" + templateId + "/templates/attachments/" + attachmentId + "/thumbnails/84x84.jpg"
            Logger.log("Template preview image url: $templatePreviewImageUrl")
            return templatePreviewImageUrl
        }
    }

    class Creator : Parcelable.Creator<Attachment> {

        /**
         * Kotlin evaluates named arguments in the order written, so these reads run in the exact
         * order writeToParcel wrote the values.
         */
        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(
                id = parcel.readLong(),
                type = parcel.readString(),
                contentLength = parcel.readLong(),
                uuid = parcel.readString(),
                uploadFailed = (parcel.readInt() != 0),
                attachmentPath = parcel.readString(),
                error = parcel.readString(),
                durationSec = parcel.readLong(),
                dateAdded = parcel.readLong(),
                mediaLink = parcel.readString(),
                thumbnails = if (parcel.readInt() != 0) {
                    // Looks up the CREATOR of VideoThumbnails and continues reading from the
                    // current parcel position.
                    parcelableCreator<VideoThumbnails>().createFromParcel(parcel)
                } else {
                    null
                })
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}
