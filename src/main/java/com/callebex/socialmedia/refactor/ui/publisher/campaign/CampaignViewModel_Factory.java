package com.callebex.socialmedia.refactor.ui.publisher.campaign;

import aa.a_2;

import app.api.PostService;

/** Creates {@link CampaignViewModel} instances. */
public final class CampaignViewModel_Factory implements a_2 {
  /**
   * Builds a new instance on every call; nothing is cached here.
   */
  public static CampaignViewModel newInstance(PostService postService) {
    return new CampaignViewModel(postService);
  }
}
