package com.callebex.socialmedia.refactor.ui.myreviews.list;

import dagger.internal.Preconditions;

/**
 * Supplies the MyReviewsViewModel name as its key, throwing if that name is null.
 */
public final class MyReviewsViewModelKey {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(MyReviewsViewModelName.getName());
  }
}
