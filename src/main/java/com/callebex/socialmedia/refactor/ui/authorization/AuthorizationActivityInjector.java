package com.callebex.socialmedia.refactor.ui.authorization;

/**
 * Implemented by the object generatedComponent() returns; inject() casts that result to this type.
 */
public interface AuthorizationActivityInjector {
    void injectAuthorizationActivity(AuthorizationActivity activity);
}
