/*
 * Creates a new SocialDiscoveryViewModel around the provided PublisherService on every call.
 */
package com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist;

import app.api.PublisherService;

public final class SocialDiscoveryViewModelFactory {
  public static SocialDiscoveryViewModel newInstance(PublisherService publisherService) {
    return new SocialDiscoveryViewModel(publisherService);
  }
}
