/*
 * Adapts forgotten password and username API calls to the service interface, checking the HTTP
 * response of all calls but one and turning failures into ControlledException with the error body
 * text as its cause message. verifyPasswordCode is the exception: it hands back the raw Retrofit
 * response for the caller to inspect. On success, calls read their value from the body, falling
 * back to an empty string or zero when the body is missing.
 */
package com.callebex.socialmedia.refactor.api.authentication.forgot

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.request.FinishForgotPasswordBody
import com.callebex.socialmedia.server.request.ForgotPhoneBody
import okhttp3.ResponseBody
import retrofit2.Response

class ForgottenRetrofitService(private val api: ForgotPasswordApi) : ForgotPasswordService {

    /**
     * Unlike the other methods, this one neither checks success nor throws, so the caller must
     * inspect the response.
     */
    override suspend fun verifyPasswordCode(userId: Long, code: String): Response<ResponseBody> =
        api.verifyPasswordCode(userId, code)

    override suspend fun verifyUsernameCode(userId: Long, code: String): String {
        val response = api.verifyUsernameCode(userId, code)

        // The error body is read here and kept as the exception's cause message.
        if (!response.isSuccessful)
            throw ControlledException(
                "Could not verify mobile number for username",
                response.errorBody()?.string()
            )

        return response.body()?.value ?: ""
    }

    override suspend fun requestPasswordReset(body: ForgotPhoneBody): Long {
        val resp = api.requestPasswordReset(body)

        if (!resp.isSuccessful)
            throw ControlledException(
                "Could not send mobile number for forgotten password",
                resp.errorBody()?.string()
            )

        // A successful response without a body yields 0 as the user id.
        return resp.body()?.id ?: 0
    }

    override suspend fun finishPasswordReset(userId: Long, body: FinishForgotPasswordBody) {
        val resp = api.finishPasswordReset(userId, body)

        // Nothing is returned on success; failure is signalled only by the exception.
        if (!resp.isSuccessful)
            throw ControlledException(
                "Could not reset forgotten password",
                resp.errorBody()?.string()
            )
    }

    override suspend fun requestUsernameReset(body: ForgotPhoneBody): Long {
        val resp = api.requestUsernameReset(body)

        if (!resp.isSuccessful)
            throw ControlledException(
                "Could not send mobile number for forgotten username",
                resp.errorBody()?.string()
            )

        // Same fallback as the password request: a missing body gives 0.
        return resp.body()?.id ?: 0
    }
}
