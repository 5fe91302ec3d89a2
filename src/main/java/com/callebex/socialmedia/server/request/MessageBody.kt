/*
 * Request body carrying a single text message under the key message.
 */
package com.callebex.socialmedia.server.request

import com.google.gson.annotations.SerializedName

class MessageBody(
    @SerializedName("message")
    val message: String
)
