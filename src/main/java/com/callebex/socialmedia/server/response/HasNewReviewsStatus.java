/*
 * Holds one flag, hasNewReviews, read from JSON by Gson.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class HasNewReviewsStatus {
    @SerializedName("hasNewReviews")
    public boolean hasNewReviews;
}
