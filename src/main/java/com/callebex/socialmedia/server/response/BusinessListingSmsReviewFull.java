/*
 * Holds a text value alongside a defaultText value, both bound by Gson to JSON keys of the same
 * name.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class BusinessListingSmsReviewFull {
    @SerializedName("text")
    public String text;
    @SerializedName("defaultText")
    public String defaultText;
}
