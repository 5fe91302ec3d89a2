/*
 * Supplies PostDetailsViewModelClassName's string as a key, and Dagger's null check throws
 * NullPointerException if it were null.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.details;

import dagger.internal.Preconditions;

public final class PostDetailsViewModelKey {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(PostDetailsViewModelClassName.className());
  }
}
