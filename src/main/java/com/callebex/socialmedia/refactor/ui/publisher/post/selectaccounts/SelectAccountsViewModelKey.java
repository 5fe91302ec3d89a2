/*
 * Returns SelectAccountsViewModelName's string, passing it through checkNotNullFromProvides so a
 * null value fails immediately.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts;

public final class SelectAccountsViewModelKey {
  public static String viewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(SelectAccountsViewModelName.viewModelName());
  }
}
