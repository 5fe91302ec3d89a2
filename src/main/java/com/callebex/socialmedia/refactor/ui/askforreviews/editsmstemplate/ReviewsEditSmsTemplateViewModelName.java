/*
 * Holds the fully qualified class name of ReviewsEditSmsTemplateViewModel as a constant string.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate;

public final class ReviewsEditSmsTemplateViewModelName {
  public static String getClassName() {
    return "com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate.ReviewsEditSmsTemplateViewModel";
  }
}
