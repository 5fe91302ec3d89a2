/*
 * Implemented by the component that VideoThumbnailSelectionDialogBase.inject casts to and calls.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog;

public interface VideoThumbnailSelectionDialogInjector {
    void injectVideoThumbnailSelectionDialog(VideoThumbnailSelectionDialog videoThumbnailSelectionDialog);
}
