package com.callebex.socialmedia.refactor.ui.publisher;

public interface PublisherMenuFragmentInjector {
    /**
     * The component from Hilt_PublisherMenuFragment.generatedComponent() is cast to this before injecting.
     */
    void injectPublisherMenuFragment(PublisherMenuFragment fragment);
}
