/*
 * Request body with a list of strings sent as names.
 */
package com.callebex.socialmedia.server.request

import com.google.gson.annotations.SerializedName

class GoogleMbLocations(
    @SerializedName("names")
    var names: List<String>,
)
