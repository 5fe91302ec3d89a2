/*
 * Holds one task from a server response, mapped by Gson and parceled by Task$$Parcelable; its
 * open, reopened and closed checks pass statusCode to TaskStatus.
 */
package com.callebex.socialmedia.server.response;

import com.callebex.socialmedia.server.enums.TaskStatus;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Task {
    @SerializedName("hasNewMessages")
    public boolean hasNewMessages;

    @SerializedName("linkId")
    public long linkId;

    @SerializedName("reviewLinkId")
    public long reviewLinkId;

    @SerializedName("dueDate")
    public long dueDate;

    @SerializedName("findingId")
    public long findingId;

    @SerializedName("remediationId")
    public long remediationId;

    @SerializedName("statusCode")
    public String statusCode;

    /**
     * Mapped from the JSON key "link" although the field is named socialLink.
     */
    @SerializedName("link")
    public SocialLink socialLink;

    public boolean isOpen() {
        return TaskStatus.isOpen(statusCode);
    }

    public boolean isReopened() {
        return TaskStatus.isReopened(statusCode);
    }

    public boolean isClose(){
        return TaskStatus.isClose(statusCode);
    }
}
