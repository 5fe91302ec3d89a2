/*
 * Pairs a numeric linkId with the LocationsData that Gson reads from the JSON key raw, plus a
 * local alreadyAdded flag. getListingUrl walks down to location.metadata.newReviewUrl. Equality
 * uses only linkId and locationsData.
 */
package com.callebex.socialmedia.server.response.locations;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Parcel
public class MyBusinessLocation {
    @SerializedName("linkId")
    public long linkId;
    @SerializedName("raw")
    public LocationsData locationsData;
    @Expose(serialize = false, deserialize = false)
    public boolean alreadyAdded = false;

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final MyBusinessLocation myBusinessLocation = (MyBusinessLocation) obj;
        return Objects.equals(this.linkId, myBusinessLocation.linkId) &&
                Objects.equals(this.locationsData, myBusinessLocation.locationsData);
    }

    @Override
    public int hashCode() {
        return Objects.hash(linkId, locationsData);
    }

    /**
     * Returns null, instead of throwing, when locationsData, its location, its metadata or
     * newReviewUrl is null.
     */
    public String getListingUrl() {
        String url = null;
        if (locationsData != null
                && locationsData.location != null
                && locationsData.location.metadata != null
                && locationsData.location.metadata.newReviewUrl != null) {
            url = locationsData.location.metadata.newReviewUrl;
        }
        return url;
    }
}
