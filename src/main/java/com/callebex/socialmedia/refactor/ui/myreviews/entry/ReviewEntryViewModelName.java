package com.callebex.socialmedia.refactor.ui.myreviews.entry;

public final class ReviewEntryViewModelName {
  /** Returns the fully qualified name of {@link ReviewEntryViewModel}. */
  public static String getViewModelName() {
    // Must equal the class's fully qualified name. Moving or renaming the class leaves this
    // literal stale.
    return "com.callebex.socialmedia.refactor.ui.myreviews.entry.ReviewEntryViewModel";
  }
}
