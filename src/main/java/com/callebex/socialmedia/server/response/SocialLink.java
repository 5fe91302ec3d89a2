/*
 * Models one social network link as mapped from server JSON by Gson and carried between Android
 * components through parcels. Its connection state lives in the string lastConnectionStatus. The
 * is* checks compare that string against SocialLinkStatus constant names, and getStatus combines
 * it with the removal flags, network code and link into one SocialLinkStatus. equals and hashCode
 * rest on link and linkId.
 */
package com.callebex.socialmedia.server.response;

import android.text.TextUtils;

import com.callebex.socialmedia.server.enums.SocialLinkCode;
import com.callebex.socialmedia.server.enums.SocialLinkStatus;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel
public class SocialLink {

    /**
     * Marked with Expose serialize and deserialize false, yet still written and read by
     * SocialLink$$Parcelable.
     */
    @Expose(serialize = false, deserialize = false)
    public LinkPublishStatus linkPublishStatus;
    /**
     * link address
     */
    @SerializedName("link")
    public String link;
    /**
     * network code
     */
    @SerializedName("networkCode")
    public SocialLinkCode networkCode;
    @SerializedName("isRemovedFromSourceSystem")
    public boolean isRemovedFromSourceSystem;
    /**
     * Nullable and package-private; callers read it through hasNewMessages(), which maps null to
     * false.
     */
    @SerializedName("hasNewMessages")
    Boolean hasNewMessages;
    /**
     * connection status of the link
     */
    @SerializedName("lastConnectionStatus")
    public String lastConnectionStatus;
    /**
     * true if the link is mortgage related
     */
    @SerializedName("isMortgageRelated")
    public Boolean isMortgageRelated;
    @SerializedName("isNmlsLink")
    public Boolean isNmlsLink;
    /**
     * RSS feed URL
     */
    @SerializedName("rssLink")
    public String rssLink;

    @SerializedName("publisherStatus")
    public String publisherStatus;

    @SerializedName("isEditable")
    public boolean isEditable;

    @SerializedName("publishersCount")
    public int publishersCount;

    @SerializedName("monitoringStatus")
    public String monitoringStatus;

    @SerializedName("sourceSystemCode")
    public String sourceSystemCode;

    @SerializedName("profilePictureUrl")
    public String profilePictureUrl;

    @SerializedName("reviewLinkId")
    public int reviewLinkId;

    @SerializedName("isManual")
    public boolean isManual;

    @SerializedName("isRemoval")
    public boolean isRemoval;

    @SerializedName("isRemovalRequested")
    public boolean isRemovalRequested;

    @SerializedName("isMonitoringActive")
    public Boolean isMonitoringActive;

    @SerializedName("externalReference")
    public String externalReference;

    @SerializedName("referenceId")
    public Long referenceId;

    @SerializedName("linkId")
    public Long linkId;

    @SerializedName("partner")
    public Partner partner;

    @SerializedName("name")
    public String name;

    @SerializedName("uiId")
    public String uiId;

    @SerializedName("isBase")
    public boolean isBase;

    @SerializedName("lastPermissionsSufficient")
    public boolean lastPermissionsSufficient;

    /**
     * Starts every link as not manual, with status NEW and sufficient permissions.
     */
    public SocialLink(SocialLinkCode networkCode, String link) {
        this.networkCode = networkCode;
        this.link = link;
        this.isManual = false;
        lastConnectionStatus = SocialLinkStatus.NEW.status;
        this.lastPermissionsSufficient = true;
    }

    /**
     * Builds an Instagram entry with a null link, CONNECTED status and a linkId of -1; any two
     * such entries are equal under equals, since it compares only link and linkId.
     */
    public static SocialLink instagramLink() {
        SocialLink instagramLink = new SocialLink(SocialLinkCode.IG, null);
        instagramLink.lastConnectionStatus = SocialLinkStatus.CONNECTED.status;
        instagramLink.linkId = -1L;
        return instagramLink;
    }

    public boolean canConnectSocial() {
        if (networkCode == null) {
            return false;
        } else {
            return networkCode.isConnectable();
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        SocialLink that = (SocialLink) object;

        // Two links are equal only when both link and linkId match; hashCode uses linkId alone,
        // which stays consistent because equal objects share linkId.
        if (!Objects.equals(that.link, link)) return false;
        return Objects.equals(linkId, that.linkId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(linkId);
    }

    public boolean hasNewMessages() {
        if (hasNewMessages != null) {
            return hasNewMessages;
        }
        return false;
    }

    public void setHasNewMessages(Boolean hasNewMessages) {
        this.hasNewMessages = hasNewMessages;
    }

    /**
     * @return link name without the "http://", "https://", "http:" and "https:" prefixes
     */
    public String getRepresentableName() {
        if (name == null) {
            return null;
        } else {
            return name.replace("http://", "").replace("https://", "").replace("https:", "").replace("http:", "");
        }
    }

    public boolean isConnected() {
        // Case-sensitive comparison against the constant's name; a null status yields false.
        return SocialLinkStatus.CONNECTED.name().equals(lastConnectionStatus);
    }

    public boolean isDisconnected() {
        return SocialLinkStatus.DISCONNECTED.name().equals(lastConnectionStatus);
    }

    public boolean isNew() {
        return SocialLinkStatus.NEW.name().equals(lastConnectionStatus);
    }

    /**
     * Needs both a CONNECTED status and lastPermissionsSufficient, so a connected link whose
     * permissions were found lacking returns false.
     */
    public boolean isConnectedAccount() {
        return isConnected() && lastPermissionsSufficient;
    }

    /**
     * Checks run in a fixed order: removal, then pending removal, then network support, then a
     * missing status, then an empty link (allowed for Google My Business), then manual links.
     * Example: a link that is not removed, on a connectable network, with a non-empty link and
     * status "VERIFIED" gives CONNECTED, while "DISCONNECTED" or any other constant gives
     * DISCONNECTED.
     */
    public SocialLinkStatus getStatus() {
        if (isRemoval) {
            return SocialLinkStatus.REMOVED;
        } else if (isRemovalRequested) {
            return SocialLinkStatus.PENDING_REMOVAL;
        } else {

            if (!canConnectSocial()) {
                return SocialLinkStatus.NOT_SUPPORTED;
            } else if (lastConnectionStatus == null) {
                return SocialLinkStatus.NOT_CONNECTED;
            } else if ((TextUtils.isEmpty(link) && !SocialLinkCode.isGoogleMyBusiness(networkCode))) {
                return SocialLinkStatus.NOT_CONNECTED;
            } else if (isManual && SocialLinkStatus.valueOf(lastConnectionStatus) == SocialLinkStatus.NOT_CONNECTED) {
                return SocialLinkStatus.MANUALLY_ADDED;
            } else {
                SocialLinkStatus socialLinkStatus = SocialLinkStatus.valueOf(lastConnectionStatus);
                switch (socialLinkStatus) {
                    case VERIFIED:
                    case CONNECTED:
                        return SocialLinkStatus.CONNECTED;
                    default:
                        return SocialLinkStatus.DISCONNECTED;
                }
            }
        }
    }

    /**
     * Null counts as false.
     */
    public boolean isMortgageRelated() {
        return isMortgageRelated != null && isMortgageRelated;
    }

    /**
     * Parceled by SocialLink$Partner$$Parcelable; both fields may be null.
     */
    @Parcel
    public static class Partner {
        @SerializedName("partnerCustomerId")
        public Long partnerCustomerId;

        @SerializedName("active")
        public Boolean active;
    }

}
