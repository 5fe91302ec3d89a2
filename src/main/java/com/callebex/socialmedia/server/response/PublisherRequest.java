/*
 * Holds one publisher request as Gson maps it from JSON: the social link and network it concerns,
 * the requestor's name, company and contact id, and a picture URL.
 */
package com.callebex.socialmedia.server.response;

import android.text.Spanned;

import com.callebex.socialmedia.server.enums.SocialLinkCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PublisherRequest {
    @SerializedName("networkCode")
    public SocialLinkCode networkCode;

    @SerializedName("linkId")
    public long linkId;

    @SerializedName("linkName")
    public String linkName;

    @SerializedName("requestorName")
    public String requestorName;

    /**
     * The JSON key is requestorCompanyName, although the field is called companyName.
     */
    @SerializedName("requestorCompanyName")
    public String companyName;

    @SerializedName("id")
    public long id;

    @SerializedName("requestorTpoIndividualContactId")
    public long requestorTpoIndividualContactId;

    @SerializedName("link")
    public String link;

    @SerializedName("profilePictureUrl")
    public String profilePictureUrl;

    @Expose(serialize = false, deserialize = false)
    public Spanned spannedName;
}
