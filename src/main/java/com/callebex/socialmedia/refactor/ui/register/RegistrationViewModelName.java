package com.callebex.socialmedia.refactor.ui.register;

/**
 * Supplies the fully qualified RegistrationViewModel class name used as its view-model key.
 */
public final class RegistrationViewModelName {
    public static String viewModelName() {
        return "com.callebex.socialmedia.refactor.ui.register.RegistrationViewModel";
    }
}
