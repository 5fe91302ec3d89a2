package com.callebex.socialmedia.server.response;

import java.util.Map;

import x8.c_2;

public class DeepLinkResponse {

    private static final String RVS_LIST = "RVS_LIST";
    private static final String RMD_LIST = "RMD_LIST";

    @c_2("type")
    public String type;

    @c_2("params")
    public Map<String, String> params;

    /**
     * Calling equals on the constant means a null type gives false instead of throwing.
     */
    public boolean isReviewList(){
        return RVS_LIST.equals(type);
    }

    public boolean isRmdList(){
        return RMD_LIST.equals(type);
    }
}
