/*
 * Returns the view model's class-name string as its key, failing with NullPointerException if it
 * is null.
 */
package com.callebex.socialmedia.refactor.ui.notification;

import dagger.internal.Preconditions;

public final class NotificationViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(NotificationViewModelName.getClassName());
  }
}
