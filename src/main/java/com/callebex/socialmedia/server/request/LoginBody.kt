/*
 * Login request body with a username, a password and a login type that defaults to
 * DEFAULT_LOGIN_TYPE.
 */
package com.callebex.socialmedia.server.request

import com.google.gson.annotations.SerializedName

class LoginBody(
    @SerializedName("username")
    var username: String,
    @SerializedName("password")
    var password: String,
    @SerializedName("loginType")
    var loginType: String = DEFAULT_LOGIN_TYPE,
) {
    /**
     * The two-argument form always sends DEFAULT_LOGIN_TYPE.
     */
    constructor(username: String, password: String) : this(username, password, DEFAULT_LOGIN_TYPE)

    companion object {
        const val DEFAULT_LOGIN_TYPE = "LO"
    }
}
