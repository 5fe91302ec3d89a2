/*
 * Company entry bound by Gson. Its count field is read from the JSON key notEndedCampaignsCount
 * rather than a key named count.
 */
package com.callebex.socialmedia.server.response;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class CampaignCompany {

    @SerializedName("tpoId")
    public long tpoId;

    @SerializedName("companyName")
    public String companyName;

    @SerializedName("notEndedCampaignsCount")
    public int count;

}
