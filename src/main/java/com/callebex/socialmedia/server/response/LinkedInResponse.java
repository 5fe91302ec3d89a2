/*
 * Gson-mapped token reply holding the access_token and expires_in values.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class LinkedInResponse {
    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("expires_in")
    public long expiresIn;
}
