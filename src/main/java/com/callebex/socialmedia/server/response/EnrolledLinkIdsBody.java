/*
 * Request body that pairs an auto-post flag with a set of enrolled link ids, which Gson writes as
 * a JSON array.
 */
package com.callebex.socialmedia.server.response;

import java.util.Set;

import com.google.gson.annotations.SerializedName;

public class EnrolledLinkIdsBody {
    @SerializedName("autoPost")
    public boolean autoPost;
    @SerializedName("enrolledLinkIds")
    public Set<Long> enrolledLinkIds;

    public EnrolledLinkIdsBody(boolean autoPost, Set<Long> enrolledLinkIds) {
        this.autoPost = autoPost;
        this.enrolledLinkIds = enrolledLinkIds;
    }
}
