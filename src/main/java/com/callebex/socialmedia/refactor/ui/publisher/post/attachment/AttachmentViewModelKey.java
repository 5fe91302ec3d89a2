/*
 * Returns AttachmentViewModelClassName's string as a key, and Dagger's check throws
 * NullPointerException if that string were null.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.attachment;

import dagger.internal.Preconditions;

public final class AttachmentViewModelKey {
  public static String key() {
    return Preconditions.checkNotNullFromProvides(AttachmentViewModelClassName.className());
  }
}
