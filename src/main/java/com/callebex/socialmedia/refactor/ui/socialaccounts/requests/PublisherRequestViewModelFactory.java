/*
 * Constructs a new PublisherRequestViewModel around the given service on every call, with nothing
 * cached.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.requests;

import app.api.PublisherService;

public final class PublisherRequestViewModelFactory {
  public static PublisherRequestViewModel newInstance(PublisherService publisherService) {
    return new PublisherRequestViewModel(publisherService);
  }
}
