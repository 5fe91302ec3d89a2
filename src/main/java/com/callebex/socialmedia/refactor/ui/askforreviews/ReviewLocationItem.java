/*
 * Wraps a social link and an optional business location for display. The getters walk the
 * location's nested fields and return null as soon as one is missing; only the name falls back to
 * the social link.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews;

import com.callebex.socialmedia.server.response.SocialLink;
import com.callebex.socialmedia.server.response.locations.MyBusinessLocation;

public class ReviewLocationItem {
    private SocialLink socialLink;
    /**
     * Reads socialLink.linkId immediately, so a null socialLink throws NullPointerException;
     * myBusinessLocation may be null.
     */
    public ReviewLocationItem(final SocialLink socialLink, final MyBusinessLocation myBusinessLocation) {
        this.linkId = socialLink.linkId;
        this.socialLink = socialLink;
        this.location = myBusinessLocation;
    }
    /**
     * Copied from the social link once at construction and never changed.
     */
    final long linkId;
    MyBusinessLocation location;

    public String getAddress() {
        if (location != null) {
            if (location.locationsData != null) {
                if (location.locationsData.location != null) {
                    return location.locationsData.location.readableAddress();
                }
            }
        }
        return null;
    }

    /**
     * Returns the location's name when the whole chain is present. Otherwise it falls back to the
     * social link's representable name instead of null.
     */
    public String getName() {
        if (location != null) {
            if (location.locationsData != null) {
                if (location.locationsData.location != null) {
                    return location.locationsData.location.locationName;
                }
            }
        }
        return socialLink.getRepresentableName();
    }

    /**
     * Needs only location and locationsData; the inner location object is not checked here.
     */
    public String getAvatar() {
        if (location != null) {
            if (location.locationsData != null) {
                return location.locationsData.findAvatar();
            }
        }
        return null;
    }

    /**
     * Returns null if location, locationsData, the inner location, its metadata or the URL itself
     * is missing.
     */
    public String getNewReviewUrl() {
        if (location != null) {
            if (location.locationsData != null) {
                if (location.locationsData.location != null) {
                    if (location.locationsData.location.metadata != null) {
                        if (location.locationsData.location.metadata.newReviewUrl != null) {
                            return location.locationsData.location.metadata.newReviewUrl;
                        }
                    }
                }
            }
        }
        return null;
    }
}
