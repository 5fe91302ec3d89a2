/*
 * Static factory that builds an AddAccountViewModel by passing the PublisherService and
 * CookieManager straight to its constructor, with no checks of its own.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add;

import javax.inject.Provider;

import android.webkit.CookieManager;

import app.api.PublisherService;

public final class AddAccountViewModelProvider {

    public static AddAccountViewModel get(PublisherService publisherService, CookieManager cookieManager) {
        return new AddAccountViewModel(publisherService, cookieManager);
    }
}
