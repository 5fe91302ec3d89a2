/*
 * Supplies the fully qualified PostListViewModel class name as a fixed string.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list;

public final class PostListViewModelClassName {
  public static String name() {
    return "com.callebex.socialmedia.refactor.ui.publisher.post.list.PostListViewModel";
  }
}
