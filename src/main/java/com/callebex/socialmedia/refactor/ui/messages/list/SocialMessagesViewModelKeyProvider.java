/*
 * Gives the social messages view model's class name as a key, throwing if the supplied name is
 * null.
 */
package com.callebex.socialmedia.refactor.ui.messages.list;

import dagger.internal.Preconditions;

public final class SocialMessagesViewModelKeyProvider {
  public static String provideViewModelKey() {
    return Preconditions.checkNotNullFromProvides(SocialMessagesViewModelClassName.provideClassName());
  }
}
