package com.callebex.socialmedia.server.response;

import org.parceler.Parcel;

import serialization.JsonKey;

@Parcel
public class PostsPublishersCompany {

    @JsonKey("companyName")
    public String companyName;

    /**
     * A primitive long, so it is never null; an unset value is 0.
     */
    @JsonKey("tpoId")
    public long tpoId;
}
