/*
 * Creates a SocialAccountsViewModel from a PublisherService and a PostService, making a new
 * instance each time.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.main;

import app.api.PostService;
import app.api.PublisherService;

public final class SocialAccountsViewModelFactory {

    public static SocialAccountsViewModel newInstance(PublisherService publisherService,PostService postService) {
        return new SocialAccountsViewModel(publisherService,postService);
    }
}
