/*
 * Models one business location as parsed from JSON, with each field bound to a key through Gson's
 * SerializedName and small nested value types for address, hours, dates, categories, service area
 * and other details. Every class carries the @Parcel mark and has a matching wrapper class that
 * reads and assigns its public fields directly when moving it through an Android Parcel. The
 * display helpers on Location turn possibly missing data into text, using "-" for absent values.
 * equals and hashCode give value equality over a chosen subset of fields.
 */
package com.callebex.socialmedia.server.response.locations;

import android.text.TextUtils;

import java.util.List;
import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * The wrapper writes and reads these fields in its own fixed order, not in the declaration order
 * below.
 */
@Parcel
public class Location {

    /**
     * Gson fills each field from the JSON key in its SerializedName, and the parcel wrapper reads
     * and assigns it by name. Renaming a field therefore means editing the wrapper too, while the
     * key keeps JSON parsing unchanged.
     */
    @SerializedName(value = "metadata")
    public Metadata metadata;

    @SerializedName(value = "address")
    public Address address;

    @SerializedName(value = "primaryCategory")
    public PrimaryCategory primaryCategory;

    @SerializedName(value = "websiteUrl")
    public String websiteUrl;

    @SerializedName(value = "primaryPhone")
    public String primaryPhone;

    @SerializedName(value = "serviceArea")
    public ServiceArea serviceArea;

    @SerializedName(value = "profile")
    public Profile profile;

    @SerializedName(value = "specialHours")
    public SpecialHours specialHours;

    @SerializedName(value = "name")
    public String name;

    @SerializedName(value = "regularHours")
    public RegularHours regularHours;

    @SerializedName(value = "latlng")
    public Latlng latlng;

    /**
     * Each additional category reuses the PrimaryCategory type, so the same display and parcel
     * code serves both.
     */
    @SerializedName(value = "additionalCategories")
    public List<PrimaryCategory> additionalCategories;

    @SerializedName(value = "locationName")
    public String locationName;

    @SerializedName(value = "locationState")
    public LocationState locationState;

    @SerializedName(value = "openInfo")
    public OpenInfo openInfo;

    @SerializedName(value = "locationKey")
    public LocationKey locationKey;

    @SerializedName(value = "languageCode")
    public String languageCode;

    /**
     * The wrapper's read builds an empty Location with this constructor and then assigns every
     * field.
     */
    public Location() {

    }

    /**
     * Builds a one-line address: the address lines joined by single spaces, then locality,
     * administrativeArea, postalCode and regionCode, each prefixed with ", " and left out when
     * empty. Lines L1 and L2 with locality C, area S, postal code P and region R give "L1 L2, C,
     * S, P, R". Without lines the result starts with the separator, so locality C alone gives ",
     * C".
     */
    public String readableAddress() {

        StringBuilder sb = new StringBuilder();
        // No address gives an empty string, not the "-" placeholder the other helpers use.
        if(address == null) {
            return "";
        }

        if(address.addressLines != null && !address.addressLines.isEmpty()) {

            for (int i = 0; i < address.addressLines.size(); i++) {
                // Lines are separated by one space, with none before the first.
                if(i > 0) {
                    sb.append(" ");
                }
                sb.append(address.addressLines.get(i));
            }
        }

        // TextUtils.isEmpty is true for null and for a zero-length string, so both kinds of
        // missing part are skipped.
        if (!TextUtils.isEmpty(address.locality)) {
            sb.append(", ").append(address.locality);
        }

        if (!TextUtils.isEmpty(address.administrativeArea)) {
            sb.append(", ").append(address.administrativeArea);
        }

        if (!TextUtils.isEmpty(address.postalCode)) {
            sb.append(", ").append(address.postalCode);
        }

        if (!TextUtils.isEmpty(address.regionCode)) {
            sb.append(", ").append(address.regionCode);
        }

        return sb.toString();
    }

    /**
     * Returns the place names one per line, or "-" when serviceArea, its places or the placeInfos
     * list is null or the list has no entries. Places named A and B give A, a newline, then B.
     */
    public String readableServiceAreas() {

        if(serviceArea == null || serviceArea.places == null || serviceArea.places.placeInfos == null || serviceArea.places.placeInfos.size() == 0) {
            return "-";
        }
        StringBuilder sb = new StringBuilder();

        for (int i=0; i<serviceArea.places.placeInfos.size(); i++) {
            if(i > 0) {
                sb.append("\n");
            }
            sb.append(serviceArea.places.placeInfos.get(i).name);
        }

        return sb.toString();
    }

    /**
     * Returns each additional category's displayName on its own line, or "-" when the list is null
     * or empty. A single entry yields just its name with no newline.
     */
    public String getAdditionalCategories() {

        if(additionalCategories == null || additionalCategories.isEmpty()) {
            return "-";
        }

        StringBuilder sb = new StringBuilder();
        for (int i=0; i<additionalCategories.size(); i++) {
            if(i > 0) {
                sb.append("\n");
            }
            sb.append(additionalCategories.get(i).displayName);
        }
        return sb.toString();
    }

    /**
     * Returns "-" when there is no profile or its description is null or empty; otherwise returns
     * the description as is.
     */
    public String getDescription() {

        if (profile == null || TextUtils.isEmpty(profile.description)) {
            return "-";
        }

        return profile.description;
    }

    /**
     * A missing locationState counts as not verified.
     */
    public boolean isVerified() {
        return locationState != null && locationState.isVerified;
    }

    /**
     * A null or empty phone becomes the "-" placeholder; any other value is returned as is.
     */
    public String getPrimaryPhone() {
        if (TextUtils.isEmpty(primaryPhone)) {
            return "-";
        }
        return primaryPhone;
    }

    /**
     * Follows the same placeholder rule as the phone.
     */
    public String getWebsiteUrl() {
        if (TextUtils.isEmpty(websiteUrl)) {
            return "-";
        }
        return websiteUrl;
    }

    /**
     * Holds the map and review URLs. equals compares both strings, and hashCode hashes the same
     * two, so equal objects hash alike.
     */
    @Parcel
    public static class Metadata {

        @SerializedName(value = "mapsUrl")
        public String mapsUrl;

        @SerializedName(value = "newReviewUrl")
        public String newReviewUrl;


        public Metadata() {

        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Metadata metadata = (Metadata) o;
            return Objects.equals(mapsUrl, metadata.mapsUrl) && Objects.equals(newReviewUrl, metadata.newReviewUrl);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mapsUrl, newReviewUrl);
        }
    }


    /**
     * Declares no constructor, so the implicit no-argument one serves both Gson and the wrapper's
     * read. equals compares all six fields, including addressLines element by element through
     * List.equals.
     */
    @Parcel
    public static class Address {

        @SerializedName(value = "regionCode")
        public String regionCode;

        @SerializedName(value = "languageCode")
        public String languageCode;

        @SerializedName(value = "postalCode")
        public String postalCode;

        @SerializedName(value = "administrativeArea")
        public String administrativeArea;

        @SerializedName(value = "locality")
        public String locality;

        @SerializedName(value = "addressLines")
        public List<String> addressLines;


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Address address = (Address) o;
            return Objects.equals(regionCode, address.regionCode) && Objects.equals(languageCode, address.languageCode) && Objects.equals(postalCode, address.postalCode) && Objects.equals(administrativeArea, address.administrativeArea) && Objects.equals(locality, address.locality) && Objects.equals(addressLines, address.addressLines);
        }

        @Override
        public int hashCode() {
            return Objects.hash(regionCode, languageCode, postalCode, administrativeArea, locality, addressLines);
        }
    }


    /**
     * Two categories are equal when displayName and categoryId match, whether or not they are the
     * same object.
     */
    @Parcel
    public static class PrimaryCategory {

        @SerializedName(value = "displayName")
        public String displayName;

        @SerializedName(value = "categoryId")
        public String categoryId;



        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PrimaryCategory that = (PrimaryCategory) o;
            return Objects.equals(displayName, that.displayName) && Objects.equals(categoryId, that.categoryId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(displayName, categoryId);
        }
    }


    /**
     * Equality and hash rest on description alone.
     */
    @Parcel
    public static class Profile {


        @SerializedName(value = "description")
        public String description;

        public Profile() {

        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Profile profile = (Profile) o;
            return Objects.equals(description, profile.description);
        }

        @Override
        public int hashCode() {
            return Objects.hash(description);
        }
    }


    /**
     * Equality compares the periods lists entry by entry; two null lists count as equal.
     */
    @Parcel
    public static class SpecialHours {

        @SerializedName(value = "specialHourPeriods")
        public List<SpecialHourPeriod> specialHourPeriods = null;


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SpecialHours that = (SpecialHours) o;
            return Objects.equals(specialHourPeriods, that.specialHourPeriods);
        }

        @Override
        public int hashCode() {
            return Objects.hash(specialHourPeriods);
        }
    }


    /**
     * Dates are nested Date objects compared by value, while times are plain strings. isClosed is
     * a primitive and so defaults to false.
     */
    @Parcel
    public static class SpecialHourPeriod {


        @SerializedName(value = "startDate")
        public Date startDate;

        @SerializedName(value = "openTime")
        public String openTime;

        @SerializedName(value = "endDate")
        public Date endDate;

        @SerializedName(value = "closeTime")
        public String closeTime;

        @SerializedName(value = "isClosed")
        public boolean isClosed;



        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SpecialHourPeriod that = (SpecialHourPeriod) o;
            return Objects.equals(startDate, that.startDate) && Objects.equals(openTime, that.openTime) && Objects.equals(endDate, that.endDate) && Objects.equals(closeTime, that.closeTime) && Objects.equals(isClosed, that.isClosed);
        }

        @Override
        public int hashCode() {
            return Objects.hash(startDate, openTime, endDate, closeTime, isClosed);
        }
    }



    /**
     * The parts are Integers, so any of them may be null, which the wrapper preserves with its
     * presence flags.
     */
    @Parcel
    public static class Date {


        @SerializedName(value = "year")
        public Integer year;

        @SerializedName(value = "month")
        public Integer month;

        @SerializedName(value = "day")
        public Integer day;


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Date date = (Date) o;
            return Objects.equals(year, date.year) && Objects.equals(month, date.month) && Objects.equals(day, date.day);
        }

        @Override
        public int hashCode() {
            return Objects.hash(year, month, day);
        }

        /**
         * Prints month/day/year: month m, day d and year y give "m/d/y", and a null part prints as
         * null.
         */
        @Override
        public String toString() {
            return month +  "/" + day + "/" + year;
        }
    }


    /**
     * Equality compares the periods lists entry by entry through each Period's equals.
     */
    @Parcel
    public static class RegularHours {

        @SerializedName(value = "periods")
        public List<Period> periods = null;


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RegularHours that = (RegularHours) o;
            return Objects.equals(periods, that.periods);
        }

        @Override
        public int hashCode() {
            return Objects.hash(periods);
        }
    }


    /**
     * Days and times are kept as the strings received; nothing here parses or checks them.
     */
    @Parcel
    public static class Period {


        @SerializedName(value = "openDay")
        public String openDay;

        @SerializedName(value = "openTime")
        public String openTime;

        @SerializedName(value = "closeDay")
        public String closeDay;

        @SerializedName(value = "closeTime")
        public String closeTime;


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Period period = (Period) o;
            return Objects.equals(openDay, period.openDay) && Objects.equals(openTime, period.openTime) && Objects.equals(closeDay, period.closeDay) && Objects.equals(closeTime, period.closeTime);
        }

        @Override
        public int hashCode() {
            return Objects.hash(openDay, openTime, closeDay, closeTime);
        }
    }


    /**
     * equals and hashCode cover businessType and places, and Places in turn compares its
     * placeInfos list.
     */
    @Parcel
    public static class ServiceArea {

        @SerializedName(value = "businessType")
        public String businessType;

        @SerializedName(value = "places")
        public Places places;


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ServiceArea that = (ServiceArea) o;
            return Objects.equals(businessType, that.businessType) && Objects.equals(places, that.places);
        }

        @Override
        public int hashCode() {
            return Objects.hash(businessType, places);
        }

        /**
         * Equality follows the placeInfos list, element by element.
         */
        @Parcel
        public static class Places {

            @SerializedName(value = "placeInfos")
            public List<PlaceInfos> placeInfos;


            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                Places places = (Places) o;
                return Objects.equals(placeInfos, places.placeInfos);
            }

            @Override
            public int hashCode() {
                return Objects.hash(placeInfos);
            }

            /**
             * readableServiceAreas shows only name, but equality also needs placeId to match.
             */
            @Parcel
            public static class PlaceInfos {

                @SerializedName(value = "name")
                public String name;

                @SerializedName(value = "placeId")
                public String placeId;


                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    PlaceInfos placeInfos = (PlaceInfos) o;
                    return Objects.equals(name, placeInfos.name) && Objects.equals(placeId, placeInfos.placeId);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(name, placeId);
                }
            }
        }
    }


    /**
     * Coordinates are boxed Doubles, so a missing value stays null instead of 0.0; Objects.equals
     * compares them with Double.equals.
     */
    @Parcel
    public static class Latlng {

        @SerializedName(value = "latitude")
        public Double latitude;

        @SerializedName(value = "longitude")
        public Double longitude;



        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Latlng latlng = (Latlng) o;
            return Objects.equals(latitude, latlng.latitude) && Objects.equals(longitude, latlng.longitude);
        }

        @Override
        public int hashCode() {
            return Objects.hash(latitude, longitude);
        }
    }

    /**
     * Identified by requestId alone for equality and hashing.
     */
    @Parcel
    public static class LocationKey {

        @SerializedName(value = "requestId")
        public String requestId;


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            LocationKey that = (LocationKey) o;
            return Objects.equals(requestId, that.requestId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(requestId);
        }
    }

    /**
     * equals and hashCode use status and canReopen only, so two values that differ just in
     * openingDate are equal.
     */
    @Parcel
    public static class OpenInfo {

        @SerializedName(value = "status")
        public String status;

        @SerializedName(value = "canReopen")
        public boolean canReopen;

        @SerializedName(value = "openingDate")
        public Date openingDate;


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            OpenInfo openInfo = (OpenInfo) o;
            return canReopen == openInfo.canReopen && Objects.equals(status, openInfo.status);
        }

        @Override
        public int hashCode() {
            return Objects.hash(status, canReopen);
        }
    }

    /**
     * Holds the flag read by Location.isVerified.
     */
    @Parcel
    public static class LocationState {

        @SerializedName(value = "isVerified")
        public boolean isVerified;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            LocationState that = (LocationState) o;
            return isVerified == that.isVerified;
        }

        @Override
        public int hashCode() {
            return Objects.hash(isVerified);
        }
    }

    /**
     * Compares eleven fields: name, locationName, websiteUrl, primaryPhone, primaryCategory,
     * serviceArea, locationKey, languageCode, address, openInfo and locationState. metadata,
     * profile, specialHours, regularHours, latlng and additionalCategories take no part, so two
     * locations that differ only in those are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Location location = (Location) o;
        return Objects.equals(name, location.name) && Objects.equals(locationName, location.locationName) && Objects.equals(websiteUrl, location.websiteUrl) && Objects.equals(primaryPhone, location.primaryPhone) && Objects.equals(primaryCategory, location.primaryCategory) && Objects.equals(serviceArea, location.serviceArea) && Objects.equals(locationKey, location.locationKey) && Objects.equals(languageCode, location.languageCode) && Objects.equals(address, location.address) && Objects.equals(openInfo, location.openInfo) && Objects.equals(locationState, location.locationState);
    }

    /**
     * Hashes the same eleven fields as equals, so equal locations get equal hashes; adding a field
     * to one means adding it to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(name, locationName, websiteUrl, primaryPhone, primaryCategory, serviceArea, locationKey, languageCode, address, openInfo, locationState);
    }
}
