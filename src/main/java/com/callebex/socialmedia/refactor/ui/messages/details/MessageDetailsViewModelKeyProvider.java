package com.callebex.socialmedia.refactor.ui.messages.details;

public final class MessageDetailsViewModelKeyProvider implements aa.a_2 {
  /**
   * The key is MessageDetailsViewModel's fully qualified name, so it changes on any rename or
   * move.
   */
  public static String provideViewModelKey() {
    return dagger.internal.b_2.d(MessageDetailsViewModelClassName.provideClassName());
  }
}
