package com.callebex.socialmedia.refactor.ui.messages.details;

/**
 * Whatever z() returns must implement this, because MessageDetailsFragmentBase casts to it.
 */
public interface MessageDetailsFragmentInjector {
  void injectMessageDetailsFragment(MessageDetailsFragment fragment);
}
