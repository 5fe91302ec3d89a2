/*
 * Declares two Retrofit calls that hand an authorization code to the backend for one nmlsId. Each
 * uses the Java form of a Kotlin suspend function: it returns Object and resumes the Continuation
 * with the raw Response.
 */
package com.callebex.socialmedia.refactor.api.google;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

/**
 * Two endpoints that pass a Google {@code code} to the backend
 * (YouTube connect, Google MB locations).
 */
public interface GoogleConnectApi {

    /**
     * GET that puts the code in the query string and nmlsId in the path.
     */
    @GET("los/{nmlsId}/social-media/connect/youtube-direct")
    Object connectYoutubeDirect(
            @Path("nmlsId") String nmlsId,
            @Query("code") String code,
            Continuation<? super Response<GoogleConnectResponse>> continuation);

    /**
     * POST that keeps the code in the query string and sends the location names as the request
     * body.
     */
    @POST("los/{nmlsId}/social-media/googlemb/locations")
    Object connectGoogleMbLocations(
            @Path("nmlsId") String nmlsId,
            @Query("code") String code,
            @Body LocationNamesRequest request,
            Continuation<? super Response<GoogleConnectResponse>> continuation);
}
