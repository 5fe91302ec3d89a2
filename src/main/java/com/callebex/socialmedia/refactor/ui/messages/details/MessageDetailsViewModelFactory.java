/*
 * Creates a message details view model from the inbox service, passed unchanged to its
 * constructor.
 */
package com.callebex.socialmedia.refactor.ui.messages.details;

import app.api.InboxService;

public final class MessageDetailsViewModelFactory {
  public static MessageDetailsViewModel newInstance(InboxService inboxService) {
    return new MessageDetailsViewModel(inboxService);
  }
}
