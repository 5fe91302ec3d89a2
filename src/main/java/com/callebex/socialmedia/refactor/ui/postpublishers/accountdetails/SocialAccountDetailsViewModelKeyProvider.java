package com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails;

import dagger.internal.Preconditions;

public final class SocialAccountDetailsViewModelKeyProvider implements aa.a_2 {
  /**
   * The key comes from the view model's fully qualified class name.
   */
  public static String getKey() {
    return Preconditions.d(SocialAccountDetailsViewModelName.getClassName());
  }
}
