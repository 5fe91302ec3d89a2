/*
 * Declares suspending calls for posts and what surrounds them: the social links a post can target,
 * campaign companies and campaigns, creating, updating, marking sent and deleting posts, link
 * previews, video thumbnails, attachments uploaded as multipart parts, and a paged post list. Most
 * methods take a token string first, and ids of existing posts are passed as long. Each call
 * returns its result directly, or suspends and later delivers it through the continuation.
 */
package app.api;

import androidx.paging.PagingData;

import com.callebex.socialmedia.server.enums.PostType;
import com.callebex.socialmedia.server.request.NewPostBody;
import com.callebex.socialmedia.server.response.Attachment;
import com.callebex.socialmedia.server.response.Campaign;
import com.callebex.socialmedia.server.response.CampaignCompany;
import com.callebex.socialmedia.server.response.EnrolledLinkIdsBody;
import com.callebex.socialmedia.server.response.LinkPreview;
import com.callebex.socialmedia.server.response.PostResponse;
import com.callebex.socialmedia.server.response.PostTextForTpoTriggers;
import com.callebex.socialmedia.server.response.PostsStatusCountsResponse;
import com.callebex.socialmedia.server.response.SocialLink;
import com.callebex.socialmedia.server.response.VideoThumbnails;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import okhttp3.MultipartBody;

public interface PostService {

    /**
     * All six flags are plain booleans, so passing two in swapped order still compiles; match the
     * declared order.
     */
    Object getSocialLinks(String token,
                          boolean excludeReview,
                          boolean excludeInbox,
                          boolean excludeTwitter,
                          boolean excludeFacebook,
                          boolean excludeTrustedReviews,
                          boolean excludeGoogleReviews,
                          Continuation<? super List<? extends com.callebex.socialmedia.server.response.SocialLink>> continuation);

    /**
     * getLinkedPosts, getPostTargets, getPostSocialLinks and getPostLinks share the same
     * token-only signature and result type, so the signature alone does not tell them apart.
     */
    Object getLinkedPosts(String token,
                    Continuation<? super List<? extends com.callebex.socialmedia.server.response.SocialLink>> continuation);

    Object getPostTargets(String token,
                          Continuation<? super List<? extends com.callebex.socialmedia.server.response.SocialLink>> continuation);

    Object getPostSocialLinks(String token,
                              Continuation<? super List<? extends SocialLink>> continuation);

    Object getPostLinks(String token,
                             Continuation<? super List<? extends SocialLink>> continuation);

    Object hasPosts(String token,
                    Continuation<? super Boolean> continuation);

    Object getCampaignCompanies(String token,
                                Continuation<? super List<? extends CampaignCompany>> continuation);

    /**
     * Takes a whole CampaignCompany object rather than an id.
     */
    Object getCampaigns(String token,
                        CampaignCompany company,
                        Continuation<? super List<? extends Campaign>> continuation);

    // Post Social Enroll Links
    Object enrollLinks(String token,
                       long postId,
                       long tpoId,
                       EnrolledLinkIdsBody linkIds,
                       Continuation<? super Unit> continuation);


    /**
     * markPostSent, createPost and updatePost all resolve to the same PostResponse type.
     */
    Object markPostSent(String token,
                        long postId,
                        Continuation<? super PostResponse> continuation);


    Object getPostStatusCounts(String t,
                               Continuation<? super List<? extends PostsStatusCountsResponse>> continuation);


    /**
     * The long id selects which post, and the body uses the same NewPostBody type that createPost
     * takes.
     */
    Object updatePost(String token,
                      long postId,
                      NewPostBody body,
                      Continuation<? super PostResponse> continuation);

    /**
     * Resolves to Unit, so success carries no data back.
     */
    Object deletePost(String token,
                      long postId,
                      Continuation<? super Unit> continuation);


    /**
     * No post id is passed: the post is new, and the token and body carry all it needs.
     */
    Object createPost(String token,
                      NewPostBody body,
                      Continuation<? super PostResponse> continuation);

    /**
     * @return the post text for tpo triggers
     */
    Object getPostTextForTriggers(String token,
                                  String streamsId,
                                  Continuation<? super PostTextForTpoTriggers> continuation);


    Object getVideoThumbnails(String token,
                              long postId,
                              Continuation<? super VideoThumbnails> continuation);

    Object getLinkPreview(
            String token,
            String url,
            Continuation<? super LinkPreview> continuation
    );

    /**
     * Takes each thumbnail as a separate multipart part and resolves to the same VideoThumbnails
     * type that getVideoThumbnails returns for a post id.
     */
    Object uploadVideoThumbnails(String token,
                                 long streamsPostId,
                                 List<MultipartBody.Part> thumbnails,
                                 Continuation<? super VideoThumbnails> continuation);

    /**
     * Sends the file as one multipart part with postMetaData as a separate string, and resolves to
     * an Attachment.
     */
    Object uploadAttachment(
            String t,
            String postMetaData,
            MultipartBody.Part file,
            Continuation<? super Attachment> continuation
    );

    /**
     * Resolves to a Flow rather than a list: the PagingData of PostResponse for the given PostType
     * is read by collecting the Flow.
     */
    Object getPostsPaged(String token,
                              PostType postType,
                              Continuation<? super Flow<PagingData<PostResponse>>> continuation);

}
