package com.callebex.socialmedia.refactor.ui.socialaccounts.sublist;

/**
 * The object from z() must implement this, or the cast in inject() fails.
 */
public interface SocialAccountsSublistFragmentInjector {
    void injectSocialAccountsSublistFragment(SocialAccountsSublistFragment fragment);
}
