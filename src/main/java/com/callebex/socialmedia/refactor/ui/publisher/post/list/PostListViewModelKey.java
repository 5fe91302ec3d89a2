/*
 * Returns the view-model class name for use as a key, after passing it through Dagger's non-null
 * check.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list;

import dagger.internal.Preconditions;

public final class PostListViewModelKey {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(PostListViewModelClassName.name());
  }
}
