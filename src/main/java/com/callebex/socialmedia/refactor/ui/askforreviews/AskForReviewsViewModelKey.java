/*
 * Returns the ViewModel's fully qualified class name; checkNotNullFromProvides throws if that name
 * were null.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews;

import dagger.internal.Preconditions;

public final class AskForReviewsViewModelKey {
  public static String newAskForReviewsViewModel() {
    return Preconditions.checkNotNullFromProvides(AskForReviewsViewModelName.getClassName());
  }
}
