/*
 * Declares the posts operations the app calls with plain result types rather than HTTP responses.
 * It covers creating, editing, listing and deleting posts, approval requests, attachments and
 * video thumbnails, campaigns, social links and text validation. Every method follows the Kotlin
 * suspend convention: a trailing Continuation receives the result, and the Object return is either
 * that result or a suspension marker. Each operation takes an nmlsId first. All but hasPosts share
 * a name with a PostsService endpoint, and those endpoints return Retrofit Response wrappers
 * instead.
 */
package com.callebex.socialmedia.refactor.api.posts;

import com.callebex.socialmedia.server.enums.PostType;
import com.callebex.socialmedia.server.request.NewPostBody;
import com.callebex.socialmedia.server.request.PendingApprovalPostBody;
import com.callebex.socialmedia.server.request.PostTextForTpoTriggersData;
import com.callebex.socialmedia.server.response.Attachment;
import com.callebex.socialmedia.server.response.Campaign;
import com.callebex.socialmedia.server.response.CampaignCompany;
import com.callebex.socialmedia.server.response.EnrolledLinkIdsBody;
import com.callebex.socialmedia.server.response.LinkPreview;
import com.callebex.socialmedia.server.response.PostCampaign;
import com.callebex.socialmedia.server.response.PostResponse;
import com.callebex.socialmedia.server.response.PostTextForTpoTriggers;
import com.callebex.socialmedia.server.response.PostsStatusCountsResponse;
import com.callebex.socialmedia.server.response.SocialLink;
import com.callebex.socialmedia.server.response.VideoThumbnails;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

public interface PostsApi {
    Object createPost(String nmlsId, NewPostBody newPostBody, Continuation<? super PostResponse> continuation);

    Object deletePost(String nmlsId, long postId, Continuation<? super Unit> continuation);

    Object enrollPostInCampaign(String nmlsId, long tpoId, long campaignId, EnrolledLinkIdsBody enrolledLinkIdsBody, Continuation<? super Unit> continuation);

    Object generateVideoThumbnails(String nmlsId, long attachmentId, List<MultipartBody.Part> files, Continuation<? super VideoThumbnails> continuation);

    Object getCampaignCompanies(String nmlsId, Continuation<? super List<? extends CampaignCompany>> continuation);

    /**
     * Resolves to a single LinkPreview, while the same-named PostsService endpoint yields a list
     * of them.
     */
    Object getLinkPreview(String nmlsId, String url, Continuation<? super LinkPreview> continuation);

    Object getPost(String nmlsId, long postId, Continuation<? super PostResponse> continuation);

    Object getPostCampaigns(String nmlsId, List<Long> ids, Continuation<? super List<? extends PostCampaign>> continuation);

    /**
     * Takes a PostType plus page and size, whereas the PostsService endpoint takes status, sort
     * and two boolean filters in place of a type; it is the only method here declared to throw
     * IOException.
     */
    Object getPosts(String nmlsId, PostType postType, int page, int size, Continuation<? super List<? extends PostResponse>> continuation) throws IOException;

    Object getPostsStatusCounts(String nmlsId, Continuation<? super List<? extends PostsStatusCountsResponse>> continuation);

    /**
     * Each use flag sits beside the filter it pairs with. PostsService has no use flags and takes
     * publishableTypes and mortgageRelated as nullable Boolean, which Retrofit leaves out of the
     * query when null.
     */
    Object getSocialLinks(String nmlsId, boolean includeRemoved, boolean publishable, boolean usePublishableTypes, boolean publishableTypes, boolean useMortgageRelated, boolean mortgageRelated, Continuation<? super List<? extends SocialLink>> continuation);

    Object getTpoCampaigns(String nmlsId, long tpoId, Continuation<? super List<? extends Campaign>> continuation);

    Object getVideoThumbnails(String nmlsId, long attachmentId, Continuation<? super VideoThumbnails> continuation);

    /**
     * Resolves to a Boolean and has no same-named endpoint in PostsService.
     */
    Object hasPosts(String nmlsId, Continuation<? super Boolean> continuation);

    Object markPostSent(String nmlsId, long postId, Continuation<? super PostResponse> continuation);

    Object requestPostApproval(String nmlsId, long postId, PendingApprovalPostBody pendingApprovalPostBody, Continuation<? super Unit> continuation);

    Object updatePost(String nmlsId, long postId, NewPostBody newPostBody, Continuation<? super PostResponse> continuation);

    Object uploadAttachment(String nmlsId, String attachmentType, MultipartBody.Part part, Continuation<? super Attachment> continuation);

    Object validatePostText(String nmlsId, PostTextForTpoTriggersData postTextForTpoTriggersData, Continuation<? super PostTextForTpoTriggers> continuation);
}
