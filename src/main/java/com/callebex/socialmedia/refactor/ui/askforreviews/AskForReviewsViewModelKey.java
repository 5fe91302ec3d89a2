package com.callebex.socialmedia.refactor.ui.askforreviews;

import aa.a_2;

import dagger.internal.b_2;

/**
 * The key is derived from AskForReviewsViewModelName, so it follows that string.
 */
public final class AskForReviewsViewModelKey implements a_2 {
  public static String newAskForReviewsViewModel() {
    return b_2.d(AskForReviewsViewModelName.getClassName());
  }
}
