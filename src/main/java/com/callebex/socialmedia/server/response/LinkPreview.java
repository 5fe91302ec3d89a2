/*
 * Holds the string fields of a link preview, mapped from JSON by Gson: title, domain, network,
 * image, description, url and type.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class LinkPreview {
    @SerializedName("title")
    public String title;
    @SerializedName("domain")
    public String domain;
    @SerializedName("network")
    public String network;
    @SerializedName("image")
    public String image;
    @SerializedName("description")
    public String description;
    @SerializedName("url")
    public String url;
    @SerializedName("type")
    public String type;
}
