/*
 * Declares the one method that injects dependencies into a SelectAccountsFragment.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts;

public interface SelectAccountsFragmentInjector {
  void injectFragment(SelectAccountsFragment selectAccountsFragment);
}
