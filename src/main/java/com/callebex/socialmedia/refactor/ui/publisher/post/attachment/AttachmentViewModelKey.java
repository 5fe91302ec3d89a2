package com.callebex.socialmedia.refactor.ui.publisher.post.attachment;

import aa.a_2;

import dagger.internal.Preconditions;

public final class AttachmentViewModelKey implements a_2 {
  public static String key() {
    // The key comes from the class-name string, so the two change together.
    return Preconditions.d(AttachmentViewModelClassName.className());
  }
}
