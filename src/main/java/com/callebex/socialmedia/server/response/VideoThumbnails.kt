package com.callebex.socialmedia.server.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import x8.c_2

@Parcelize
class VideoThumbnails(
    @field:c_2("thumbnailIds")
    private val thumbnailIds: List<Long>,
    @field:c_2("selectedThumbnailId")
    var selectedThumbnailId: Long = 0,
    @field:c_2("uploadedManuallyThumbnailId")
    var uploadedManuallyThumbnailId: Long = 0
) : Parcelable {

    /**
     * A manually uploaded thumbnail (id above zero) is put first; zero means none. The copy leaves
     * thumbnailIds unchanged.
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
