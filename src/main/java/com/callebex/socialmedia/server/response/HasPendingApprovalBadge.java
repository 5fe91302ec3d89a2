/*
 * Holds one flag, hasPendingApproval, read from JSON by Gson.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class HasPendingApprovalBadge {
    @SerializedName("hasPendingApproval")
    public boolean hasPendingApproval;
}
