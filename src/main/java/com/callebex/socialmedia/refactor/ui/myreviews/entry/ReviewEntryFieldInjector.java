/*
 * Assigns the given AttachmentHelper2 to a ReviewEntryItemFragment's attachmentUtil field, outside
 * its constructor.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.entry;

import app.links.AttachmentHelper2;

public final class ReviewEntryFieldInjector {
  public static void injectDependency(ReviewEntryItemFragment instance,
      AttachmentHelper2 attachmentHelper) {
    instance.attachmentUtil = attachmentHelper;
  }
}
