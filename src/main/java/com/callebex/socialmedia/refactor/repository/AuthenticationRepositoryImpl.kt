/*
 * Adapts three injected backend services to the AttachmentService contract. Session checks go to
 * the session service, user data goes to the authentication service, and every password and
 * username reset step goes to the forgot-password service. The class holds no state beyond those
 * three references, and no call order is enforced here. The reset requests return a Long, and the
 * verify and finish methods take a Long id together with the code the user entered.
 */
package com.callebex.socialmedia.refactor.repository

import app.api.AttachmentService
import com.callebex.socialmedia.refactor.api.authentication.forgot.ForgotPasswordService
import com.callebex.socialmedia.refactor.api.session.SessionRepository
import com.callebex.socialmedia.server.request.FinishForgotPasswordBody
import com.callebex.socialmedia.server.request.ForgotPhoneBody
import com.callebex.socialmedia.server.response.UserData
import auth.AuthRepository
import okhttp3.ResponseBody
import retrofit2.Response

class AuthenticationRepositoryImpl(
    private val authenticationRetrofitService: AuthRepository,
    private val forgotService: ForgotPasswordService,
    private val sessionRetrofitService: SessionRepository
) : AttachmentService {
    /**
     * The Response object is handed back as received, so the caller reads the HTTP status from it.
     */
    override suspend fun checkPublicEnvironment(): Response<Unit> {
        return sessionRetrofitService.checkPublicEnvironment()
    }

    override suspend fun verifyUsernameCode(id: Long, code: String): String {
        return forgotService.verifyUsernameCode(id, code)
    }

    override suspend fun fetchUserData(userId: String, language: String): Response<UserData> {
        return authenticationRetrofitService.fetchUserData(userId, language)
    }

    /**
     * The raw phone string is wrapped in ForgotPhoneBody without any formatting or validation
     * here.
     */
    override suspend fun requestPasswordReset(phone: String): Long {
        return forgotService.requestPasswordReset(ForgotPhoneBody(phone))
    }

    override suspend fun finishPasswordReset(id: Long, code: String, password: String) {
        forgotService.finishPasswordReset(id, FinishForgotPasswordBody(code, password))
    }

    override suspend fun requestUsernameReset(phone: String): Long {
        return forgotService.requestUsernameReset(ForgotPhoneBody(phone))
    }

    override suspend fun verifyPasswordCode(id: Long, code: String): Response<ResponseBody> {
        return forgotService.verifyPasswordCode(id, code)
    }
}
