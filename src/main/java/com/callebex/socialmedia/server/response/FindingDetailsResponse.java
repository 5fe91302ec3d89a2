package com.callebex.socialmedia.server.response;

import java.util.List;

import org.parceler.Parcel;

import x8.c_2;

/**
 * These fields go into a parcel through FindingDetailsResponse$$Parcelable in a fixed order that
 * differs from the order declared here. Adding a field means updating both the write and the read
 * there.
 */
@Parcel
public class FindingDetailsResponse {
    @c_2("isRemoved")
    public boolean isRemoved;
    @c_2("status")
    public Status status;
    @c_2("hasScreenshot")
    public boolean hasScreenshot;
    @c_2("additionalInformation")
    public String additionalInformation;
    /**
     * The annotation value "mediaLink" differs from the field name socialLink.
     */
    @c_2("mediaLink")
    public SocialLink socialLink;
    @c_2("postKey")
    public PostKey postKey;
    @c_2("originalPostDate")
    public long originalPostDate;
    @c_2("contact")
    public Contact contact;
    @c_2("id")
    public long id;
    /**
     * This date is a String, unlike originalPostDate and statusDate, which are longs.
     */
    @c_2("modifiedPostDate")
    public String modifiedPostDate;
    @c_2("issues")
    public List<Issue> issues;
    @c_2("reviewId")
    public int reviewId;
    @c_2("statusDate")
    public long statusDate;


    @Parcel
    public static class Issue {
        @c_2("relatedRegulation")
        public String relatedRegulation;
        @c_2("findingType")
        public String findingType;
        @c_2("id")
        public long id;
    }

    @Parcel
    public static class Status {
        @c_2("correspondingCondition")
        public String correspondingCondition;
        @c_2("id")
        public long id;
        @c_2("status")
        public String status;
    }

    @Parcel
    public static class PostKey {
        @c_2("smAccountId")
        public String smAccountId;
        @c_2("id")
        public String id;
        @c_2("type")
        public String type;
        @c_2("version")
        public int version;
    }

    @Parcel
    public static class Contact {
        @c_2("contactName")
        public String contactName;
        @c_2("nmlsId")
        public long nmlsId;
        @c_2("tpoId")
        public long tpoId;
        @c_2("contactType")
        public String contactType;
        @c_2("genericContactId")
        public long genericContactId;
        @c_2("email")
        public String email;
        @c_2("tpoIndividualContactId")
        public long tpoIndividualContactId;
    }
}
