/*
 * Contract for supplying an AskForReviewsFragment with its dependencies.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews;

public interface AskForReviewsFragmentInjector {
    void inject(AskForReviewsFragment fragment);
}
