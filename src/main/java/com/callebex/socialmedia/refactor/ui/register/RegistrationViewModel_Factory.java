/*
 * Creates a new RegistrationViewModel from the given RegistrationService on each call, with no
 * caching.
 */
package com.callebex.socialmedia.refactor.ui.register;

import app.api.RegistrationService;

public final class RegistrationViewModel_Factory {
    public static RegistrationViewModel newInstance(RegistrationService registrationService) {
        return new RegistrationViewModel(registrationService);
    }
}
