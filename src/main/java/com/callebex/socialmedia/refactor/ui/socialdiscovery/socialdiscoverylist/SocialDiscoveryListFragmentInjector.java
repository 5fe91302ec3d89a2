package com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist;

/**
 * The object from generatedComponent() must implement this, or the cast in inject() fails.
 */
public interface SocialDiscoveryListFragmentInjector {
    void injectSocialDiscoveryListFragment(SocialDiscoveryListFragment fragment);
}
