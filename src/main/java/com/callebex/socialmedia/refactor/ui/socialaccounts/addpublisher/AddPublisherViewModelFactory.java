/*
 * Builds an AddPublisherViewModel from a PublisherService, returning a new instance on each call.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher;

import app.api.PublisherService;

public final class AddPublisherViewModelFactory {
    public static AddPublisherViewModel newInstance(PublisherService publisherService) {
        return new AddPublisherViewModel(publisherService);
    }
}
