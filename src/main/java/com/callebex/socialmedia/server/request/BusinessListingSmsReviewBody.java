/*
 * Immutable request body carrying a single listing URL, which Gson serializes under the JSON key
 * listingUrl.
 */
package com.callebex.socialmedia.server.request;

import com.google.gson.annotations.SerializedName;

public final class BusinessListingSmsReviewBody {
    @SerializedName("listingUrl")
    private final String listingUrl;

    public BusinessListingSmsReviewBody(String listingUrl) {
        this.listingUrl = listingUrl;
    }

    public final String getListingUrl() {
        return this.listingUrl;
    }
}
