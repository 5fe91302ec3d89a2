/*
 * Picks the start destination from locally stored data and publishes it through destinations. If
 * user data is saved, it tries to log in automatically: missing credentials or a failed
 * fetchUserData call lead to login, and success leads to main. If there is no user data, a
 * positive registration id leads to the registration-requested screen and anything else leads to
 * login.
 */
package com.callebex.socialmedia.refactor.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import app.api.AttachmentService
import kotlinx.coroutines.launch

class RouterViewModel(private val loginRepo: AttachmentService) :
    BaseViewModel() {
    /**
     * Null means no route has been chosen yet; the activity ignores that value.
     */
    private val mutableDestinations = MutableLiveData<RouterDestination?>(null)
    val destinations: LiveData<RouterDestination?> get() = mutableDestinations

    private fun autoLogin() {
        val username = localStorage.userData?.username
        val password = localStorage.password
        // If either value is null or empty, the network call is skipped.
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            mutableDestinations.value = RouterDestination.DESTINATION_LOGIN
        } else {
            jobs.add(
                createCoroutineScope().launch {
                    try {
                        loginRepo.fetchUserData(localStorage.userData?.username, localStorage.password)
                        mutableDestinations.value = RouterDestination.DESTINATION_MAIN
                    } catch (e: Exception) {
                        mutableDestinations.value = RouterDestination.DESTINATION_LOGIN
                    }
                }
            )
        }
    }

    private fun routeByRegistration() {
        // A missing id counts as 0. For example, id 42 routes to registration, while 0 or a
        // negative id routes to login.
        val registrationId = localStorage.registrationData?.registrationId ?: 0L
        if (registrationId > 0) {
            mutableDestinations.value = RouterDestination.DESTINATION_REGISTRATION
        } else {
            mutableDestinations.value = RouterDestination.DESTINATION_LOGIN
        }
    }

    private fun route() {
        if (localStorage.userData != null) {
            autoLogin()
        } else {
            routeByRegistration()
        }
    }
    fun start() {
        // Resets the stored app version before any routing decision is made.
        localStorage.appVersion = null
        route()
    }
}
