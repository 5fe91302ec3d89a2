/*
 * Builds a new AttachmentViewModel on each call, taking no dependencies.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.attachment;

public final class AttachmentViewModelFactory {
  public static AttachmentViewModel newInstance() {
    return new AttachmentViewModel();
  }
}
