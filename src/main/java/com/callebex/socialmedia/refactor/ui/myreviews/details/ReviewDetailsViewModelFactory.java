/*
 * Builds a new ReviewDetailsViewModel on each call, passing the ReviewsRepository and
 * HoursFormatter straight to its constructor.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.details;

import app.datetime.HoursFormatter;

import com.callebex.socialmedia.refactor.repository.ReviewsRepository;

public final class ReviewDetailsViewModelFactory {

  public static ReviewDetailsViewModel provide(
      ReviewsRepository reviewsRepository, HoursFormatter dateNTimeHelper) {
    return new ReviewDetailsViewModel(reviewsRepository, dateNTimeHelper);
  }
}
