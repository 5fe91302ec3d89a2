/*
 * Creates a new RegistrationRequestedViewModel from the given RegistrationService on each call,
 * with no caching.
 */
package com.callebex.socialmedia.refactor.ui.register.requested;

import app.api.RegistrationService;

public final class RegistrationRequestedViewModel_Factory {
  public static RegistrationRequestedViewModel newInstance(RegistrationService registrationService) {
    return new RegistrationRequestedViewModel(registrationService);
  }
}
