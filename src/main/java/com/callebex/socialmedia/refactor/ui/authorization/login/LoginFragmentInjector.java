package com.callebex.socialmedia.refactor.ui.authorization.login;

/**
 * Injects dependencies into {@link LoginFragment}.
 */
public interface LoginFragmentInjector {
    /**
     * Implemented by the object generatedComponent() returns; inject() casts that result to this type.
     */
    void injectLoginFragment(LoginFragment fragment);
}
