/*
 * Describes a deep link by a type and string parameters. Both checks compare type against fixed
 * constants, so a null type makes both return false.
 */
package com.callebex.socialmedia.server.response;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class DeepLinkResponse {

    private static final String RVS_LIST = "RVS_LIST";
    private static final String RMD_LIST = "RMD_LIST";

    @SerializedName("type")
    public String type;

    @SerializedName("params")
    public Map<String, String> params;

    public boolean isReviewList(){
        return RVS_LIST.equals(type);
    }

    public boolean isRmdList(){
        return RMD_LIST.equals(type);
    }
}
