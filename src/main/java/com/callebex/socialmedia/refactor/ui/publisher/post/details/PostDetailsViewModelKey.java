package com.callebex.socialmedia.refactor.ui.publisher.post.details;

import aa.a_2;

import dagger.internal.Preconditions;

public final class PostDetailsViewModelKey implements a_2 {
  public static String key() {
    // The key is derived from the class-name string, so both move together.
    return Preconditions.d(PostDetailsViewModelClassName.className());
  }
}
