/*
 * Immutable request body holding one link id, which Gson serializes under the JSON key linkId.
 */
package com.callebex.socialmedia.server.request;

import com.google.gson.annotations.SerializedName;

public final class ReconnectGoogleMbBody {
    @SerializedName("linkId")
    private final long linkId;

    public ReconnectGoogleMbBody(long linkId) {
        this.linkId = linkId;
    }

    public final long getLinkId() {
        return this.linkId;
    }
}
