package com.callebex.socialmedia.refactor.ui.publisher.post.attachment;

import aa.a_2;

public final class AttachmentViewModelFactory implements a_2 {
  /**
   * Every call builds a new AttachmentViewModel, and nothing is cached.
   */
  public static AttachmentViewModel newInstance() {
    return new AttachmentViewModel();
  }
}
