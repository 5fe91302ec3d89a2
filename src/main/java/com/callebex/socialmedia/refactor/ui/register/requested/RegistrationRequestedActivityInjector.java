/*
 * Declares the one method that injects dependencies into a RegistrationRequestedActivity.
 */
package com.callebex.socialmedia.refactor.ui.register.requested;

public interface RegistrationRequestedActivityInjector {
  void injectActivity(RegistrationRequestedActivity registrationRequestedActivity);
}
