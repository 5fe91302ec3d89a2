package com.callebex.socialmedia.refactor.ui.socialaccounts.add.fblist;

/**
 * inject() casts the object from generatedComponent() to this type, once per fragment.
 */
public interface FacebookSelectionInjector {

  void injectFacebookSelectionFragment(FacebookSelectionFragment facebookSelectionFragment);
}
