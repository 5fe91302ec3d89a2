/*
 * Gson-mapped observation entry with its number, id, text, description and type, made parcelable
 * through Parceler.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Observation {

    @SerializedName("number")
    public int number;

    @SerializedName("observationId")
    public long observationId;

    @SerializedName("observation")
    public String observation;

    @SerializedName("description")
    public String description;

    @SerializedName("type")
    public String type;
}
