/*
 * Implemented by the component that EditVideoMenuDialogBase.inject casts to.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog;

public interface EditVideoMenuDialogInjector {
    void injectEditVideoMenuDialog(EditVideoMenuDialog base);
}
