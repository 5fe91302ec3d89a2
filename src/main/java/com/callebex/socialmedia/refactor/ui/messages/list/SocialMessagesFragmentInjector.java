package com.callebex.socialmedia.refactor.ui.messages.list;

/**
 * Whatever generatedComponent() returns must implement this, because SocialMessagesFragmentBase casts to it.
 */
public interface SocialMessagesFragmentInjector {
  void injectSocialMessagesFragment(SocialMessagesFragment fragment);
}
