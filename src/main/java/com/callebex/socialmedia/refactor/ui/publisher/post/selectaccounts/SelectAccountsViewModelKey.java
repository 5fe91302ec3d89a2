package com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts;

import daggerinternal.Factory;

public final class SelectAccountsViewModelKey implements Factory {
  public static String viewModelKey() {
    // The key is derived from the class name that SelectAccountsViewModelName returns.
    return dagger.internal.Preconditions.d(SelectAccountsViewModelName.viewModelName());
  }
}
