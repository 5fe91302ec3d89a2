/*
 * Gson-mapped summary of one message thread, tying a social link and company to link, finding and
 * review ids and a new-messages flag.
 */
package com.callebex.socialmedia.server.response;

import com.google.gson.annotations.SerializedName;

public class MessageThreadsData {
    @SerializedName("socialLink")
    public SocialLink socialLink;
    @SerializedName("hasNewMessages")
    public boolean hasNewMessages;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("linkId")
    public long linkId;
    @SerializedName("companyNmlsId")
    public long companyNmlsId;
    @SerializedName("findingId")
    public long findingId;
    @SerializedName("reviewId")
    public long reviewId;
}
