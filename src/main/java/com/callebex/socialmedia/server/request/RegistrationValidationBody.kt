/*
 * Validation request body whose fields are all optional. The two secondary constructors fill
 * either phone plus individualNmlsId or email, username and password, leaving the other fields
 * null. A call with two Strings resolves to the phone constructor, not to the primary one with
 * defaults.
 */
package com.callebex.socialmedia.server.request

import com.google.gson.annotations.SerializedName

class RegistrationValidationBody(
        @SerializedName("email") val email: String? = null,
        @SerializedName("username") val username: String? = null,
        @SerializedName("password") val password: String? = null,
        @SerializedName("phoneNumber") val phoneNumber: String? = null,
        @SerializedName("individualNmlsId") val individualNmlsId: String? = null
) {
    constructor(phone: String, nmlsId: String) : this(null, null, null, phone, nmlsId)

    constructor(email: String, username: String, password: String) : this(email, username, password, null, null)

}
