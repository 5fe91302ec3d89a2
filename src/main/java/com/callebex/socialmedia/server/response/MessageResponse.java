/*
 * Chat message mapped from JSON by Gson and parcelable through Parceler. The last two fields have
 * no @SerializedName and default to false.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class MessageResponse {
    @SerializedName("senderName")
    public String senderName;

    @SerializedName("createdDate")
    public long createdDate;

    @SerializedName("messageId")
    public long messageId;

    @SerializedName("message")
    public String message;

    @SerializedName("myMessage")
    public boolean myMessage;

    //Not part of the response, this is client-only variable
    public boolean firstMessage;

    /**
     * Set explicitly to false, and kept across parcels by the wrapper class.
     */
    public boolean showDate = false;
}
