package com.callebex.socialmedia.server.request

import x8.SerializedName

/**
 * Request body; both values are non-null strings fixed at construction.
 */
class FinishForgotPasswordBody(
    @SerializedName("password")
    val password: String,
    @SerializedName("secureCode")
    val secureCode: String
)
