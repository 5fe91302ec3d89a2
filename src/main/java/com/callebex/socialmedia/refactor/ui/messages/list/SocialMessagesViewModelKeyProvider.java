package com.callebex.socialmedia.refactor.ui.messages.list;

import dagger.internal.b_2;

public final class SocialMessagesViewModelKeyProvider implements aa.a_2 {
  /**
   * The key is SocialMessagesViewModel's fully qualified name, so it changes on any rename or
   * move.
   */
  public static String provideViewModelKey() {
    return b_2.d(SocialMessagesViewModelClassName.provideClassName());
  }
}
