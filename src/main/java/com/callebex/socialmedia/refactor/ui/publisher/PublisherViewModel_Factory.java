package com.callebex.socialmedia.refactor.ui.publisher;

import aa.a_2;

import app.api.PostService;

/** Creates {@link PublisherViewModel} instances. */
public final class PublisherViewModel_Factory implements a_2 {
  /**
   * Builds a new instance on every call; nothing is cached here.
   */
  public static PublisherViewModel newInstance(PostService postService) {
    return new PublisherViewModel(postService);
  }
}
