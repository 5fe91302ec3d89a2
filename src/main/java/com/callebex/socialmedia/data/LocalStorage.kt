package com.callebex.socialmedia.data

import com.callebex.socialmedia.server.request.RegistrationData
import com.callebex.socialmedia.server.response.UserData

/**
 * What the app keeps between runs: the signed-in user, the session cookies and the login details.
 * SecurePreferencesStorage keeps it in encrypted shared preferences.
 */
interface LocalStorage {
    fun clearDatabase()

    fun clearCookies()

    var sentPushToken: String?

    var appVersion: String?

    var cookies: MutableSet<String>

    var registrationData: RegistrationData?

    fun nmlsId(): String?

    var userData: UserData?

    var rememberMe: Boolean

    var password: String?
}
