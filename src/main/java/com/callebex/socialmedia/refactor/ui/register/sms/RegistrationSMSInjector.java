/*
 * The fragment's generated component is cast to this type to inject RegistrationSMSFragment.
 */
package com.callebex.socialmedia.refactor.ui.register.sms;

public interface RegistrationSMSInjector {
    void inject(RegistrationSMSFragment frag);
}
