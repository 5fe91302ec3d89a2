/*
 * Returns the fully qualified NotificationViewModel class name as a fixed string literal.
 */
package com.callebex.socialmedia.refactor.ui.notification;

public final class NotificationViewModelName {
  public static String getClassName() {
    return "com.callebex.socialmedia.refactor.ui.notification.NotificationViewModel";
  }
}
