/*
 * Gson-mapped attachment reference giving its id, type string and content length.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class PostAttachment {
    @SerializedName("id")
    public long id;
    @SerializedName("type")
    public String type;
    @SerializedName("contentLength")
    public long contentLength;
}
