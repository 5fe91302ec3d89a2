/*
 * Gives the message details view model's class name as a key, throwing if that name is null.
 */
package com.callebex.socialmedia.refactor.ui.messages.details;

public final class MessageDetailsViewModelKeyProvider {
  public static String provideViewModelKey() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(MessageDetailsViewModelClassName.provideClassName());
  }
}
