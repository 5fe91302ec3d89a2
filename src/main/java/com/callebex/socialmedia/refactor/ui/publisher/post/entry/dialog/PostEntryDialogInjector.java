/*
 * Implemented by the component used in PostEntryChildDialogBase.inject.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog;

public interface PostEntryDialogInjector {
    void injectDialog(PostEntryCancelDialog cancelDialog);
}
