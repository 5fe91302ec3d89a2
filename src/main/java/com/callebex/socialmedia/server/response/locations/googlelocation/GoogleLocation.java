/*
 * Gson maps each location record's JSON onto this holder by the @SerializedName keys, so a Java
 * field name can differ from its JSON key. The nested static classes mirror the nested objects: a
 * phone block, and a service area holding a business type and a list of places. Getters hand back
 * the stored references and setters replace them without checks. Any key missing from the JSON
 * leaves its field null, so callers walking the nested chain must test each level.
 */
package com.callebex.socialmedia.server.response.locations.googlelocation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class GoogleLocation {

    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;

    /**
     * A single PhoneNumber object despite the plural key; only primaryPhone is read from it.
     */
    @SerializedName("phoneNumbers")
    private PhoneNumber phoneNumbers;

    @SerializedName("serviceArea")
    private ServiceArea serviceArea;

    public static final class PhoneNumber {
        @SerializedName("primaryPhone")
        private String primaryPhone;

        public final String getPrimaryPhone() {
            return primaryPhone;
        }

        public final void setPrimaryPhone(String primaryPhone) {
            this.primaryPhone = primaryPhone;
        }
    }

    public static final class ServiceArea {
        @SerializedName("businessType")
        private String businessType;
        @SerializedName("places")
        private Places places;

        public final String getBusinessType() {
            return businessType;
        }

        public final Places getPlaces() {
            return places;
        }

        public final void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public final void setPlaces(Places places) {
            this.places = places;
        }

        public static final class Places {

            /**
             * Null when placeInfos is absent, and empty when the JSON array is empty.
             */
            @SerializedName("placeInfos")
            private List<PlaceInfos> placeInfos;

            public final List<PlaceInfos> getPlaceInfos() {
                return placeInfos;
            }

            public final void setPlaceInfos(List<PlaceInfos> placeInfos) {
                this.placeInfos = placeInfos;
            }

            /**
             * One entry of the places array, carrying a place id and its display name.
             */
            public static final class PlaceInfos {
                @SerializedName("placeId")
                private String placeId;
                /**
                 * The JSON key placeName fills the field name, so getName and setName use the Java
                 * name while the JSON uses placeName.
                 */
                @SerializedName("placeName")
                private String name;

                public final String getName() {
                    return name;
                }

                public final String getPlaceId() {
                    return placeId;
                }

                public final void setName(String name) {
                    this.name = name;
                }

                public final void setPlaceId(String placeId) {
                    this.placeId = placeId;
                }
            }
        }
    }


    public final String getName() {
        return name;
    }

    public final String getTitle() {
        return title;
    }

    public final PhoneNumber getPhoneNumbers() {
        return phoneNumbers;
    }

    public final ServiceArea getServiceArea() {
        return serviceArea;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setPhoneNumbers(PhoneNumber phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public final void setServiceArea(ServiceArea serviceArea) {
        this.serviceArea = serviceArea;
    }
}
