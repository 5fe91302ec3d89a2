/*
 * Gson reply carrying only whether new messages exist, with the field marked @Expose.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessagesBadgeResponse {
    @Expose
    @SerializedName("hasNewMessages")
    public boolean hasNewMessages;
}
