/*
 * Upper-case image and video tokens with exact, case-sensitive checks, so "image" or null matches
 * neither.
 */
package com.callebex.socialmedia.server.enums;

public class PostAttachmentType {
    public static final String IMAGE = "IMAGE";
    public static final String VIDEO = "VIDEO";

    public static boolean isImage(String socialType) {
        return IMAGE.equals(socialType);
    }

    public static boolean isVideo(String socialType) {
        return VIDEO.equals(socialType);
    }
}
