/*
 * Declares the injection entry point that fills a BasePostListFragment's members.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list;

public interface BasePostListComponent {
  void inject(BasePostListFragment basePostListFragment);
}
