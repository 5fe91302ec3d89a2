package com.callebex.socialmedia.refactor.ui.myreviews;

/**
 * The object returned by generatedComponent() is cast to this type in MyReviewsActivityBase.inject().
 */
public interface MyReviewsActivityInjector {
    void inject(MyReviewsActivity myReviewsActivity);
}
