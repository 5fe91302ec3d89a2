/*
 * Declares the Retrofit endpoints for remediation tasks, their findings, observations, issues,
 * badge, message thread and archived review content, all under a los/{nmlsId}/social-media/
 * prefix. Each method is a Kotlin suspend signature as seen from Java: the trailing Continuation
 * receives the result, and the returned Object is either that result or a suspension marker.
 * Results come wrapped in retrofit2.Response, so an HTTP error status arrives as a response to
 * check rather than as an exception.
 */
package com.callebex.socialmedia.refactor.api.tasks;

import com.callebex.socialmedia.server.request.MessageBody;
import com.callebex.socialmedia.server.response.FindingDetailsResponse;
import com.callebex.socialmedia.server.response.MessageResponse;
import com.callebex.socialmedia.server.response.Observation;
import com.callebex.socialmedia.server.response.RemediationBadge;
import com.callebex.socialmedia.server.response.RemediationIssue;
import com.callebex.socialmedia.server.response.ReviewPost;
import com.callebex.socialmedia.server.response.Task;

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

public interface TaskApi {
    @GET("los/{nmlsId}/social-media/findings/{findingId}")
    Object fetchFindingDetails(@Path("nmlsId") String nmlsId, @Path("findingId") long findingId, Continuation<? super Response<FindingDetailsResponse>> continuation);

    @GET("los/{nmlsId}/social-media/remediations/{remediationId}/badge")
    Object fetchRemediationBadge(@Path("nmlsId") String nmlsId, @Path("remediationId") long remediationId, Continuation<? super Response<RemediationBadge>> continuation);

    @GET("los/{nmlsId}/social-media/remediations/{remediationId}/issues")
    Object fetchRemediationIssues(@Path("nmlsId") String nmlsId, @Path("remediationId") long remediationId, Continuation<? super Response<List<RemediationIssue>>> continuation);

    @GET("los/{nmlsId}/social-media/remediations/{remediationId}")
    Object fetchTask(@Path("nmlsId") String nmlsId, @Path("remediationId") long remediationId, Continuation<? super Response<Task>> continuation);

    @GET("los/{nmlsId}/social-media/remediations/{remediationId}/observations")
    Object fetchObservations(@Path("nmlsId") String nmlsId, @Path("remediationId") long remediationId, Continuation<? super Response<List<Observation>>> continuation);

    @GET("los/{nmlsId}/social-media/remediations")
    Object fetchTasks(@Path("nmlsId") String nmlsId, @Query("page") int page, @Query("size") int size, Continuation<? super Response<List<Task>>> continuation);

    /**
     * Write calls that return ResponseBody carry no typed payload, so callers mostly act on the
     * response status.
     */
    @PUT("los/{nmlsId}/social-media/remediations/{remediationId}/complete")
    Object completeRemediation(@Path("nmlsId") String nmlsId, @Path("remediationId") long remediationId, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * Messages sit under their own messages/remediations/ path rather than below
     * remediations/{remediationId}. The GET here reads the thread, and the POST below adds to it
     * with the MessageBody serialized by the configured converter.
     */
    @GET("los/{nmlsId}/social-media/messages/remediations/{remediationId}")
    Object fetchMessages(@Path("nmlsId") String nmlsId, @Path("remediationId") long remediationId, Continuation<? super Response<List<MessageResponse>>> continuation);

    @POST("los/{nmlsId}/social-media/messages/remediations/{remediationId}")
    Object sendMessage(@Path("nmlsId") String nmlsId, @Path("remediationId") long remediationId, @Body MessageBody messageBody, Continuation<? super Response<ResponseBody>> continuation);

    @PUT("los/{nmlsId}/social-media/messages/remediations/{remediationId}/read")
    Object markMessagesRead(@Path("nmlsId") String nmlsId, @Path("remediationId") long remediationId, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * All five path segments are strings substituted in this order. Here version is a String,
     * while CommentApi takes it as an int for the same archive path.
     */
    @GET("los/{nmlsId}/social-media/archive/{smAccountId}/{contentType}/{contentId}/{version}")
    Object fetchArchivedReview(@Path("nmlsId") String nmlsId, @Path("smAccountId") String smAccountId, @Path("contentType") String contentType, @Path("contentId") String contentId, @Path("version") String version, Continuation<? super Response<ReviewPost>> continuation);
}
