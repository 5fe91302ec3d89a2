/*
 * Returns RegistrationViewModelName's string, passing it through checkNotNullFromProvides so a
 * null fails immediately.
 */
package com.callebex.socialmedia.refactor.ui.register;

public final class RegistrationViewModelKey {
    public static String viewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RegistrationViewModelName.viewModelName());
    }
}
