/*
 * Declares the injection entry point that fills a PostListScheduledFragment's members.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list;

public interface PostListScheduledComponent {
  void inject(PostListScheduledFragment postListScheduledFragment);
}
