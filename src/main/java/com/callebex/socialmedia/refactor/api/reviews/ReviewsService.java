/*
 * Describes the external-review HTTP endpoints for Retrofit, all under
 * los/{nmlsId}/social-media/external-reviews. The reply path serves two verbs, POST for
 * replyToReview and PUT for updateReply, and settings likewise pair GET with PUT. Responses arrive
 * wrapped in Retrofit Response, with raw ResponseBody where nothing is parsed.
 */
package com.callebex.socialmedia.refactor.api.reviews;

import com.callebex.socialmedia.server.request.ExternalReviewBody;
import com.callebex.socialmedia.server.request.ExternalReviewImage;
import com.callebex.socialmedia.server.request.LoExternalReviewsSettings;
import com.callebex.socialmedia.server.request.ReviewReplyBody;
import com.callebex.socialmedia.server.response.Attachment;
import com.callebex.socialmedia.server.response.HasNewReviewsStatus;
import com.callebex.socialmedia.server.response.PostResponse;
import com.callebex.socialmedia.server.response.Review;
import com.callebex.socialmedia.server.response.ReviewSource;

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

public interface ReviewsService {
    @GET("los/{nmlsId}/social-media/external-reviews/{externalReviewId}/available-images")
    Object getAvailableImages(@Path("nmlsId") String nmlsId, @Path("externalReviewId") long externalReviewId, Continuation<? super Response<List<ExternalReviewImage>>> continuation);

    /**
     * Reads the badge sub-path, matching the pending approval badge endpoint under posts.
     */
    @GET("los/{nmlsId}/social-media/external-reviews/badge")
    Object getNewReviewsStatus(@Path("nmlsId") String nmlsId, Continuation<? super Response<HasNewReviewsStatus>> continuation);

    @GET("los/{nmlsId}/social-media/external-reviews/{externalReviewId}")
    Object getReview(@Path("nmlsId") String nmlsId, @Path("externalReviewId") long externalReviewId, Continuation<? super Response<Review>> continuation);

    @GET("los/{nmlsId}/social-media/external-reviews/sources")
    Object getReviewSources(@Path("nmlsId") String nmlsId, Continuation<? super Response<List<ReviewSource>>> continuation);

    /**
     * page and size are always sent. Each customer id and provider becomes a repeated customer or
     * provider parameter, so customerIds [1, 2] add customer=1&customer=2. A null list or a null
     * isReplied leaves that parameter out.
     */
    @GET("los/{nmlsId}/social-media/external-reviews")
    Object getReviews(@Path("nmlsId") String nmlsId, @Query("page") int page, @Query("size") int size, @Query("customer") List<Long> customerIds, @Query("provider") List<String> providers, @Query("isReplied") Boolean isReplied, Continuation<? super Response<List<Review>>> continuation);

    @GET("los/{nmlsId}/social-media/external-reviews/settings")
    Object getSettings(@Path("nmlsId") String nmlsId, Continuation<? super Response<LoExternalReviewsSettings>> continuation);

    /**
     * A PUT carrying no body and no review id, so nmlsId is the only value identifying its target.
     */
    @PUT("los/{nmlsId}/social-media/external-reviews/read")
    Object markReviewsRead(@Path("nmlsId") String nmlsId, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Sends the ExternalReviewBody and resolves to a PostResponse, the same type the posts
     * endpoints return.
     */
    @POST("los/{nmlsId}/social-media/external-reviews/{externalReviewId}/post")
    Object postExternalReview(@Path("nmlsId") String nmlsId, @Path("externalReviewId") long externalReviewId, @Body ExternalReviewBody externalReviewBody, Continuation<? super Response<PostResponse>> continuation);

    /**
     * Both ids sit in the path and no body is sent.
     */
    @DELETE("los/{nmlsId}/social-media/external-reviews/{externalReviewId}/available-images/{imageId}")
    Object removeAvailableImage(@Path("nmlsId") String nmlsId, @Path("externalReviewId") long externalReviewId, @Path("imageId") long imageId, Continuation<? super Response<ResponseBody>> continuation);

    @POST("los/{nmlsId}/social-media/external-reviews/{externalReviewId}/reply")
    Object replyToReview(@Path("nmlsId") String nmlsId, @Path("externalReviewId") long externalReviewId, @Body ReviewReplyBody reviewReplyBody, Continuation<? super Response<ResponseBody>> continuation);

    @PUT("los/{nmlsId}/social-media/external-reviews/{externalReviewId}/reply")
    Object updateReply(@Path("nmlsId") String nmlsId, @Path("externalReviewId") long externalReviewId, @Body ReviewReplyBody reviewReplyBody, Continuation<? super Response<ResponseBody>> continuation);

    @PUT("los/{nmlsId}/social-media/external-reviews/settings")
    Object updateSettings(@Path("nmlsId") String nmlsId, @Body LoExternalReviewsSettings loExternalReviewsSettings, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * A multipart POST with a single unnamed part, which therefore must be a MultipartBody.Part
     * carrying its own headers; no review id appears in the path.
     */
    @Multipart
    @POST("los/{nmlsId}/social-media/external-reviews/images")
    Object uploadReviewImage(@Path("nmlsId") String nmlsId, @Part MultipartBody.Part part, Continuation<? super Response<Attachment>> continuation);
}
