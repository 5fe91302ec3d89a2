package com.callebex.socialmedia.refactor.ui.myreviews.details;

public final class ReviewDetailsViewModelName {
  /** Returns the fully qualified name of {@link ReviewDetailsViewModel}. */
  public static String getViewModelName() {
    // This literal must match the class's qualified name. Renaming or moving the class does not
    // update it.
    return "com.callebex.socialmedia.refactor.ui.myreviews.details.ReviewDetailsViewModel";
  }
}
