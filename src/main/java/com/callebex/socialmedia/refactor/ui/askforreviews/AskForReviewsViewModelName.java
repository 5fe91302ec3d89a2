/*
 * Holds AskForReviewsViewModel's fully qualified class name as a constant string.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews;

public final class AskForReviewsViewModelName {
  public static String getClassName() {
    return "com.callebex.socialmedia.refactor.ui.askforreviews.AskForReviewsViewModel";
  }
}
