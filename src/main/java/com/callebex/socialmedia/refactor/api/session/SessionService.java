/*
 * Retrofit routes for the environment and the session, resolved against the client's base URL.
 * Each call returns a Response, so an error status does not throw and must be read from that
 * Response.
 */
package com.callebex.socialmedia.refactor.api.session;

import com.callebex.socialmedia.server.request.PushBody;
import com.callebex.socialmedia.server.response.EnvResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface SessionService {
   @GET("env")
   Object getEnvironment(Continuation<? super Response<EnvResponse>> continuation);

   @GET("env/public")
   Object checkPublicEnvironment(Continuation<? super Response<Unit>> continuation);

   @POST("session/logout")
   Object logout(Continuation<? super Response<ResponseBody>> continuation);

   /**
    * The PushBody goes through the client's converter to become the request body.
    */
   @PUT("session/push")
   Object pushSession(@Body PushBody body, Continuation<? super Response<ResponseBody>> continuation);
}
