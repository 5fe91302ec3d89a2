package com.callebex.socialmedia.refactor.ui.socialaccounts.requests;

/**
 * The object from generatedComponent() must implement this, or the cast in inject() fails.
 */
public interface PublisherRequestListFragmentInjector {
    void injectPublisherRequestListFragment(PublisherRequestListFragment fragment);
}
