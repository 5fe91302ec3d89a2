package com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails;

import app.api.PublisherService;

public final class SocialAccountDetailsViewModelFactory implements aa.a_2 {
  /**
   * Each call builds a new view model around the given service.
   */
  public static SocialAccountDetailsViewModel newInstance(PublisherService s) {
    return new SocialAccountDetailsViewModel(s);
  }
}
