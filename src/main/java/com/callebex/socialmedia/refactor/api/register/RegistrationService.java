/*
 * Describes the registration HTTP endpoints for Retrofit. Unlike the posts and reviews services,
 * no path here is scoped by a leading nmlsId segment; only the individual validation lookup takes
 * nmlsId, as its final path value. Results come wrapped in Retrofit Response, with raw
 * ResponseBody where nothing is parsed.
 */
package com.callebex.socialmedia.refactor.api.register;

import com.callebex.socialmedia.server.request.RegistrationData;
import com.callebex.socialmedia.server.request.RegistrationValidationBody;
import com.callebex.socialmedia.server.response.RegistrationDetailsResponse;
import com.callebex.socialmedia.server.response.RegistrationResponse;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface RegistrationService {
    @POST("los/registrations")
    Object createRegistration(@Body RegistrationData registrationData, Continuation<? super Response<RegistrationResponse>> continuation);

    @GET("los/registrations/individual/validation/{nmlsId}")
    Object getIndividualValidation(@Path("nmlsId") String nmlsId, Continuation<? super Response<RegistrationDetailsResponse>> continuation);

    @GET("los/registrations/{id}")
    Object getRegistration(@Path("id") long id, Continuation<? super Response<RegistrationResponse>> continuation);

    @POST("los/registrations/{id}/codes")
    Object sendRegistrationCodes(@Path("id") long id, Continuation<? super Response<ResponseBody>> continuation);

    @POST("los/registrations/validation")
    Object validateRegistration(@Body RegistrationValidationBody registrationValidationBody, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The code travels as a path segment rather than in a body, so Retrofit percent-encodes it; id
     * 9 and code "1234" give los/registrations/9/codes/1234.
     */
    @POST("los/registrations/{id}/codes/{code}")
    Object verifyRegistrationCode(@Path("id") long id, @Path("code") String code, Continuation<? super Response<RegistrationResponse>> continuation);
}
