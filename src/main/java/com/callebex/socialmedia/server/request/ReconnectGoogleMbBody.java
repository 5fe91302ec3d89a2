package com.callebex.socialmedia.server.request;

import x8.c_2;

/**
 * Immutable request body carrying only the link id to reconnect.
 */
public final class ReconnectGoogleMbBody {
    @c_2("linkId")
    private final long linkId;

    public ReconnectGoogleMbBody(long linkId) {
        this.linkId = linkId;
    }

    public final long getLinkId() {
        return this.linkId;
    }
}
