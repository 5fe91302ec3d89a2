/*
 * Declares the Retrofit endpoints behind the app's badges, attestation status and push
 * registration. Each method is the Java form of a Kotlin suspend function: it returns Object and
 * resumes the Continuation with the raw Response, so the HTTP status and error body stay with the
 * caller. Five are GETs keyed by nmlsId in the path, and push registration is a PUT with no path
 * parameter.
 */
package com.callebex.socialmedia.refactor.api.main;

import com.callebex.socialmedia.server.request.PushBody;
import com.callebex.socialmedia.server.response.CountObj;
import com.callebex.socialmedia.server.response.HasNewMessagesStatus;
import com.callebex.socialmedia.server.response.SocialLinkConnectedStatus;
import com.callebex.socialmedia.server.response.socialdiscovery.AttestationStatusDTO;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Raw endpoint shapes for [MainService]. Endpoints return raw
 * {@link Response} from Retrofit.
 */
public interface MainApi {

    @GET("los/{nmlsId}/social-media/posts/publishers/requests/badge")
    Object getPublisherRequestCount(@Path("nmlsId") String nmlsId, Continuation<? super Response<CountObj>> continuation);

    /**
     * Decodes into HasNewMessagesStatus, the same type as the threads badge below.
     */
    @GET("los/{nmlsId}/social-media/remediations/badge")
    Object getRemediationsBadge(@Path("nmlsId") String nmlsId, Continuation<? super Response<HasNewMessagesStatus>> continuation);

    @GET("los/{nmlsId}/social-media/messages/threads/badge")
    Object getThreadsBadge(@Path("nmlsId") String nmlsId, Continuation<? super Response<HasNewMessagesStatus>> continuation);

    @GET("los/{nmlsId}/social-media/links/badge")
    Object getSocialLinkConnectedStatus(@Path("nmlsId") String nmlsId, Continuation<? super Response<SocialLinkConnectedStatus>> continuation);

    @GET("los/{nmlsId}/social-discoveries/discoveryattestationstatus")
    Object getAttestationStatus(@Path("nmlsId") String nmlsId, Continuation<? super Response<AttestationStatusDTO>> continuation);

    /**
     * The declared type is ResponseBody, so Retrofit hands back the body unconverted. A caller
     * reads only the status and raw bytes.
     */
    @PUT("session/push")
    Object registerPushSession(@Body PushBody body, Continuation<? super Response<ResponseBody>> continuation);
}
