package com.callebex.socialmedia.refactor.ui.publisher;

public interface PublisherMenuFragmentInjector {
    /**
     * The component from Hilt_PublisherMenuFragment.z() is cast to this before injecting.
     */
    void injectPublisherMenuFragment(PublisherMenuFragment fragment);
}
