/*
 * Builds a CampaignViewModel straight from a PostService; each call returns a new instance.
 */
package com.callebex.socialmedia.refactor.ui.publisher.campaign;

import app.api.PostService;

/** Creates {@link CampaignViewModel} instances. */
public final class CampaignViewModel_Factory {
  public static CampaignViewModel newInstance(PostService postService) {
    return new CampaignViewModel(postService);
  }
}
