/*
 * Mutable holder for one text value, which Gson binds to the JSON key text.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class BusinessListingSmsReview {
    @SerializedName("text")
    public String text;

    public BusinessListingSmsReview(String text) {
        this.text = text;
    }
}
