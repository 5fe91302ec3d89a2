package com.callebex.socialmedia.refactor.ui.publisher.post.attachment;

import androidx.media3.exoplayer.m_2;

public final class AttachmentPlayerBinder {
    /**
     * This writes the field directly, so videoPlayer must stay package-visible.
     */
    public static void bindVideoPlayer(AttachmentItemFragment instance, m_2 videoPlayer) {
        instance.videoPlayer = videoPlayer;
    }
}
