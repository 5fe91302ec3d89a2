package com.callebex.socialmedia.refactor.ui.splash;

import app.api.AttachmentService;

public final class RouterViewModelFactory {
  /**
   * Builds a RouterViewModel around the given AttachmentService, with no caching or null check.
   */
  public static RouterViewModel newInstance(AttachmentService attachmentService) {
    return new RouterViewModel(attachmentService);
  }
}
