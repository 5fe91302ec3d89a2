/*
 * Stores an ExoPlayer in an AttachmentItemFragment's videoPlayer field, replacing whatever it held
 * before, with no checks.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.attachment;

import androidx.media3.exoplayer.ExoPlayer;

public final class AttachmentPlayerBinder {
    public static void bindVideoPlayer(AttachmentItemFragment instance, ExoPlayer videoPlayer) {
        instance.videoPlayer = videoPlayer;
    }
}
