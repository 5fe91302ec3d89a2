/*
 * Builds an AskForReviewsViewModel from the given repository; each call returns a new instance.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews;

import com.callebex.socialmedia.refactor.repository.BusinessListingRepository2;

public final class AskForReviewsViewModelFactory {
  public static AskForReviewsViewModel newAskForReviewsViewModel(
      BusinessListingRepository2 businessListingRepository) {
    return new AskForReviewsViewModel(businessListingRepository);
  }
}
