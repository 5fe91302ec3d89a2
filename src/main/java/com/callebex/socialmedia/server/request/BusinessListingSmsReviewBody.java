package com.callebex.socialmedia.server.request;

import x8.c_2;

/**
 * Immutable request body holding one listing URL; null is stored as given.
 */
public final class BusinessListingSmsReviewBody {
    @c_2("listingUrl")
    private final String listingUrl;

    public BusinessListingSmsReviewBody(String listingUrl) {
        this.listingUrl = listingUrl;
    }

    public final String getListingUrl() {
        return this.listingUrl;
    }
}
