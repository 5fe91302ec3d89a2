package com.callebex.socialmedia.refactor.ui.socialdiscovery;

/**
 * The object from generatedComponent() must implement this, or the cast in inject() fails.
 */
public interface SocialDiscoveryActivityInjector {
    void injectSocialDiscoveryActivity(SocialDiscoveryActivity activity);
}
