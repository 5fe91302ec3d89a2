package com.callebex.socialmedia.refactor.ui.myreviews.reply;

import dagger.internal.Preconditions;

/**
 * Returns the reply view model's class name as its key, throwing if getName returned null.
 */
public final class ReviewReplyViewModelKey {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(ReviewReplyViewModelName.getName());
  }
}
