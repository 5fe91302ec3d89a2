/*
 * Stores the given helper in the fragment's attachmentUtil field; neither argument is checked for
 * null.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry;

import app.links.AttachmentHelper2;

public final class PostEntryFragmentFieldInjector {
  public static void injectField(PostEntryFragment instance, AttachmentHelper2 attachmentHelper) {
    instance.attachmentUtil = attachmentHelper;
  }
}
