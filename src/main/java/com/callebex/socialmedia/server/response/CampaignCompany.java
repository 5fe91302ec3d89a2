package com.callebex.socialmedia.server.response;

import org.parceler.Parcel;

import x8.c_2;

@Parcel
public class CampaignCompany {

    @c_2("tpoId")
    public long tpoId;

    @c_2("companyName")
    public String companyName;

    /**
     * The field name count differs from the annotated name notEndedCampaignsCount.
     */
    @c_2("notEndedCampaignsCount")
    public int count;

}
