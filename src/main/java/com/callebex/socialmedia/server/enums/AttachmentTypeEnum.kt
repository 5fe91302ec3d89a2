package com.callebex.socialmedia.server.enums

/**
 * asServerString holds the exact value exchanged with the server for each type.
 */
enum class AttachmentTypeEnum(val asServerString: String) {
    /**
     * Possible type values of a Facebook post:
     *
     *    - photo
     *    - video
     *    - animated_image_share (a photo with animation)
     *    - animated_image_video (a video with animation)
     *    - sticker (image)
     *    - youtube-video, a youtube video embedded in the post
     *    - other (unknown)
     *  */

    PHOTO("photo"),
    VIDEO("video"),
    YOUTUBE_VIDEO("youtube-video"),
    GIF_SHARE("animated_image_share"),
    GIF_VIDEO("animated_image_video"),
    STICKER("sticker"),

    OTHER("other");

    fun isYoutube() = this == YOUTUBE_VIDEO

    /**
     * STICKER is the only type reported unsupported; OTHER counts as supported.
     */
    fun isTypeSupported(): Boolean {
        return when (this) {
            PHOTO, VIDEO, YOUTUBE_VIDEO, GIF_SHARE, GIF_VIDEO, OTHER -> true
            else -> false
        }
    }

    companion object {

        /**
         * Compares the raw server string ignoring case, so "YouTube-Video" also matches.
         */
        fun isYoutube(type: String) = YOUTUBE_VIDEO.asServerString.equals(type, ignoreCase = true)

    }


}
