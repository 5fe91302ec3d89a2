/*
 * Returns a fresh SocialAccountsSublistViewModel built on the given PublisherService each time it
 * is called.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.sublist;

import app.api.PublisherService;

public final class SocialAccountsSublistViewModelFactory {
  public static SocialAccountsSublistViewModel newInstance(PublisherService publisherService) {
    return new SocialAccountsSublistViewModel(publisherService);
  }
}
