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

import serialization.JsonKey;

/**
 * The Parcelable wrapper reads and writes these fields in declaration order. A new field must be
 * added to both read and write, at the same position.
 */
@Parcel
public class PostResponse {

    @JsonKey("attachments")
    public List<Attachment> attachments;

    @JsonKey("scheduledDate")
    public Long scheduledDate;

    @JsonKey("isFromBusiness")
    public boolean isFromBusiness;

    @JsonKey("externalReviewId")
    public long externalReviewId;

    @JsonKey("pendingApproval")
    public boolean pendingApproval;

    @JsonKey("rssItemId")
    public Long rssItemId;

    @JsonKey("linkPublishStatus")
    public List<LinkPublishStatus> linkPublishStatus;

    @JsonKey("sentDate")
    public Long sentDate;

    @JsonKey("linkIds")
    public Set<Long> linkIds;

    @JsonKey("templated")
    public boolean templated;

    @JsonKey("nativeShares")
    public List<NativeSharesObj> nativeShares;

    @JsonKey("campaigns")
    public List<Long> campaigns;

    @JsonKey("linkSettings")
    public List<LinkSettings> linkSettings;

    @JsonKey("linkApprovalStatus")
    public List<LinkApprovalStatus> linkApprovalStatus;

    @JsonKey("id")
    public Long id;

    @JsonKey("text")
    public String text;

    @JsonKey("resentPostId")
    public Long resentPostId;

    @JsonKey("templateTargetNetworkCodes")
    public List<String> templateTargetNetworkCodes;

    @JsonKey("status")
    public String status;

    @JsonKey("enrolledCampaignPost")
    public boolean enrolledCampaignPost;

    /**
     * Never returns null. An unset field gives an immutable empty list, so callers must not add to
     * the result.
     */
    public List<PostResponse.LinkApprovalStatus> getLinkApprovalStatus() {
        if (linkApprovalStatus == null) {
            return Collections.emptyList();
        }
        return linkApprovalStatus;
    }

    /**
     * The Parcelable read path uses this constructor. It creates the instance first and then fills
     * its fields.
     */
    public PostResponse(){

    }

    public PostResponse(String text, boolean isFromBusiness) {
        this.text = text;
        this.isFromBusiness = isFromBusiness;
    }

    /**
     * Returns "" for null or empty text. The listed empty tags, with up to three inner spaces, are
     * removed before HtmlCleaner runs. Each replace is a single pass, so "a<<>>b" becomes "a<>b",
     * not "ab".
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
        return !(nativeShares == null || nativeShares.isEmpty()) && nativeShares.contains(new NativeSharesObj(SocialLinkCode.IG));
    }

    @Parcel
    public static class NativeSharesObj {
        @JsonKey("code")
        public SocialLinkCode code;

        public NativeSharesObj(SocialLinkCode code) {
            this.code = code;
        }

        /**
         * Equality and hash use only code. Because getClass is compared, an instance of a subclass
         * never equals an instance of this class.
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
        @JsonKey("linkId")
        public long linkId;

        @JsonKey("status")
        public String status;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            LinkApprovalStatus that = (LinkApprovalStatus) o;
            return linkId == that.linkId && Objects.equals(status, that.status);
        }

        @Override
        public int hashCode() {
            return Objects.hash(linkId, status);
        }

        /**
         * Exact, case-sensitive match. A null status gives false.
         */
        public boolean isRequested() {
            return "REQUESTED".equals(status);
        }
    }
}
