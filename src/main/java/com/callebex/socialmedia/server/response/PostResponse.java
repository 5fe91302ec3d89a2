/*
 * Holds a post as mapped from JSON by Gson, with each field tied to the key of the same name, and
 * is marked for Parceler so PostResponse$$Parcelable can send it through an Android Parcel. Its
 * accessors smooth over absent data: a null approval list becomes an empty list, and empty text
 * becomes "". Two nested value types compare by their fields, and the membership check in
 * hasInstagram relies on that equality.
 */
package com.callebex.socialmedia.server.response;

import android.text.TextUtils;

import com.callebex.socialmedia.server.enums.SocialLinkCode;
import com.callebex.socialmedia.server.request.LinkSettings;
import com.callebex.socialmedia.utils.CollectionUtils;
import com.callebex.socialmedia.utils.HtmlCleaner;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class PostResponse {

    @SerializedName("attachments")
    public List<Attachment> attachments;

    /**
     * Nullable fields are boxed Longs, so an absent value stays null and goes through the parcel's
     * null marker. Primitive fields such as externalReviewId fall back to 0 or false instead.
     */
    @SerializedName("scheduledDate")
    public Long scheduledDate;

    @SerializedName("isFromBusiness")
    public boolean isFromBusiness;

    @SerializedName("externalReviewId")
    public long externalReviewId;

    @SerializedName("pendingApproval")
    public boolean pendingApproval;

    @SerializedName("rssItemId")
    public Long rssItemId;

    @SerializedName("linkPublishStatus")
    public List<LinkPublishStatus> linkPublishStatus;

    @SerializedName("sentDate")
    public Long sentDate;

    @SerializedName("linkIds")
    public Set<Long> linkIds;

    @SerializedName("templated")
    public boolean templated;

    @SerializedName("nativeShares")
    public List<NativeSharesObj> nativeShares;

    @SerializedName("campaigns")
    public List<Long> campaigns;

    @SerializedName("linkSettings")
    public List<LinkSettings> linkSettings;

    @SerializedName("linkApprovalStatus")
    public List<LinkApprovalStatus> linkApprovalStatus;

    @SerializedName("id")
    public Long id;

    @SerializedName("text")
    public String text;

    @SerializedName("resentPostId")
    public Long resentPostId;

    @SerializedName("templateTargetNetworkCodes")
    public List<String> templateTargetNetworkCodes;

    @SerializedName("status")
    public String status;

    @SerializedName("enrolledCampaignPost")
    public boolean enrolledCampaignPost;

    /**
     * When the list is null, this returns Collections.emptyList(), which is immutable, so callers
     * must not add to the result.
     */
    public List<PostResponse.LinkApprovalStatus> getLinkApprovalStatus() {
        if (linkApprovalStatus == null) {
            return Collections.emptyList();
        }
        return linkApprovalStatus;
    }

    /**
     * The parcel reader builds the object with new PostResponse() before filling its fields, so
     * this no-argument constructor has to stay.
     */
    public PostResponse(){

    }

    public PostResponse(String text, boolean isFromBusiness) {
        this.text = text;
        this.isFromBusiness = isFromBusiness;
    }

    /**
     * Null or empty text gives "". Otherwise seven literal empty-tag forms are removed before
     * HtmlCleaner.clean runs. For example, "a<>b</ >c" becomes "abc" before cleaning, while forms
     * with other spacing are left as they are.
     */
    public String getText() {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return HtmlCleaner.clean(text
                .replace("<>", "")
                .replace("< >", "")
                .replace("<  >", "")
                .replace("<   >", "")
                .replace("</>", "")
                .replace("</ >", "")
                .replace("< />", ""));
    }

    public boolean hasAttachments() {
        return CollectionUtils.isNotEmpty(attachments);
    }

    @Deprecated
    public boolean hasInstagram() {
        // Returns false for a null or empty list. Otherwise contains uses NativeSharesObj.equals,
        // so any entry whose code is SocialLinkCode.IG matches.
        return !(nativeShares == null || nativeShares.isEmpty()) && nativeShares.contains(new NativeSharesObj(SocialLinkCode.IG));
    }

    @Parcel
    public static class NativeSharesObj {
        @SerializedName("code")
        public SocialLinkCode code;

        public NativeSharesObj(SocialLinkCode code) {
            this.code = code;
        }

        /**
         * Two entries are equal when their codes are the same enum constant or both null. hashCode
         * hashes the same field, so equal entries land in the same hash bucket.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            NativeSharesObj that = (NativeSharesObj) o;
            return code == that.code;
        }

        @Override
        public int hashCode() {
            return Objects.hash(code);
        }
    }

    @Parcel
    public static class LinkApprovalStatus {
        @SerializedName("linkId")
        public long linkId;

        @SerializedName("status")
        public String status;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            LinkApprovalStatus that = (LinkApprovalStatus) o;
            // Equality covers both linkId and status, with null-safe comparison of status, and
            // hashCode uses the same two fields.
            return linkId == that.linkId && Objects.equals(status, that.status);
        }

        @Override
        public int hashCode() {
            return Objects.hash(linkId, status);
        }

        /**
         * The match is exact and case-sensitive, and a null status gives false.
         */
        public boolean isRequested() {
            return "REQUESTED".equals(status);
        }
    }
}
