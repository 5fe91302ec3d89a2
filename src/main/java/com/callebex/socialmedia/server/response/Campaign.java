/*
 * Campaign data whose public fields Gson binds to JSON keys of the same name, parcelled through
 * Parceler's @Parcel support. enrolledLinkIds is a reference that can be null, and the parcel
 * format keeps null distinct from an empty set.
 */
package com.callebex.socialmedia.server.response;

import java.util.Set;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Campaign {

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("autoPost")
    public boolean autoPost;

    @SerializedName("enrolledLinkIds")
    public Set<Long> enrolledLinkIds;

    @SerializedName("startDate")
    public long startDate;

    @SerializedName("endDate")
    public long endDate;

    @SerializedName("status")
    public String status;

    @SerializedName("updatedBy")
    public String updatedBy;

}
