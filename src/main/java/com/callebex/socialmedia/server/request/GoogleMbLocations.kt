package com.callebex.socialmedia.server.request

import x8.SerializedName

/**
 * Request body holding the list of names, which may be empty.
 */
class GoogleMbLocations(
    @SerializedName("names")
    var names: List<String>,
)
