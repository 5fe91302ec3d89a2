/*
 * Describes the posts HTTP endpoints for Retrofit, which builds the implementation from these
 * annotations. Paths are relative, so Retrofit resolves them against the base URL the instance was
 * built with, and it fills each {name} segment from the matching @Path argument; for nmlsId "123"
 * and postId 45, getPost requests los/123/social-media/posts/45. Every result arrives wrapped in a
 * Retrofit Response, so the status code and headers stay visible, and a non-2xx reply gives a null
 * body() rather than an exception. Endpoints with nothing to parse use raw ResponseBody.
 */
package com.callebex.socialmedia.refactor.api.posts;

import com.callebex.socialmedia.server.request.NewPostBody;
import com.callebex.socialmedia.server.request.PendingApprovalPostBody;
import com.callebex.socialmedia.server.request.PostTextForTpoTriggersData;
import com.callebex.socialmedia.server.response.Attachment;
import com.callebex.socialmedia.server.response.Campaign;
import com.callebex.socialmedia.server.response.CampaignCompany;
import com.callebex.socialmedia.server.response.EnrolledLinkIdsBody;
import com.callebex.socialmedia.server.response.HasPendingApprovalBadge;
import com.callebex.socialmedia.server.response.LinkPreview;
import com.callebex.socialmedia.server.response.PostCampaign;
import com.callebex.socialmedia.server.response.PostResponse;
import com.callebex.socialmedia.server.response.PostTextForTpoTriggers;
import com.callebex.socialmedia.server.response.PostsStatusCountsResponse;
import com.callebex.socialmedia.server.response.SocialLink;
import com.callebex.socialmedia.server.response.VideoThumbnails;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostsService {
    @POST("los/{nmlsId}/social-media/posts")
    Object createPost(@Path("nmlsId") String nmlsId, @Body NewPostBody newPostBody, Continuation<? super Response<PostResponse>> continuation);

    @DELETE("los/{nmlsId}/social-media/posts/{postId}")
    Object deletePost(@Path("nmlsId") String nmlsId, @Path("postId") long postId, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Both the company id and the campaign id go in the path, and the EnrolledLinkIdsBody is
     * serialized as the request body of this PUT.
     */
    @PUT("los/{nmlsId}/social-media/posts/companies/{tpoId}/campaigns/{campaignId}/enroll")
    Object enrollPostInCampaign(@Path("nmlsId") String nmlsId, @Path("tpoId") long tpoId, @Path("campaignId") long campaignId, @Body EnrolledLinkIdsBody enrolledLinkIdsBody, Continuation<? super Response<ResponseBody>> continuation);

    @Multipart
    @POST("los/{nmlsId}/social-media/posts/attachments/{attachmentId}/video-thumbnails/generated/files")
    Object generateVideoThumbnails(@Path("nmlsId") String nmlsId, @Path("attachmentId") long attachmentId, @Part List<MultipartBody.Part> files, Continuation<? super Response<VideoThumbnails>> continuation);

    @GET("los/{nmlsId}/social-media/posts/campaigns/companies")
    Object getCampaignCompanies(@Path("nmlsId") String nmlsId, Continuation<? super Response<List<CampaignCompany>>> continuation);

    /**
     * Returns a HasPendingApprovalBadge and has no same-named counterpart in PostsApi.
     */
    @GET("los/{nmlsId}/social-media/posts/badge")
    Object getPendingApprovalBadge(@Path("nmlsId") String nmlsId, Continuation<? super Response<HasPendingApprovalBadge>> continuation);

    /**
     * The url argument is sent as the url query parameter, percent-encoded by Retrofit as a query
     * value, and the reply is parsed as a list.
     */
    @GET("los/{nmlsId}/social-media/posts/link-preview")
    Object getLinkPreview(@Path("nmlsId") String nmlsId, @Query("url") String url, Continuation<? super Response<List<LinkPreview>>> continuation);

    @GET("los/{nmlsId}/social-media/posts/{postId}")
    Object getPost(@Path("nmlsId") String nmlsId, @Path("postId") long postId, Continuation<? super Response<PostResponse>> continuation);

    /**
     * Each element of ids becomes its own id parameter, so ids [3, 7] produce ?id=3&id=7; an empty
     * list adds no id parameter at all.
     */
    @GET("los/{nmlsId}/social-media/posts/campaigns")
    Object getPostCampaigns(@Path("nmlsId") String nmlsId, @Query("id") List<Long> ids, Continuation<? super Response<List<PostCampaign>>> continuation);

    /**
     * The two booleans are primitives and so always appear in the query, and page and size are
     * sent exactly as given. status and sort are plain strings that Retrofit drops from the URL
     * when null.
     */
    @GET("los/{nmlsId}/social-media/posts")
    Object getPosts(@Path("nmlsId") String nmlsId, @Query("status") String status, @Query("sort") String sort, @Query("sentToSomeLinkIds") boolean sentToSomeLinkIds, @Query("pendingApproval") boolean pendingApproval, @Query("page") int page, @Query("size") int size, Continuation<? super Response<List<PostResponse>>> continuation);

    @GET("los/{nmlsId}/social-media/posts/status-counts")
    Object getPostsStatusCounts(@Path("nmlsId") String nmlsId, Continuation<? super Response<List<PostsStatusCountsResponse>>> continuation);

    /**
     * includeRemoved and publishable are primitives and always sent. publishableTypes and
     * mortgageRelated are nullable and left out of the URL when null, so the server then receives
     * no value for them.
     */
    @GET("los/{nmlsId}/social-media/links")
    Object getSocialLinks(@Path("nmlsId") String nmlsId, @Query("includeRemoved") boolean includeRemoved, @Query("publishable") boolean publishable, @Query("publishableTypes") Boolean publishableTypes, @Query("mortgageRelated") Boolean mortgageRelated, Continuation<? super Response<List<SocialLink>>> continuation);

    @GET("los/{nmlsId}/social-media/posts/companies/{tpoId}/campaigns")
    Object getTpoCampaigns(@Path("nmlsId") String nmlsId, @Path("tpoId") long tpoId, Continuation<? super Response<List<Campaign>>> continuation);

    @GET("los/{nmlsId}/social-media/posts/attachments/{attachmentId}/video-thumbnails")
    Object getVideoThumbnails(@Path("nmlsId") String nmlsId, @Path("attachmentId") long attachmentId, Continuation<? super Response<VideoThumbnails>> continuation);

    /**
     * This POST carries no body; the post id in the path is its only input besides nmlsId.
     */
    @POST("los/{nmlsId}/social-media/posts/{postId}/sent")
    Object markPostSent(@Path("nmlsId") String nmlsId, @Path("postId") long postId, Continuation<? super Response<PostResponse>> continuation);

    @POST("los/{nmlsId}/social-media/posts/{postId}/approval")
    Object requestPostApproval(@Path("nmlsId") String nmlsId, @Path("postId") long postId, @Body PendingApprovalPostBody pendingApprovalPostBody, Continuation<? super Response<ResponseBody>> continuation);

    @PUT("los/{nmlsId}/social-media/posts/{postId}")
    Object updatePost(@Path("nmlsId") String nmlsId, @Path("postId") long postId, @Body NewPostBody newPostBody, Continuation<? super Response<PostResponse>> continuation);

    @Multipart
    @POST("los/{nmlsId}/social-media/posts/attachments/{attachmentType}/files")
    Object uploadAttachment(@Path("nmlsId") String nmlsId, @Path("attachmentType") String attachmentType, @Part MultipartBody.Part part, Continuation<? super Response<Attachment>> continuation);

    @POST("los/{nmlsId}/social-media/posts/text/validation")
    Object validatePostText(@Path("nmlsId") String nmlsId, @Body PostTextForTpoTriggersData postTextForTpoTriggersData, Continuation<? super Response<PostTextForTpoTriggers>> continuation);
}
