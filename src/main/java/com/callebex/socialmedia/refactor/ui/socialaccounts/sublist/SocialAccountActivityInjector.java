package com.callebex.socialmedia.refactor.ui.socialaccounts.sublist;

/**
 * The object from generatedComponent() must implement this, or the cast in inject() fails.
 */
public interface SocialAccountActivityInjector {
    void injectSocialAccountActivity(SocialAccountActivity activity);
}
