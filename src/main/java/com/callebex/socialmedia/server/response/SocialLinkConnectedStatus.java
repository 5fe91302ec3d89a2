/*
 * Gson-mapped pair of hasConnected and hasDisconnected flags; both are false when a key is
 * missing.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class SocialLinkConnectedStatus {
    @SerializedName("hasConnected")
    public boolean hasConnected;
    @SerializedName("hasDisconnected")
    public boolean hasDisconnected;
}
