package com.callebex.socialmedia.server.request

import x8.SerializedName

/**
 * Request body carrying one non-null phone number string.
 */
class ForgotPhoneBody(
    @SerializedName("phoneNumber")
    val phoneNumber: String
)
