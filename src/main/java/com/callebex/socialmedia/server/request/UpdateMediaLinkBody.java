package com.callebex.socialmedia.server.request;

import x8.c_2;

/**
 * Immutable request body whose only field is the isRemoval flag.
 */
public final class UpdateMediaLinkBody {
    @c_2("isRemoval")
    private final boolean isRemoval;

    public UpdateMediaLinkBody(boolean isRemoval) {
        this.isRemoval = isRemoval;
    }

    public final boolean isRemoval() {
        return this.isRemoval;
    }
}
