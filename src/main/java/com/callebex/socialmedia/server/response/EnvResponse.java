/*
 * Carries configuration values keyed by dotted names. @SerializedName treats each dotted name as
 * one literal JSON key, not as a nested path. Size limits missing from the response stay at 0.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class EnvResponse {
    @SerializedName("facebook.appId")
    public String facebookAppId;
    @SerializedName("facebook.permissions")
    public String facebookPermissions;
    @SerializedName("sm.publisher.attachment.image.maxSizeFb")
    public int imageMaxSizeFb;
    @SerializedName("sm.publisher.attachment.image.maxSizeTw")
    public int imageMaxSizeTw;
    @SerializedName("sm.publisher.attachment.image.maxSizeLi")
    public int imageMaxSizeLi;
    @SerializedName("sm.publisher.attachment.video.maxSizeFb")
    public int videoMaxSizeFb;
    @SerializedName("sm.publisher.attachment.video.maxSizeTw")
    public int videoMaxSizeTw;
}
