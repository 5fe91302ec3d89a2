/*
 * Publisher name and user id, mapped from JSON by Gson and parcelled by Parceler through public
 * fields.
 */
package com.callebex.socialmedia.server.response;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class AvailablePublisher {

    @SerializedName("fullName")
    public String fullName;

    @SerializedName("userId")
    public long userId;

}
