package com.callebex.socialmedia.refactor.ui.publisher.post.list;

import aa.a_2;

import app.api.PostService;

public final class PostListViewModelFactory implements a_2 {
  /**
   * Builds a fresh PostListViewModel on every call; nothing is cached.
   */
  public static PostListViewModel newInstance(PostService postService) {
    return new PostListViewModel(postService);
  }
}
