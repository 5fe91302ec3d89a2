package com.callebex.socialmedia.refactor.ui.authorization.forgotusername;

/**
 * Injects dependencies into {@link ForgotUsernameFragment}.
 */
public interface ForgotUsernameFragmentInjector {
    /**
     * Implemented by the object generatedComponent() returns; inject() casts that result to this type.
     */
    void injectForgotUsernameFragment(ForgotUsernameFragment fragment);
}
