/*
 * Base response type holding only the numeric id that Gson reads from the key id.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @SerializedName("id")
    public long id;
}
