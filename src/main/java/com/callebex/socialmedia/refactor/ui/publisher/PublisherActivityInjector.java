package com.callebex.socialmedia.refactor.ui.publisher;

public interface PublisherActivityInjector {
    /**
     * The component from Hilt_PublisherActivity.generatedComponent() is cast to this before injecting.
     */
    void injectPublisherActivity(PublisherActivity activity);
}
