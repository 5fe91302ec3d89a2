/*
 * Request body that sends a phone number under the key phoneNumber.
 */
package com.callebex.socialmedia.server.request

import com.google.gson.annotations.SerializedName

class ForgotPhoneBody(
    @SerializedName("phoneNumber")
    val phoneNumber: String
)
