/*
 * Top-level Gson wrapper whose locations array becomes a list of GoogleLocation; the list stays
 * null when the key is missing.
 */
package com.callebex.socialmedia.server.response.locations.googlelocation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class GoogleLocationResponse {

    @SerializedName("locations")
    private List<GoogleLocation> locations;

    public final List<GoogleLocation> getLocations() {
        return locations;
    }

    public final void setLocations(List<GoogleLocation> locations) {
        this.locations = locations;
    }
}
