/*
 * Target type for the cast in injectIfNeeded, which injects a RegistrationVerifyFragment.
 */
package com.callebex.socialmedia.refactor.ui.register.verify;

public interface RegistrationVerifyInjector {
    void inject(RegistrationVerifyFragment frag);
}
