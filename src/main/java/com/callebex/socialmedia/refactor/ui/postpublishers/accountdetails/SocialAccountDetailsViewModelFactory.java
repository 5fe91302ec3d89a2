/*
 * Builds a new SocialAccountDetailsViewModel on each call, handing it the given PublisherService
 * unchanged.
 */
package com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails;

import app.api.PublisherService;

public final class SocialAccountDetailsViewModelFactory {
  public static SocialAccountDetailsViewModel newInstance(PublisherService s) {
    return new SocialAccountDetailsViewModel(s);
  }
}
