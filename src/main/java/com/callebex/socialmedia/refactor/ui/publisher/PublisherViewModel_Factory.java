/*
 * Builds a PublisherViewModel straight from a PostService; each call returns a new instance.
 */
package com.callebex.socialmedia.refactor.ui.publisher;

import app.api.PostService;

/** Creates {@link PublisherViewModel} instances. */
public final class PublisherViewModel_Factory {
  public static PublisherViewModel newInstance(PostService postService) {
    return new PublisherViewModel(postService);
  }
}
