/*
 * Builds a new NotificationViewModel with no arguments on every call.
 */
package com.callebex.socialmedia.refactor.ui.notification;

public final class NotificationViewModelFactory {
  public static NotificationViewModel newInstance() {
    return new NotificationViewModel();
  }
}
