/*
 * Gson-mapped company name and tpoId, sent through a Parcel by PostsPublishersCompany$$Parcelable.
 */
package com.callebex.socialmedia.server.response;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class PostsPublishersCompany {

    @SerializedName("companyName")
    public String companyName;

    @SerializedName("tpoId")
    public long tpoId;
}
