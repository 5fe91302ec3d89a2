/*
 * Returns the message details view model's fully qualified class name as a fixed string.
 */
package com.callebex.socialmedia.refactor.ui.messages.details;

public final class MessageDetailsViewModelClassName {
  public static String provideClassName() {
    return "com.callebex.socialmedia.refactor.ui.messages.details.MessageDetailsViewModel";
  }
}
