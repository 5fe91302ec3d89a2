/*
 * Builds a PostListViewModel from the given PostService; each call returns a new instance.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list;

import app.api.PostService;

public final class PostListViewModelFactory {
  public static PostListViewModel newInstance(PostService postService) {
    return new PostListViewModel(postService);
  }
}
