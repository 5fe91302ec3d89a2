package com.callebex.socialmedia.refactor.ui.myreviews.list;

/**
 * Returns the fully qualified MyReviewsViewModel class name as a fixed string.
 */
public final class MyReviewsViewModelName {
  public static String getName() {
    return "com.callebex.socialmedia.refactor.ui.myreviews.list.MyReviewsViewModel";
  }
}
