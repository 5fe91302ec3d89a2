/*
 * Implements GoogleLocationService by delegating to three services: account connection for YouTube
 * and Google My Business goes through GoogleConnectService. Location lookups go through the two
 * location services, with results filtered before return.
 */
package com.callebex.socialmedia.refactor.repository

import app.api.GoogleLocationService
import com.callebex.socialmedia.refactor.api.google.GoogleConnectResponse
import com.callebex.socialmedia.refactor.api.google.GoogleConnectService
import com.callebex.socialmedia.refactor.api.google.mybusiness.GoogleMyBusinessService
import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessService
import com.callebex.socialmedia.server.response.locations.googlelocation.GoogleLocation

class GoogleSignInRepository (
    private val googleSignInService: GoogleConnectService,
    private val googleLocationService: GoogleMyBusinessService,
    private val myBusinessRetrofitService: MyBusinessService
): GoogleLocationService {
    override suspend fun connectYoutube(
        token: String,
        accountId: String,
    ): GoogleConnectResponse {
        return googleSignInService.connectYoutube(
            token,
            accountId
        )
    }

    override suspend fun connectGoogleMyBusiness(
        token: String,
        accountId: String,
        pageIds: List<String>
    ): GoogleConnectResponse {
        // Passes the selected page IDs through unchanged to the connect call.
        return googleSignInService.connectGoogleMb(
            token,
            accountId,
            pageIds
        )
    }

    /**
     * Returns null when the service returns null; otherwise drops locations whose name is null.
     */
    override suspend fun fetchGoogleLocations(token: String, myLocationId: String): List<GoogleLocation>? {
        return googleLocationService.fetchLocations(
            token,
            myLocationId
        )?.filter {
            it.name != null
        }
    }

    /**
     * Keeps only entries flagged alreadyAdded and maps each to its location name, using "" when
     * any link in the chain is null, then drops blank names. For example, three added entries
     * named "Shop", null and " " yield ["Shop"].
     */
    override suspend fun getConnectedLocationNames(token: String): List<String> {
        return myBusinessRetrofitService.getConnectedLocations(
            token
        ).filter {
            it.alreadyAdded
        }.map {
            it.locationsData?.location?.name ?: ""
        }.filter {

            it.isNotBlank()
        }
    }
}
