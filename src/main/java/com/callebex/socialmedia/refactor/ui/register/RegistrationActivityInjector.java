/*
 * Declares the one method that injects dependencies into a RegistrationActivity.
 */
package com.callebex.socialmedia.refactor.ui.register;

public interface RegistrationActivityInjector {
  void injectActivity(RegistrationActivity registrationActivity);
}
