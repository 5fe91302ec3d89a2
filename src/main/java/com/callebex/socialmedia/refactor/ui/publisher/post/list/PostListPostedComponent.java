/*
 * Declares the injection entry point that fills a PostListPostedFragment's members.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list;

public interface PostListPostedComponent {
  void inject(PostListPostedFragment postListPostedFragment);
}
