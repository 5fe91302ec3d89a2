/*
 * Holds a company's contact details, which Gson maps from the JSON keys named in each
 * @SerializedName.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class CompanyContact {
    @SerializedName("userId")
    public long userId;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("email")
    public String email;
    @SerializedName("phoneNumber")
    public String phoneNumber;
}
