package com.callebex.socialmedia.refactor.api.authentication.forgot;

import com.callebex.socialmedia.server.request.FinishForgotPasswordBody;
import com.callebex.socialmedia.server.request.ForgotPhoneBody;
import com.callebex.socialmedia.server.response.BaseResponse;
import com.callebex.socialmedia.server.response.ValueResponse;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit endpoints for the forgotten-password and forgotten-username
 * flows:
 *
 *   1) [requestPasswordReset] — POST the phone body.
 *   2) [verifyPasswordCode] — POST {@code codeId} + {@code code}.
 *   3) [finishPasswordReset] — POST the new password along with codeId.
 *
 * The username variants follow the same shape but have no finishing
 * step.
 */
public interface ForgotPasswordApi {

    /**
     * First step. Errors come back as a non-2xx Response rather than a thrown exception, since the
     * whole Retrofit Response is returned.
     */
    @POST("forgot/password")
    Object requestPasswordReset(@Body ForgotPhoneBody body, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * Uses the same codeId as the earlier steps, passed in the path. The reply is read as a raw
     * body.
     */
    @POST("forgot/password/{id}")
    Object finishPasswordReset(@Path("id") long codeId, @Body FinishForgotPasswordBody body, Continuation<? super Response<ResponseBody>> continuation);

    /**
     * The code is a path segment, so Retrofit URL-encodes it and it cannot split the path.
     */
    @POST("forgot/password/{id}/codes/{code}")
    Object verifyPasswordCode(@Path("id") long codeId, @Path("code") String code, Continuation<? super Response<ResponseBody>> continuation);

    @POST("forgot/username")
    Object requestUsernameReset(@Body ForgotPhoneBody body, Continuation<? super Response<BaseResponse>> continuation);

    /**
     * Unlike the password flow, this check decodes into a ValueResponse, and no finish step
     * follows.
     */
    @POST("forgot/username/{id}/codes/{code}")
    Object verifyUsernameCode(@Path("id") long codeId, @Path("code") String code, Continuation<? super Response<ValueResponse>> continuation);
}
