/*
 * Holds two flags read from JSON by Gson: hasNewMessages and hasOpen.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class HasNewMessagesStatus {
    @SerializedName("hasNewMessages")
    public boolean hasNewMessages;

    @SerializedName("hasOpen")
    public boolean hasOpen;
}
