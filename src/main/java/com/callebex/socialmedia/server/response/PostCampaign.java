/*
 * Gson-mapped posting campaign with its status, name, description, start and end values, the link
 * ids enrolled in it and an autoPost flag.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostCampaign {
    @SerializedName("status")
    public String status;
    @SerializedName("updatedBy")
    public String updatedBy;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("endDate")
    public long endDate;
    @SerializedName("startDate")
    public long startDate;
    /**
     * Stays null when the JSON omits this key, since the field has no default list.
     */
    @SerializedName("enrolledLinkIds")
    public List<Long> enrolledLinkIds;
    @SerializedName("id")
    public long id;
    @SerializedName("autoPost")
    public boolean autoPost;
}
