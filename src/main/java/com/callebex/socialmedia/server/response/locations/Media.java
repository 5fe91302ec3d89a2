package com.callebex.socialmedia.server.response.locations;

import java.util.Objects;

import org.parceler.Parcel;

import x8.c_2;

/**
 * Parcelled through Media$$Parcelable. Any field added here must also be written and read there,
 * in the same order on both sides.
 */
@Parcel
public class Media {

    @c_2("name")
    public String name;
    @c_2("mediaFormat")
    public String mediaFormat;
    @c_2("locationAssociation")
    public LocationAssociation locationAssociation;
    @c_2("googleUrl")
    public String googleUrl;
    @c_2("thumbnailUrl")
    public String thumbnailUrl;
    @c_2("createTime")
    public String createTime;
    @c_2("dimensions")
    public Dimensions dimensions;
    @c_2("insights")
    public Insights insights;

    @Parcel
    public static class LocationAssociation {

        @c_2("category")
        public CategoryEnum category;
    }

    @Parcel
    public static class Dimensions {

        @c_2("widthPixels")
        public int widthPixels;
        @c_2("heightPixels")
        public int heightPixels;
    }

    @Parcel
    public static class Insights {

        @c_2("viewCount")
        public String viewCount;
    }

    public enum CategoryEnum {
        COVER,
        PROFILE
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        final Media media = (Media) obj;
        // LocationAssociation, Dimensions and Insights declare no equals, so these three fields
        // compare by reference, not by content.
        return Objects.equals(this.name, media.name) &&
                Objects.equals(this.mediaFormat, media.mediaFormat) &&
                Objects.equals(this.locationAssociation, media.locationAssociation) &&
                Objects.equals(this.googleUrl, media.googleUrl) &&
                Objects.equals(this.thumbnailUrl, media.thumbnailUrl) &&
                Objects.equals(this.createTime, media.createTime) &&
                Objects.equals(this.dimensions, media.dimensions) &&
                Objects.equals(this.insights, media.insights);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, mediaFormat, locationAssociation, googleUrl, thumbnailUrl, createTime, dimensions,
                insights);
    }

    /**
     * Needs a non-null locationAssociation. A null category gives false.
     */
    public boolean isProfile() {
        return CategoryEnum.PROFILE.equals(locationAssociation.category);
    }
}
