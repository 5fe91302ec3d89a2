/*
 * Static factory that builds a FacebookViewModel by passing the EnvService and PublisherService
 * straight to its constructor, with no checks.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add;

import javax.inject.Provider;

import app.api.EnvService;
import app.api.PublisherService;

public final class FacebookViewModelProvider {

    public static FacebookViewModel get(EnvService envService, PublisherService publisherService) {
        return new FacebookViewModel(envService, publisherService);
    }
}
