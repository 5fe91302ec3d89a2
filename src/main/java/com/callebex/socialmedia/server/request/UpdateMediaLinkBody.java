/*
 * Immutable request body with a single boolean, which Gson serializes as isRemoval. The getter
 * returns that same value.
 */
package com.callebex.socialmedia.server.request;

import com.google.gson.annotations.SerializedName;

public final class UpdateMediaLinkBody {
    @SerializedName("isRemoval")
    private final boolean isRemoval;

    public UpdateMediaLinkBody(boolean isRemoval) {
        this.isRemoval = isRemoval;
    }

    public final boolean isRemoval() {
        return this.isRemoval;
    }
}
