package com.callebex.socialmedia.server.response;

import org.parceler.Parcel;

import x8.c_2;

/**
 * Holds a single count. Its parcel form is an identity int followed by count.
 */
@Parcel
public class CountObj {
    @c_2("count")
    public int count;
}
