/*
 * Declares the one method that injects dependencies into a RegistrationFragment.
 */
package com.callebex.socialmedia.refactor.ui.register;

public interface RegistrationFragmentInjector {
    void injectFragment(RegistrationFragment registrationFragment);
}
