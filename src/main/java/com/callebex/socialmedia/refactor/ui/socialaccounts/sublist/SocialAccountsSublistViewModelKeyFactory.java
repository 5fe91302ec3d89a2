/*
 * Returns the view model's class name as a key; a null value would raise NullPointerException.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.sublist;

public final class SocialAccountsSublistViewModelKeyFactory {
  public static String provide() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SocialAccountsSublistViewModelKeys.getClassName());
  }
}
