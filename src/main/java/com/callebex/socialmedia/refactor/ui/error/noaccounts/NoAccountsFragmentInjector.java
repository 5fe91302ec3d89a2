package com.callebex.socialmedia.refactor.ui.error.noaccounts;

/**
 * The fragment component injects NoAccountsFragment through this type.
 */
public interface NoAccountsFragmentInjector {
  void inject(NoAccountsFragment noAccountsFragment);
}
