package com.callebex.socialmedia.refactor.api.authentication.forgot;

import com.callebex.socialmedia.server.request.FinishForgotPasswordBody;
import com.callebex.socialmedia.server.request.ForgotPhoneBody;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Public surface for the 5 forgot-password endpoints.
 *
 * <ul>
 *   <li>[requestPasswordReset] — POST phone body. Returns {@code codeId}
 *       (used in subsequent steps).</li>
 *   <li>[verifyPasswordCode] — POST codeId + code.</li>
 *   <li>[finishPasswordReset] — POST codeId + new password.</li>
 *   <li>[requestUsernameReset] / [verifyUsernameCode] — equivalent
 *       flow for a forgotten username.</li>
 * </ul>
 */
public interface ForgotPasswordService {

    /**
     * Completes with the codeId that both verifyPasswordCode and finishPasswordReset take.
     */
    Object requestPasswordReset(ForgotPhoneBody body, Continuation<? super Long> continuation);

    Object finishPasswordReset(long codeId, FinishForgotPasswordBody body, Continuation<? super Unit> continuation);

    /**
     * The only method here that passes the raw Retrofit Response through, so callers must check
     * its status themselves.
     */
    Object verifyPasswordCode(long codeId, String code, Continuation<? super Response<ResponseBody>> continuation);

    Object requestUsernameReset(ForgotPhoneBody body, Continuation<? super Long> continuation);

    /**
     * Completes with a String rather than the ValueResponse wrapper that the endpoint returns.
     */
    Object verifyUsernameCode(long codeId, String code, Continuation<? super String> continuation);
}
