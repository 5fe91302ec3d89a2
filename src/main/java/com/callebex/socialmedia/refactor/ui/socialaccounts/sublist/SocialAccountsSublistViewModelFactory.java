package com.callebex.socialmedia.refactor.ui.socialaccounts.sublist;

import app.api.PublisherService;

public final class SocialAccountsSublistViewModelFactory implements aa.a_2 {
  /**
   * Builds a new view model on every call and caches nothing.
   */
  public static SocialAccountsSublistViewModel newInstance(PublisherService publisherService) {
    return new SocialAccountsSublistViewModel(publisherService);
  }
}
