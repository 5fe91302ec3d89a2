package com.callebex.socialmedia.refactor.ui.socialwizard.socialconnection;

public interface SocialConnectionFragmentInjector {
    /**
     * The object returned by generatedComponent() must implement this, or HiltSocialConnectionFragment.inject
     * throws ClassCastException.
     */
    void inject(SocialNetworkConnectionFragment FragmentClassName);
}
