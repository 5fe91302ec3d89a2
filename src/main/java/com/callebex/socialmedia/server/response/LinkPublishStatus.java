/*
 * Link publish result mapped from JSON by Gson and made parcelable through Parceler, with helpers
 * that turn the status and approval strings into flags.
 */
package com.callebex.socialmedia.server.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class LinkPublishStatus {

    @SerializedName("linkId")
    public long linkId;

    @SerializedName("approval")
    public String approval;

    @SerializedName("status")
    public String status;

    /**
     * A null or empty status counts as still loading, and in that case isFailed and isSuccess are
     * both false.
     */
    public boolean isLoading() {
        return TextUtils.isEmpty(status);
    }

    public boolean isFailed() {
        return "FAILED".equals(status);
    }

    public boolean isSuccess() {
        return "SUCCESS".equals(status);
    }

    public Boolean isLinkRequested() {
        return "RQ".equals(approval);
    }

    public Boolean isLinkApproved() {
        return "AP".equals(approval);
    }

    public Boolean isLinkRejected() {
        return "RJ".equals(approval);
    }
}
