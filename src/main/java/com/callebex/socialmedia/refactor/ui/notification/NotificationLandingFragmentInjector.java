package com.callebex.socialmedia.refactor.ui.notification;

public interface NotificationLandingFragmentInjector {
  /**
   * The object returned by z() is cast to this type for fragment injection.
   */
  void injectFragment(NotificationLandingFragment notificationLandingFragment);
}
