package com.callebex.socialmedia.server.request

import x8.SerializedName

/**
 * Request body carrying a single non-null message string.
 */
class MessageBody(
    @SerializedName("message")
    val message: String
)
