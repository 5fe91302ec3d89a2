/*
 * Gson-mapped, Parcelable holder of a video's thumbnail ids that can place a manually uploaded
 * thumbnail ahead of the others.
 */
package com.callebex.socialmedia.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
class VideoThumbnails(
    @field:SerializedName("thumbnailIds")
    private val thumbnailIds: List<Long>,
    @field:SerializedName("selectedThumbnailId")
    var selectedThumbnailId: Long = 0,
    @field:SerializedName("uploadedManuallyThumbnailId")
    var uploadedManuallyThumbnailId: Long = 0
) : Parcelable {

    /**
     * When the manual id is positive, returns a new copy with it first (ids [5, 6] with manual 9
     * give [9, 5, 6]); otherwise returns the stored list itself.
     */
    fun getAllThumbnailIds(): List<Long> =
        if (uploadedManuallyThumbnailId > 0) {
            thumbnailIds.toMutableList().apply {
                add(0, uploadedManuallyThumbnailId)
            }
        } else {
            thumbnailIds
        }
}
