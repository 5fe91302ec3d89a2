package com.callebex.socialmedia.server.response;

import java.util.Set;

import x8.a_2;
import x8.c_2;

public class FacebookResponse {
    @a_2
    @c_2("errorOccured")
    public boolean errorOccured;

    @c_2("shouldLogout")
    public boolean shouldLogout;

    /**
     * A Set, so repeated link ids collapse to one.
     */
    @c_2("socialMediaLinkIds")
    public Set<Long> socialMediaLinkIds;
}
