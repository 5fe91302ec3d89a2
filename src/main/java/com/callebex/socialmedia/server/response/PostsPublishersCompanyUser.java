/*
 * Plain data holder for a company user, with JSON keys named explicitly for Gson; marked @Parcel
 * so Parceler can carry it in a Parcel.
 */
package com.callebex.socialmedia.server.response;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class PostsPublishersCompanyUser {

    @SerializedName("postPublisherCompany")
    public PostsPublishersCompany postsPublishersCompany;
    @SerializedName("fullName")
    public String fullName;
    @SerializedName("userId")
    public long userId;

}
