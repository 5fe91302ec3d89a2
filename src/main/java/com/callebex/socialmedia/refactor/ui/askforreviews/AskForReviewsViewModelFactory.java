package com.callebex.socialmedia.refactor.ui.askforreviews;

import aa.a_2;

import com.callebex.socialmedia.refactor.repository.BusinessListingRepository2;

/**
 * Builds a new view model on each call; nothing is cached.
 */
public final class AskForReviewsViewModelFactory implements a_2 {
  public static AskForReviewsViewModel newAskForReviewsViewModel(
      BusinessListingRepository2 businessListingRepository) {
    return new AskForReviewsViewModel(businessListingRepository);
  }
}
