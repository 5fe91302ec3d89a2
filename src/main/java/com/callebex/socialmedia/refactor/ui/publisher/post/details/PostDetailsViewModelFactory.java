/*
 * Creates a fresh PostDetailsViewModel on each call, passing the given PublisherRepository
 * straight to its constructor.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.details;

import com.callebex.socialmedia.refactor.repository.PublisherRepository;

public final class PostDetailsViewModelFactory {
  public static PostDetailsViewModel newInstance(PublisherRepository publisherRepository) {
    return new PostDetailsViewModel(publisherRepository);
  }
}
