/*
 * Creates a new ReviewEntryViewModel on each call, handing the ReviewService and AttachmentHelper2
 * straight to its constructor.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.entry;

import app.api.ReviewService;
import app.links.AttachmentHelper2;

public final class ReviewEntryViewModelFactory {

  public static ReviewEntryViewModel provide(ReviewService api,
      AttachmentHelper2 attachmentsHandler) {
    return new ReviewEntryViewModel(api, attachmentsHandler);
  }
}
