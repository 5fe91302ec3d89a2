/*
 * Declares one Retrofit GET that lists the locations of a Google account, in suspend form,
 * resuming with the raw Response.
 */
package com.callebex.socialmedia.refactor.api.google.mybusiness;

import com.callebex.socialmedia.server.response.locations.googlelocation.GoogleLocationResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * One endpoint listing the locations of a Google account.
 */
public interface GoogleMyBusinessApi {

    /**
     * The caller passes the whole Authorization value. Retrofit leaves out a null header or query
     * value rather than sending it.
     */
    @GET("accounts/{googleId}/locations")
    Object getAccountLocations(
            @Header("Authorization") String authHeader,
            @Path("googleId") String googleId,
            @Query("readMask") String readMask,
            Continuation<? super Response<GoogleLocationResponse>> continuation);
}
