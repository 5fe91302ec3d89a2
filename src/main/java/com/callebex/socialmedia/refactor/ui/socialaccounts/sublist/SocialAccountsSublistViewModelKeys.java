package com.callebex.socialmedia.refactor.ui.socialaccounts.sublist;

public final class SocialAccountsSublistViewModelKeys {
  // Fully qualified name of the view model class.
  public static String getClassName() {
    // This is a literal, so moving or renaming the view model class must update it.
    return "com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountsSublistViewModel";
  }
}
