package com.callebex.socialmedia.refactor.ui.messages;

/**
 * Whatever generatedComponent() returns must implement this, because MessagesActivityBase casts to it.
 */
public interface MessagesActivityInjector {
  void injectMessagesActivity(MessagesActivity activity);
}
