/*
 * Request body that serializes the given list as a JSON array under "names".
 */
package com.callebex.socialmedia.refactor.api.google

import com.google.gson.annotations.SerializedName

class LocationNamesRequest (locationNameList: List<String>) {
    @SerializedName("names")
    private val locationNames = locationNameList
}
