/*
 * Describes one finding as JSON fields mapped by Gson through @SerializedName, with four nested
 * types and a list of issues. @Parcel lets the same object travel between Android components
 * through the wrapper classes, which read and write each public field by name.
 */
package com.callebex.socialmedia.server.response;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * The wrapper builds this with new FindingDetailsResponse(), so a no-argument constructor must
 * stay available, and a field added here travels through a parcel only if both the wrapper's write
 * and read handle it.
 */
@Parcel
public class FindingDetailsResponse {
    @SerializedName("isRemoved")
    public boolean isRemoved;
    @SerializedName("status")
    public Status status;
    @SerializedName("hasScreenshot")
    public boolean hasScreenshot;
    @SerializedName("additionalInformation")
    public String additionalInformation;
    /**
     * The Java field socialLink is filled from the JSON key "mediaLink"; renaming the field does
     * not change the key.
     */
    @SerializedName("mediaLink")
    public SocialLink socialLink;
    @SerializedName("postKey")
    public PostKey postKey;
    /**
     * originalPostDate and statusDate are longs while modifiedPostDate is a String, so each is
     * written to and read from the parcel as a different type.
     */
    @SerializedName("originalPostDate")
    public long originalPostDate;
    @SerializedName("contact")
    public Contact contact;
    @SerializedName("id")
    public long id;
    @SerializedName("modifiedPostDate")
    public String modifiedPostDate;
    /**
     * May be null; a null list is kept as null through the parcel, separate from an empty one.
     */
    @SerializedName("issues")
    public List<Issue> issues;
    @SerializedName("reviewId")
    public int reviewId;
    @SerializedName("statusDate")
    public long statusDate;


    /**
     * The nested types are static and keep default constructors because each wrapper's read
     * creates them with new FindingDetailsResponse.Issue() and similar calls.
     */
    @Parcel
    public static class Issue {
        @SerializedName("relatedRegulation")
        public String relatedRegulation;
        @SerializedName("findingType")
        public String findingType;
        @SerializedName("id")
        public long id;
    }

    @Parcel
    public static class Status {
        @SerializedName("correspondingCondition")
        public String correspondingCondition;
        @SerializedName("id")
        public long id;
        @SerializedName("status")
        public String status;
    }

    @Parcel
    public static class PostKey {
        @SerializedName("smAccountId")
        public String smAccountId;
        @SerializedName("id")
        public String id;
        @SerializedName("type")
        public String type;
        @SerializedName("version")
        public int version;
    }

    @Parcel
    public static class Contact {
        @SerializedName("contactName")
        public String contactName;
        @SerializedName("nmlsId")
        public long nmlsId;
        @SerializedName("tpoId")
        public long tpoId;
        @SerializedName("contactType")
        public String contactType;
        @SerializedName("genericContactId")
        public long genericContactId;
        @SerializedName("email")
        public String email;
        @SerializedName("tpoIndividualContactId")
        public long tpoIndividualContactId;
    }
}
