/*
 * Request body carrying a new password together with its secure code.
 */
package com.callebex.socialmedia.server.request

import com.google.gson.annotations.SerializedName

class FinishForgotPasswordBody(
    @SerializedName("password")
    val password: String,
    @SerializedName("secureCode")
    val secureCode: String
)
