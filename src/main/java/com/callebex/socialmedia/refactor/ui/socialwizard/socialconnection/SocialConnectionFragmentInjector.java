package com.callebex.socialmedia.refactor.ui.socialwizard.socialconnection;

public interface SocialConnectionFragmentInjector {
    /**
     * The object returned by z() must implement this, or HiltSocialConnectionFragment.inject
     * throws ClassCastException.
     */
    void inject(SocialNetworkConnectionFragment FragmentClassName);
}
