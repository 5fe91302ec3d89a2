package com.callebex.socialmedia.server.response.locations.googlelocation;

import java.util.List;

import x8.c_2;

/**
 * Each field stays null until set or filled from data, so check getters for null before chaining
 * into nested objects.
 */
public final class GoogleLocation {

    @c_2("name")
    private String name;

    @c_2("title")
    private String title;

    /**
     * A single object despite the plural name; it holds only a primary phone, which may itself be
     * null.
     */
    @c_2("phoneNumbers")
    private PhoneNumber phoneNumbers;

    @c_2("serviceArea")
    private ServiceArea serviceArea;

    public static final class PhoneNumber {
        @c_2("primaryPhone")
        private String primaryPhone;

        public final String getPrimaryPhone() {
            return primaryPhone;
        }

        public final void setPrimaryPhone(String primaryPhone) {
            this.primaryPhone = primaryPhone;
        }
    }

    public static final class ServiceArea {
        @c_2("businessType")
        private String businessType;
        @c_2("places")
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
             * Null until set, not an empty list, so check it before iterating.
             */
            @c_2("placeInfos")
            private List<PlaceInfos> placeInfos;

            public final List<PlaceInfos> getPlaceInfos() {
                return placeInfos;
            }

            public final void setPlaceInfos(List<PlaceInfos> placeInfos) {
                this.placeInfos = placeInfos;
            }

            public static final class PlaceInfos {
                @c_2("placeId")
                private String placeId;
                /**
                 * The Java field is called name but is tagged "placeName"; getName and setName
                 * work on that value.
                 */
                @c_2("placeName")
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
