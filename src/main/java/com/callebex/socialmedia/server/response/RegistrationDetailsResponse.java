/*
 * Carries the first and last name returned for a registration, as Gson maps them from JSON.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class RegistrationDetailsResponse {
    @SerializedName("firstName")
    public String firstName;

    @SerializedName("lastName")
    public String lastName;
}
