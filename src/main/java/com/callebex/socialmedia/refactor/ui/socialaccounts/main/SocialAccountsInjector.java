package com.callebex.socialmedia.refactor.ui.socialaccounts.main;

/**
 * inject() casts the object from generatedComponent() to this type, once per fragment.
 */
public interface SocialAccountsInjector {

  void injectSocialAccountsFragment(SocialAccountsFragment socialAccountsFragment);
}
