/*
 * Holds a post and at most one extra item: an attachment, a social link or a campaign list. Each
 * constructor sets the post and its own extra only, so the other fields stay null.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.details;

import com.callebex.socialmedia.server.response.Attachment;
import com.callebex.socialmedia.server.response.PostCampaign;
import com.callebex.socialmedia.server.response.PostResponse;
import com.callebex.socialmedia.server.response.SocialLink;
import com.callebex.socialmedia.utils.CollectionUtils;

import java.util.List;

public class PostDetailsParams {

    public PostResponse post;

    public Attachment attachment;

    public List<PostCampaign> campaigns;

    public String campaignNames;

    public SocialLink socialLink;

    /**
     * True only when built by the campaign-list constructor, even if that list is null or empty.
     */
    public boolean hasCampaigns;

    public PostDetailsParams(PostResponse post) {
        this.post = post;
        this.hasCampaigns = false;
    }

    public PostDetailsParams(PostResponse post, Attachment attachment) {
        this.post = post;
        this.attachment = attachment;
        this.hasCampaigns = false;
    }

    public PostDetailsParams(PostResponse post, SocialLink socialLink) {
        this.post = post;
        this.socialLink = socialLink;
        this.hasCampaigns = false;
    }

    public PostDetailsParams(PostResponse post, List<PostCampaign> postCampaigns) {
        this.post = post;
        this.campaigns = postCampaigns;
        this.hasCampaigns = true;

        // With a null or empty list campaignNames stays null; otherwise names are joined by
        // newlines, so campaigns named A and B give "A\nB".
        if(CollectionUtils.isNotEmpty(postCampaigns)) {
            StringBuilder builder = new StringBuilder();
            for(int i = 0;i < postCampaigns.size();i++) {
                if (i > 0) {
                    builder.append("\n");
                }
                builder.append(postCampaigns.get(i).name);
            }
            this.campaignNames = builder.toString();
        }
    }
}
