/*
 * Contract for supplying an AskForReviewsActivity with its dependencies.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews;

public interface AskForReviewsActivityInjector {
    void inject(AskForReviewsActivity activity);
}
