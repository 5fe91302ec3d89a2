package com.callebex.socialmedia.refactor.ui.publisher.post.list;

import aa.a_2;

import dagger.internal.b_2;

public final class PostListViewModelKey implements a_2 {
  public static String key() {
    // Derived from the class name string, so both change together.
    return b_2.d(PostListViewModelClassName.name());
  }
}
