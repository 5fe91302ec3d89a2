/*
 * Push registration body pairing a token with a platform string that defaults to ANDROID.
 */
package com.callebex.socialmedia.server.request

import com.google.gson.annotations.SerializedName

class PushBody(
    @SerializedName("token") val token: String,
    @SerializedName("platform") val platform: String = DEFAULT_PLATFORM
) {
    /**
     * Fills platform with DEFAULT_PLATFORM.
     */
    constructor(token: String) : this(token, DEFAULT_PLATFORM)

    companion object {

        const val DEFAULT_PLATFORM = "ANDROID"
    }
}
