package com.callebex.socialmedia.refactor.ui.messages.details;

/**
 * Whatever generatedComponent() returns must implement this, because MessageDetailsFragmentBase casts to it.
 */
public interface MessageDetailsFragmentInjector {
  void injectMessageDetailsFragment(MessageDetailsFragment fragment);
}
