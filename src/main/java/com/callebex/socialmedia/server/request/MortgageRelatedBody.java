/*
 * Immutable request body pairing a link id with a true or false mortgage-related flag. Gson maps
 * the two fields to the JSON keys linkId and isMortgageRelated.
 */
package com.callebex.socialmedia.server.request;

import com.google.gson.annotations.SerializedName;

public final class MortgageRelatedBody {
    @SerializedName("linkId")
    private final long linkId;
    @SerializedName("isMortgageRelated")
    private final boolean isMortgageRelated;

    public MortgageRelatedBody(long linkId, boolean isMortgageRelated) {
        this.linkId = linkId;
        this.isMortgageRelated = isMortgageRelated;
    }

    public final long getLinkId() {
        return this.linkId;
    }

    public final boolean isMortgageRelated() {
        return this.isMortgageRelated;
    }
}
