package com.callebex.socialmedia.refactor.ui.authorization.forgot.entermobile;

/**
 * Injects dependencies into {@link EnterMobileFragment}.
 */
public interface EnterMobileFragmentInjector {
    /**
     * Implemented by the object generatedComponent() returns; inject() casts that result to this type.
     */
    void injectEnterMobileFragment(EnterMobileFragment fragment);
}
