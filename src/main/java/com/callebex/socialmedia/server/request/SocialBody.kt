/*
 * Gson request body carrying a token and an optional secret, which stays null unless passed.
 */
package com.callebex.socialmedia.server.request

import com.google.gson.annotations.SerializedName

class SocialBody @JvmOverloads constructor(
    @field:SerializedName("token") private var token: String,
    @field:SerializedName("secret") private var secret: String? = null
)
