package com.callebex.socialmedia.refactor.ui.myreviews.reply;

import com.callebex.socialmedia.refactor.repository.ReviewsRepository;

/**
 * Builds a new ReviewReplyViewModel from the given ReviewsRepository on every call.
 */
public final class ReviewReplyViewModelFactory {
  public static ReviewReplyViewModel newInstance(ReviewsRepository repository) {
    return new ReviewReplyViewModel(repository);
  }
}
