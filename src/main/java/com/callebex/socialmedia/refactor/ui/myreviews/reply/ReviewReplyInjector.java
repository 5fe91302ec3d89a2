package com.callebex.socialmedia.refactor.ui.myreviews.reply;

/**
 * Called at most once per fragment, from ReviewReplyHiltBase.injectFragment().
 */
public interface ReviewReplyInjector {
    /**
     * Injects the dependencies of the fragment.
     */
    public void inject(ReviewReplyFragment fragment);
}
