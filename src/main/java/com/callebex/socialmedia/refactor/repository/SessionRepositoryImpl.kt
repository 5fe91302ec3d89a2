/*
 * Implements EnvService over SessionRepository to fetch the environment and log out, holding no
 * state of its own.
 */
package com.callebex.socialmedia.refactor.repository

import app.api.EnvService
import com.callebex.socialmedia.refactor.api.session.SessionRepository
import com.callebex.socialmedia.server.request.PushBody
import com.callebex.socialmedia.server.response.EnvResponse

class SessionRepositoryImpl(
    private val sessionService: SessionRepository
) : EnvService {
    override suspend fun getEnv(): EnvResponse {
        return sessionService.getEnvironment()
    }

    override suspend fun logout() {
        sessionService.logout()
    }

    /**
     * This is not an override, so it can be reached only through the concrete
     * SessionRepositoryImpl type, not through EnvService.
     */
    suspend fun sendPushToken(pushId: String) {
        sessionService.pushSession(PushBody(pushId))
    }
}
