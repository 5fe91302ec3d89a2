/*
 * Gson request body whose only field is serialized under the name targetUrl.
 */
package com.callebex.socialmedia.server.request

import com.google.gson.annotations.SerializedName

class UrlToUnifyBody(
    @field:SerializedName("targetUrl") val targetUrl: String
)
