/*
 * Adapts the SessionService API to SessionRepository. Environment, logout and push calls throw
 * ControlledException on a non-2xx status, carrying the raw error body text or null.
 */
package com.callebex.socialmedia.refactor.api.session

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.request.PushBody
import com.callebex.socialmedia.server.response.EnvResponse
import retrofit2.Response

class SessionRetrofitService(
    private val sessionAPI: SessionService
) : SessionRepository {

    override suspend fun getEnvironment(): EnvResponse? {

        val response = sessionAPI.getEnvironment()
        if (!response.isSuccessful) {
            throw ControlledException("Could not get Environment successfully.", response.errorBody()?.string())
        }
        // Can be null even on success, such as a 204 reply with no body, so callers must handle a
        // null EnvResponse.
        return response.body()
    }

    override suspend fun checkPublicEnvironment(): Response<Unit> {
        // Returns the raw Response unchecked, so the caller decides how to treat a failed status.
        return sessionAPI.checkPublicEnvironment()
    }

    override suspend fun logout() {
        val response = sessionAPI.logout()
        if (!response.isSuccessful) {
            throw ControlledException("Could not logout successfully.", response.errorBody()?.string())
        }
    }

    override suspend fun pushSession(body: PushBody) {
        val result = sessionAPI.pushSession(body)
        if (!result.isSuccessful) {
            // The message names a Firebase token, though the failure comes from whatever
            // pushSession sends.
            throw ControlledException("Could not save Firebase Token.", result.errorBody()?.string())
        }
    }
}
