package com.callebex.socialmedia.refactor.ui.notification;

public interface NotificationLandingFragmentInjector {
  /**
   * The object returned by generatedComponent() is cast to this type for fragment injection.
   */
  void injectFragment(NotificationLandingFragment notificationLandingFragment);
}
