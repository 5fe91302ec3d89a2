/*
 * Gson-mapped response holding an error flag, a logout flag and a set of social media link ids.
 */
package com.callebex.socialmedia.server.response;

import java.util.Set;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FacebookResponse {
    @Expose
    @SerializedName("errorOccured")
    public boolean errorOccured;

    @SerializedName("shouldLogout")
    public boolean shouldLogout;

    @SerializedName("socialMediaLinkIds")
    public Set<Long> socialMediaLinkIds;
}
