/*
 * Declares Retrofit endpoints for paged message threads and for the messages of one review. The
 * three review calls share one path built from nmlsId, companyNmlsId and reviewId. Reading,
 * marking read and sending therefore target the same resource, and only the verb and trailing
 * segment differ. Each method resumes its Continuation with the raw Response.
 */
package com.callebex.socialmedia.refactor.api.messages;

import com.callebex.socialmedia.server.request.MessageBody;
import com.callebex.socialmedia.server.response.MessageThreadsData;
import com.callebex.socialmedia.server.response.ReviewMessage;

import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Raw endpoint shapes for [MessagesService]. Endpoints return raw
 * {@link Response} from Retrofit.
 */
public interface MessagesApi {

    /**
     * Paging is by page and size query parameters. Both are primitive ints, so they are always
     * sent.
     */
    @GET("los/{nmlsId}/social-media/messages/threads")
    Object getThreads(
            @Path("nmlsId") String nmlsId,
            @Query("page") int page,
            @Query("size") int size,
            Continuation<? super Response<List<MessageThreadsData>>> continuation);

    /**
     * companyNmlsId and reviewId are longs written into the path as text, while nmlsId stays a
     * String.
     */
    @GET("los/{nmlsId}/communications/{companyNmlsId}/reviews/{reviewId}/messages")
    Object getReviewMessages(
            @Path("nmlsId") String nmlsId,
            @Path("companyNmlsId") long companyNmlsId,
            @Path("reviewId") long reviewId,
            Continuation<? super Response<List<ReviewMessage>>> continuation);

    /**
     * PUT with no body to the same path plus a trailing read segment. The result is an unconverted
     * ResponseBody.
     */
    @PUT("los/{nmlsId}/communications/{companyNmlsId}/reviews/{reviewId}/messages/read")
    Object markReviewMessagesRead(
            @Path("nmlsId") String nmlsId,
            @Path("companyNmlsId") long companyNmlsId,
            @Path("reviewId") long reviewId,
            Continuation<? super Response<ResponseBody>> continuation);

    /**
     * POST to the same path that getReviewMessages reads, with the message as the request body.
     */
    @POST("los/{nmlsId}/communications/{companyNmlsId}/reviews/{reviewId}/messages")
    Object sendReviewMessage(
            @Path("nmlsId") String nmlsId,
            @Path("companyNmlsId") long companyNmlsId,
            @Path("reviewId") long reviewId,
            @Body MessageBody body,
            Continuation<? super Response<ResponseBody>> continuation);
}
