package com.callebex.socialmedia.refactor.ui.myreviews.list;

/**
 * Called at most once per fragment, from MyReviewsHiltBase.injectFragment().
 */
public interface MyReviewsInjector {
    /**
     * Injects the dependencies of the fragment.
     */
    public void inject(MyReviewsFragment fragment);
}
