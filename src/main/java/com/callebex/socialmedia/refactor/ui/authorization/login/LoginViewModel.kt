/*
 * Drives a login screen: it checks credentials, calls the authentication service in coroutines and
 * reports the outcome, loading state and errors through LiveData that the view observes. login
 * checks the input, requests user data, stores it in localStorage on success and turns a failed
 * response into a version rejection, a string resource or a server message. checkAppVersion and
 * loginAfterRegistration feed the same LiveData, and each launched job is added to the inherited
 * jobs list. The remember-me flag lives in localStorage and is copied to LiveData by
 * refreshRememberMe and toggleRememberMe.
 */
package com.callebex.socialmedia.refactor.ui.authorization.login

import androidx.lifecycle.MutableLiveData
import app.api.AttachmentService
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.Error
import com.google.gson.Gson
import java.util.Locale
import kotlinx.coroutines.launch

class LoginViewModel constructor(
    private val authenticationApi: AttachmentService
) : BaseViewModel() {
    private val rememberMe = MutableLiveData<Boolean>()
    private val credentials = MutableLiveData<Pair<String, String>>()

    private val errorRes = MutableLiveData<Int?>()
    fun getErrorResLiveData() = errorRes
    private val errorMessage = MutableLiveData<String?>()
    fun getErrorMessageLiveData() = errorMessage
    private val versionRejected = MutableLiveData<Boolean>()
    fun getVersionRejectedLiveData() = versionRejected
    private val loginSuccess = MutableLiveData<Boolean>()
    fun getLoginSuccessLiveData() = loginSuccess
    fun getCredentials() = credentials
    private val inputValid = MutableLiveData<Boolean>()
    fun getInputValid() = inputValid
    fun getRememberMe() = rememberMe

    fun checkAppVersion() {
        val job = createCoroutineScope().launch {
            loadingMutable.value = true
            val response = authenticationApi.checkPublicEnvironment()
            // Any unsuccessful response counts as a rejection, whatever its status code.
            versionRejected.value = !response.isSuccessful
            loadingMutable.value = false
        }
        jobs.add(job)
    }

    fun clearErrors() {
        errorRes.value = null
        // The message is reset to an empty string, not null, so its observers receive blank text.
        errorMessage.value = ""
    }

    fun refreshRememberMe() {
        rememberMe.value = localStorage.rememberMe
    }

    fun login(username: String, password: String) {
        if (!isValidInput(username, password)) {
            // Invalid input shows the generic failure at once and no request is started.
            errorRes.value = R.string.login_login_failed
            return
        }
        val job = createCoroutineScope().launch {
            loadingMutable.value = true
            val response = authenticationApi.fetchUserData(username, password)
            // Loading is cleared before branching, so it is reset after both success and failure
            // responses.
            loadingMutable.value = false
            if (response.isSuccessful) {
                // The flag is read when the response arrives, so a toggle made during the request
                // decides whether the password is kept.
                if (localStorage.rememberMe) {
                    localStorage.password = password
                }
                localStorage.userData = response.body()
                loginSuccess.value = true
            } else {
                loginSuccess.value = false
                response.errorBody()?.let {
                    // A body that cannot be read or is not valid JSON becomes null and falls
                    // through to the generic failure message.
                    val error = try {
                        parseError(it.string())
                    } catch (e: Exception) {
                        null
                    }
                    if (error == null) {
                        errorRes.value = R.string.login_login_failed
                    } else if (error.exceptionClass != null && error.errorCode == "MobileVersionRejected") {
                        versionRejected.value = true
                    } else {
                        // Network failures map to a generic connection error, anything else shows the server message
                        val message = error.message
                        // Lowercasing with Locale.ROOT makes the match ignore case on any device
                        // locale; for example, "Failed to connect to host" becomes "failed to
                        // connect to host" and maps to connection_error.
                        if (message != null && message.lowercase(Locale.ROOT)
                                .contains("unable to resolve host")) {
                            errorRes.value = R.string.connection_error
                        } else if (message != null && message.lowercase(Locale.ROOT)
                                .contains("etimedout")) {
                            errorRes.value = R.string.connection_error
                        } else if (message != null && message.lowercase(Locale.ROOT)
                                .contains("failed to connect to")) {
                            errorRes.value = R.string.connection_error
                        } else if (message != null) {
                            errorMessage.value = message
                        } else {
                            errorRes.value = R.string.login_login_failed
                        }
                    }
                }
            }
        }
        jobs.add(job)
    }

    fun loginAfterRegistration() {
        localStorage.registrationData?.let {
            // The stored credentials are published so the screen can show the fields that were
            // used.
            credentials.value = Pair(it.username, it.password)
            login(it.username, it.password)
            // Clearing the registration data means a later call finds nothing and does not log in
            // again.
            localStorage.registrationData = null
        }
    }

    fun updateInputValidity(username: String?, password: String?) {
        // A null field becomes an empty string, so missing input counts as invalid.
        inputValid.value = isValidInput(username ?: "", password ?: "")
    }

    private fun parseError(errorBody: String): Error {
        return Gson().fromJson(errorBody, Error::class.java)
    }

    // Both fields must contain something other than spaces and control characters
    private fun isValidInput(username: String, password: String): Boolean {
        return username.trim { it <= ' ' }.isNotEmpty() && password.trim { it <= ' ' }.isNotEmpty()
    }

    fun toggleRememberMe() {
        // The stored flag is written before the LiveData, so localStorage and the observed value
        // stay the same.
        val enabled = !localStorage.rememberMe
        localStorage.rememberMe = enabled
        rememberMe.value = enabled
    }
}
