package com.callebex.socialmedia.refactor.ui.myreviews.reply;

/**
 * Supplies the fully qualified ReviewReplyViewModel class name as a constant string.
 */
public final class ReviewReplyViewModelName {
  public static String getName() {
    return "com.callebex.socialmedia.refactor.ui.myreviews.reply.ReviewReplyViewModel";
  }
}
