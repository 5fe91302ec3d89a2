package com.callebex.socialmedia.refactor.ui.register.requested;

/**
 * Supplies the fully qualified RegistrationRequestedViewModel class name, returned as its
 * view-model key.
 */
public final class RegistrationRequestedViewModelName {
  public static String viewModelName() {
    return "com.callebex.socialmedia.refactor.ui.register.requested.RegistrationRequestedViewModel";
  }
}
