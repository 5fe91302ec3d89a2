/*
 * Declares the injection entry point that fills a PostListPendingFragment's members.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list;

public interface PostListPendingComponent {
  void inject(PostListPendingFragment postListPendingFragment);
}
