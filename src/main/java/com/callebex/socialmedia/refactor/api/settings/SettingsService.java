/*
 * Retrofit routes under los/{nmlsId}/settings for reading and updating phone, email and password.
 * Updates take a raw okhttp3 RequestBody, so no converter runs and the caller builds the bytes and
 * the media type. Reads return a ValueResponse, and writes return a Response around the unparsed
 * ResponseBody.
 */
package com.callebex.socialmedia.refactor.api.settings;

import com.callebex.socialmedia.server.response.ValueResponse;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface SettingsService {
   @GET("los/{nmlsId}/settings/phone")
   Object getPhoneSettings(@Path("nmlsId") String nmlsId, Continuation<? super Response<ValueResponse>> continuation);

   /**
    * This interface can read the phone and the email, but it has no read for the password.
    */
   @PUT("los/{nmlsId}/settings/password")
   Object updatePassword(@Path("nmlsId") String nmlsId, @Body RequestBody body, Continuation<? super Response<ResponseBody>> continuation);

   @GET("los/{nmlsId}/settings/email")
   Object getEmailSettings(@Path("nmlsId") String nmlsId, Continuation<? super Response<ValueResponse>> continuation);

   @PUT("los/{nmlsId}/settings/email")
   Object updateEmail(@Path("nmlsId") String nmlsId, @Body RequestBody body, Continuation<? super Response<ResponseBody>> continuation);

   @PUT("los/{nmlsId}/settings/phone")
   Object updatePhone(@Path("nmlsId") String nmlsId, @Body RequestBody body, Continuation<? super Response<ResponseBody>> continuation);
}
