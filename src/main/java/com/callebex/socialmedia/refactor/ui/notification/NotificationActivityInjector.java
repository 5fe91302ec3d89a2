package com.callebex.socialmedia.refactor.ui.notification;

public interface NotificationActivityInjector {
  /**
   * The object returned by generatedComponent() is cast to this type before injecting.
   */
  void injectActivity(NotificationActivity notificationActivity);
}
