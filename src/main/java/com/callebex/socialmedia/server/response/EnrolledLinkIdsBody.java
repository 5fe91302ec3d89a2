package com.callebex.socialmedia.server.response;

import java.util.Set;

import x8.c_2;

public class EnrolledLinkIdsBody {
    @c_2("autoPost")
    public boolean autoPost;
    @c_2("enrolledLinkIds")
    public Set<Long> enrolledLinkIds;

    /**
     * Stores the caller's own set, so later changes to that set show up here.
     */
    public EnrolledLinkIdsBody(boolean autoPost, Set<Long> enrolledLinkIds) {
        this.autoPost = autoPost;
        this.enrolledLinkIds = enrolledLinkIds;
    }
}
