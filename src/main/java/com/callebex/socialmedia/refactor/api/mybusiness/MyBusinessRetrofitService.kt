/*
 * Wraps MyBusinessApi calls with the same response unwrapping used for messages: bodies are
 * returned on success (empty list if null), and failures throw ControlledException with the error
 * body text. Only getConnectedLocations overrides MyBusinessService. The other methods exist only
 * on this class, so callers need the concrete type.
 */
package com.callebex.socialmedia.refactor.api.mybusiness

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.request.GoogleMbLocations
import com.callebex.socialmedia.server.request.ReconnectGoogleMbBody
import com.callebex.socialmedia.server.response.locations.MyBusinessLocation

class MyBusinessRetrofitService(private val api: MyBusinessApi) : MyBusinessService {
    /**
     * Reads through getConnectedLocationsCached, while getMyBusinessesList uses
     * getGoogleMbLocations with the same failure message, so the message alone doesn't show which
     * call failed.
     */
    override suspend fun getConnectedLocations(token: String): List<MyBusinessLocation> = api.getConnectedLocationsCached(token).let {
        if (it.isSuccessful) it.body() ?: emptyList()
        else throw ControlledException("Could not get Google Business List", it.errorBody()?.string())
    }

    /**
     * Returns Unit on success; any response body is ignored.
     */
    suspend fun connectGoogleMbFinish(token: String, locations: GoogleMbLocations) = api.finishGoogleMbConnect(token, locations).let {
        if (!it.isSuccessful) throw ControlledException("Could not connect account", it.errorBody()?.string())
    }

    suspend fun getMyBusinessesList(token: String): List<MyBusinessLocation> = api.getGoogleMbLocations(token).let {
        if (it.isSuccessful) it.body() ?: emptyList()
        else throw ControlledException("Could not get Google Business List", it.errorBody()?.string())
    }

    suspend fun reconnectGoogleMbFinish(token: String, body: ReconnectGoogleMbBody) = api.finishGoogleMbReconnect(token, body).let {
        if (!it.isSuccessful) throw ControlledException("Could not reconnect account", it.errorBody()?.string())
    }
}
