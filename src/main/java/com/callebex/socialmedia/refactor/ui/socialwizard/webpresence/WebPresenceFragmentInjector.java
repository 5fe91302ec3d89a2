package com.callebex.socialmedia.refactor.ui.socialwizard.webpresence;

/**
 * Implemented by the object generatedComponent() returns. HiltWebPresenceFragment.inject() casts to it.
 */
public interface WebPresenceFragmentInjector {
  void injectWebPresenceFragment(SocialWizardWebPresenceFragment fragment);
}
