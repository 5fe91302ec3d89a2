package com.callebex.socialmedia.server.response;

import java.util.Set;

import org.parceler.Parcel;

import x8.c_2;

/**
 * Parceled by Campaign$$Parcelable. enrolledLinkIds may be null and may hold null elements, and
 * both cases survive parceling.
 */
@Parcel
public class Campaign {

    @c_2("id")
    public long id;

    @c_2("name")
    public String name;

    @c_2("description")
    public String description;

    @c_2("autoPost")
    public boolean autoPost;

    @c_2("enrolledLinkIds")
    public Set<Long> enrolledLinkIds;

    @c_2("startDate")
    public long startDate;

    @c_2("endDate")
    public long endDate;

    @c_2("status")
    public String status;

    @c_2("updatedBy")
    public String updatedBy;

}
