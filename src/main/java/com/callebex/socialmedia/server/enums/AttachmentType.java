/*
 * Defines string tokens for attachment kinds and two case-insensitive checks against them. A null
 * argument never matches, so both checks return false for it.
 */
package com.callebex.socialmedia.server.enums;

public class AttachmentType {
    public static final String PHOTO = "photo";
    public static final String VIDEO = "video";
    public static final String YOUTUBE_VIDEO = "youtube-video";
    public static final String GIF_VIDEO = "animated_image_video";
    public static final String GIF_SHARE = "animated_image_share";
    public static final String STICKER = "sticker";
    public static final String OTHER = "other";

    public static boolean isYoutube(String attachmentType) {
        if (YOUTUBE_VIDEO.equalsIgnoreCase(attachmentType)) {
            return true;
        }
        return false;
    }

    /**
     * Accepts photo, video, youtube-video, both animated-image kinds and other, in any letter
     * case. Sticker is not in the list, so "STICKER" returns false.
     */
    public static boolean isTypeSupport(String attachmentType) {
        if (PHOTO.equalsIgnoreCase(attachmentType) ||
                VIDEO.equalsIgnoreCase(attachmentType) ||
                YOUTUBE_VIDEO.equalsIgnoreCase(attachmentType) ||
                GIF_SHARE.equalsIgnoreCase(attachmentType) ||
                GIF_VIDEO.equalsIgnoreCase(attachmentType) ||
                OTHER.equalsIgnoreCase(attachmentType)) {
            return true;
        }
        return false;
    }
}
