/*
 * Creates a social messages view model, handing the inbox service unchanged to its constructor.
 */
package com.callebex.socialmedia.refactor.ui.messages.list;

import app.api.InboxService;

public final class SocialMessagesViewModelFactory {
  public static SocialMessagesViewModel newInstance(InboxService inboxService) {
    return new SocialMessagesViewModel(inboxService);
  }
}
