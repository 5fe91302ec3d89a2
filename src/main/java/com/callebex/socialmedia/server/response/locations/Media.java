/*
 * Holds one media item of a location as parsed by Gson, with each field bound to the JSON key in
 * its @SerializedName. Nested types hold the location association, the pixel dimensions and the
 * view insights. The $$Parcelable wrappers in this package read and write these public fields
 * directly, so every field here must stay accessible to them. Equality and hashing cover all eight
 * top-level fields, and isProfile reports whether the association's category is PROFILE.
 */
package com.callebex.socialmedia.server.response.locations;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Media {

    @SerializedName("name")
    public String name;
    @SerializedName("mediaFormat")
    public String mediaFormat;
    @SerializedName("locationAssociation")
    public LocationAssociation locationAssociation;
    @SerializedName("googleUrl")
    public String googleUrl;
    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("dimensions")
    public Dimensions dimensions;
    @SerializedName("insights")
    public Insights insights;

    @Parcel
    public static class LocationAssociation {

        @SerializedName("category")
        public CategoryEnum category;
    }

    @Parcel
    public static class Dimensions {

        @SerializedName("widthPixels")
        public int widthPixels;
        @SerializedName("heightPixels")
        public int heightPixels;
    }

    @Parcel
    public static class Insights {

        /**
         * The count is typed as a String, so callers have to parse it before doing any arithmetic.
         */
        @SerializedName("viewCount")
        public String viewCount;
    }

    /**
     * Categories are parcelled by constant name, so renaming COVER or PROFILE changes what older
     * parcels decode to.
     */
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
        // Hashing uses the same eight fields as equals, so equal objects get equal hash codes.
        return Objects.hash(name, mediaFormat, locationAssociation, googleUrl, thumbnailUrl, createTime, dimensions,
                insights);
    }

    /**
     * locationAssociation must be non-null, or this throws NullPointerException. A null category
     * gives false, because PROFILE.equals(null) is false.
     */
    public boolean isProfile() {
        return CategoryEnum.PROFILE.equals(locationAssociation.category);
    }
}
