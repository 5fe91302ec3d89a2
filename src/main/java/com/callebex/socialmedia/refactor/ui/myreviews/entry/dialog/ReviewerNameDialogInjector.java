package com.callebex.socialmedia.refactor.ui.myreviews.entry.dialog;

/**
 * Called at most once per dialog, from ReviewerNameDialogHiltBase.inject().
 */
public interface ReviewerNameDialogInjector {
    /**
     * Injects the dependencies of the dialog.
     */
    public void inject(ReviewEntryReviewerNameDialog fragment);
}
