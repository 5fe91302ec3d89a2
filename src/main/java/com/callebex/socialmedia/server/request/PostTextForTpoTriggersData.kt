/*
 * Request body wrapping one non-null post text under JSON key text.
 */
package com.callebex.socialmedia.server.request

import com.google.gson.annotations.SerializedName

class PostTextForTpoTriggersData(
    @SerializedName("text") val text: String,
)
