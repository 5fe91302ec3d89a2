package com.callebex.socialmedia.refactor.ui.notification;

public final class NotificationViewModelFactory implements aa.a_2 {
  /**
   * Builds a new view model on every call; nothing is cached.
   */
  public static NotificationViewModel newInstance() {
    return new NotificationViewModel();
  }
}
