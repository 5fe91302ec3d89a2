package com.callebex.socialmedia.server.response;

import x8.c_2;

/**
 * Size limits per network and media kind. Only Fb and Tw have a video limit field here.
 */
public class EnvResponse {
    @c_2("facebook.appId")
    public String facebookAppId;
    @c_2("facebook.permissions")
    public String facebookPermissions;
    @c_2("sm.publisher.attachment.image.maxSizeFb")
    public int imageMaxSizeFb;
    @c_2("sm.publisher.attachment.image.maxSizeTw")
    public int imageMaxSizeTw;
    @c_2("sm.publisher.attachment.image.maxSizeLi")
    public int imageMaxSizeLi;
    @c_2("sm.publisher.attachment.video.maxSizeFb")
    public int videoMaxSizeFb;
    @c_2("sm.publisher.attachment.video.maxSizeTw")
    public int videoMaxSizeTw;
}
