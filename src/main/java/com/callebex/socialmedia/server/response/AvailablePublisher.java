package com.callebex.socialmedia.server.response;

import org.parceler.Parcel;

import x8.c_2;

/**
 * Parceled by AvailablePublisher$$Parcelable, which copies fullName and userId field by field.
 */
@Parcel
public class AvailablePublisher {

    @c_2("fullName")
    public String fullName;

    @c_2("userId")
    public long userId;

}
