package com.callebex.socialmedia.refactor.ui.publisher.post.details;

import aa.a_2;

import com.callebex.socialmedia.refactor.repository.PublisherRepository;

public final class PostDetailsViewModelFactory implements a_2 {
  /**
   * Each call wraps the given repository in a new view model.
   */
  public static PostDetailsViewModel newInstance(PublisherRepository publisherRepository) {
    return new PostDetailsViewModel(publisherRepository);
  }
}
