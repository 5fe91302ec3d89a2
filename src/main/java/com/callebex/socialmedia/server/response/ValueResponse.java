/*
 * Holds the single string that Gson reads from a JSON "value" key.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class ValueResponse {

    @SerializedName("value")
    public String value;
}
