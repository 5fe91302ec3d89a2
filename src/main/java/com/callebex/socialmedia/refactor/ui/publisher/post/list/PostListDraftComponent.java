/*
 * Declares the injection entry point that fills a PostListDraftFragment's members.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list;

public interface PostListDraftComponent {
  void inject(PostListDraftFragment postListDraftFragment);
}
