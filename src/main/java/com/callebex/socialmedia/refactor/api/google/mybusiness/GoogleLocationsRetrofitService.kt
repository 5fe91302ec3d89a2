/*
 * Fetches an account's Google My Business locations. A failed call throws ControlledException with
 * the raw error body.
 */
package com.callebex.socialmedia.refactor.api.google.mybusiness

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.response.locations.googlelocation.GoogleLocation
import logging.Logger

class GoogleLocationsRetrofitService(private val api: GoogleMyBusinessApi) : GoogleMyBusinessService {
    override suspend fun fetchLocations(accessToken: String, shortId: String): List<GoogleLocation>? {
        val bearerToken = "Bearer $accessToken"
        // The token itself is kept out of the log; only the id is written.
        Logger.log("Calling for Locations: Access Token = [hidden]")
        Logger.log("Calling for Locations: Id = $shortId")
        // The field mask limits each location to name, title, phone numbers and service area.
        val response = api.getAccountLocations(bearerToken, shortId, "name,title,phoneNumbers,serviceArea")
        if (response.isSuccessful) {
            // Returns null when the body, or its locations list, is absent.
            return response.body()?.locations
        } else {
            // The call wasn't successful. Throw an exception.
            val rawData = response.errorBody()?.string()
            throw ControlledException("Could not Load Locations from Google!", rawData)
        }

    }
}
