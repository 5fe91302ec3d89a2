/*
 * Calls the Google connect API and returns the parsed GoogleConnectResponse. Each method makes one
 * request and returns the body when the call succeeds. Otherwise it throws ControlledException,
 * carrying the raw error body text as its detail.
 */
package com.callebex.socialmedia.refactor.api.google

import com.callebex.socialmedia.data.exception.ControlledException

class GoogleSignInSignInRetrofitService(private val api: GoogleConnectApi) : GoogleConnectService {
    override suspend fun connectYoutube(token: String, identityToken: String): GoogleConnectResponse {
        val response = api.connectYoutubeDirect(token, identityToken)
        if (response.isSuccessful) {
            // A successful status with an empty body still counts as failure, with "Null Response"
            // as the detail.
            return response.body() ?: throw ControlledException("Could not Connect to Youtube.", "Null Response")
        } else {
            // The call wasn't successful. Throw an exception.
            val rawData = response.errorBody()?.string()
            throw ControlledException("Could not Connect to Youtube.", rawData)
        }
    }

    override suspend fun connectGoogleMb(
        token: String,
        identityToken: String,
        userSubLinkIds: List<String>
    ): GoogleConnectResponse {
        // The link ids are wrapped so that they serialize under the JSON key "names".
        val body = LocationNamesRequest(userSubLinkIds)
        val response = api.connectGoogleMbLocations(
                token,
                identityToken,
                body
        )

        if (response.isSuccessful) {
            // The empty-body message names Google Business, but an error status gets a different
            // message, about sending locations.
            return response.body() ?: throw ControlledException("Could not Connect to Google Business.", "Null Response")
        } else {
            // The call wasn't successful. Throw an exception.
            val rawData = response.errorBody()?.string()
            throw ControlledException("Could not Send Locations for Google My Business.", rawData)
        }
    }
}
