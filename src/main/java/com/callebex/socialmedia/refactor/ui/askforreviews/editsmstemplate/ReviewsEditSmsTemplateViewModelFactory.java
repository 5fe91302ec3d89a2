package com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate;

import aa.a_2;

import com.callebex.socialmedia.refactor.repository.BusinessListingRepository2;

/**
 * Creates a fresh view model per call from the given repository.
 */
public final class ReviewsEditSmsTemplateViewModelFactory implements a_2 {
  public static ReviewsEditSmsTemplateViewModel newReviewsEditSmsTemplateViewModel(
      BusinessListingRepository2 businessListingRepository) {
    return new ReviewsEditSmsTemplateViewModel(businessListingRepository);
  }
}
