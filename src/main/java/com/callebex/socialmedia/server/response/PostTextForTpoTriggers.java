/*
 * Gson-mapped holder for a text string and a hasTriggers flag.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class PostTextForTpoTriggers {

    @SerializedName("text")
    public String text;

    @SerializedName("hasTriggers")
    public boolean hasTriggers;
}
