/*
 * Holds a single count read from the JSON key "count", and can be parcelled through Parceler.
 */
package com.callebex.socialmedia.server.response;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class CountObj {
    @SerializedName("count")
    public int count;
}
