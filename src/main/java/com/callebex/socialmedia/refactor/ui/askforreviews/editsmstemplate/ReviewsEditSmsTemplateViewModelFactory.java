/*
 * Creates a new ReviewsEditSmsTemplateViewModel around the given repository on every call.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate;

import com.callebex.socialmedia.refactor.repository.BusinessListingRepository2;

public final class ReviewsEditSmsTemplateViewModelFactory {
  public static ReviewsEditSmsTemplateViewModel newReviewsEditSmsTemplateViewModel(
      BusinessListingRepository2 businessListingRepository) {
    return new ReviewsEditSmsTemplateViewModel(businessListingRepository);
  }
}
