package com.callebex.socialmedia.refactor.ui.myreviews.list;

import app.api.ReviewService;

/**
 * Creates a new MyReviewsViewModel around the given ReviewService on each call.
 */
public final class MyReviewsViewModelFactory {
  public static MyReviewsViewModel newInstance(ReviewService reviewService) {
    return new MyReviewsViewModel(reviewService);
  }
}
