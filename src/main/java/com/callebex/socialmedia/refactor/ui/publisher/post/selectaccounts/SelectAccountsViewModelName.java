package com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts;

/**
 * Supplies the fully qualified SelectAccountsViewModel class name that SelectAccountsViewModelKey
 * returns as its key.
 */
public final class SelectAccountsViewModelName {
  public static String viewModelName() {
    return "com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts.SelectAccountsViewModel";
  }
}
