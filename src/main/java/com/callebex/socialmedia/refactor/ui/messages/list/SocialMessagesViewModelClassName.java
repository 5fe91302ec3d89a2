/*
 * Returns the social messages view model's fully qualified class name as a fixed string.
 */
package com.callebex.socialmedia.refactor.ui.messages.list;

public final class SocialMessagesViewModelClassName {
  public static String provideClassName() {
    return "com.callebex.socialmedia.refactor.ui.messages.list.SocialMessagesViewModel";
  }
}
