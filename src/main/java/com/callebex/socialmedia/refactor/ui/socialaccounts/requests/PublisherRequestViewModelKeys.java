package com.callebex.socialmedia.refactor.ui.socialaccounts.requests;

public final class PublisherRequestViewModelKeys {
  // Fully qualified name of the view model class.
  public static String getClassName() {
    // This is a literal, so moving or renaming the view model class must update it.
    return "com.callebex.socialmedia.refactor.ui.socialaccounts.requests.PublisherRequestViewModel";
  }
}
