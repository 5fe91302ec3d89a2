/*
 * Answers HTTP 401 responses for OkHttp by logging in again with the stored username and password,
 * saving the new user data and Set-Cookie values in LocalStorage, and retrying the failed request
 * with those cookies. The loading flag of the injected LoadingManager acts as a lock between
 * concurrent 401s: the first caller sets it and runs performReAuthentication, while later callers
 * run waitForAuthentication until the flag falls, then reuse whatever cookies are stored at that
 * point. Both repositories must be injected through the setters first; until then every 401
 * returns null.
 */
package com.callebex.socialmedia.server.data

import com.callebex.socialmedia.data.LocalStorage
import com.callebex.socialmedia.refactor.manager.LoadingManager
import com.callebex.socialmedia.refactor.repository.AuthenticationRepositoryImpl
import com.callebex.socialmedia.refactor.repository.MainMenuRepository
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import timber.log.Timber
import java.util.HashSet

class ReLoginAuthenticator(
    private val localStorage: LocalStorage, private val reAuthenticationManager: LoadingManager
) : Authenticator {


    /**
     * Both repositories start null and are set later through the setters; authenticate treats a
     * missing one as a reason not to retry.
     */
    private var authRepository: AuthenticationRepositoryImpl? = null
    private var tokenRepository: MainMenuRepository? = null

    /**
     * Numbers each call only for the log lines, so the first call logs as attempt 1.
     */
    private var requestCount = 1

    /**
     * Returning null tells OkHttp to deliver the 401 as it is, while a non-null request is sent in
     * its place.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val loginAttempt = requestCount++

        Timber.d("[$loginAttempt]: ${response.code} <-- ${response.request.url}")


        val requestName = localStorage.userData?.username
        val requestPassword = localStorage.password


        val repository = authRepository
        val tRepository = tokenRepository
        // Skips re-login for other status codes, for missing credentials, and for URLs containing
        // session/login, so a failing login call does not start another login.
        if (repository == null || tRepository == null || response.code != 401 || requestName.isNullOrEmpty() || requestPassword.isNullOrEmpty() || response.request.url.toString()
                .contains("session/login")
        ) {
            Timber.d("[$loginAttempt] <-- ReAuthentication for request is NOT NEEDED!")
            return null
        }

        Timber.d("[$loginAttempt] <-- ReAuthentication for request IS NEEDED!")


        // Reading and setting the flag in one synchronized block lets only one caller see false
        // and do the login; with two 401s at once, the first reads false and sets it, and the
        // second reads true and waits.
        val alreadyLoading = synchronized(this) {
            val loading = reAuthenticationManager.observeLoading().value as Boolean
            if (!loading) reAuthenticationManager.showLoading()
            loading
        }
        val returnRequest =
            if (alreadyLoading) waitForAuthentication(
                loginAttempt, response
            ) else performReAuthentication(
                loginAttempt,
                response,
                repository,
                tRepository,
                requestName,
                requestPassword
            )

        Timber.d("[$loginAttempt] <-- Returning Request for $loginAttempt")
        return returnRequest
    }

    fun setAuthRepository(authRepository: AuthenticationRepositoryImpl) {
        this.authRepository = authRepository
    }

    fun setTokenRepository(tokenRepository: MainMenuRepository) {
        this.tokenRepository = tokenRepository
    }

    /**
     * Runs the login on Dispatchers.IO and blocks the OkHttp thread until it finishes or the
     * timeout passes, then clears the loading flag so waiters resume.
     */
    private fun performReAuthentication(
        loginAttempt: Int,
        response: Response,
        repository: AuthenticationRepositoryImpl,
        tRepository: MainMenuRepository,
        requestName: String,
        requestPassword: String
    ): Request? {
        // The caller has already set the flag, so concurrent 401s take the waiting path.
        var returnRequest: Request? = null
        runBlocking {
            Timber.d("[$loginAttempt] <-- Blocking this request until we attempt Relogin!")
            val job = CoroutineScope(Dispatchers.IO).async {
                try {
                    Timber.d("[$loginAttempt] <-- Attempt Relogin.")
                    // The login response supplies both the new user data and, in its raw headers,
                    // the session cookies.
                    val reLoginResponse = repository.fetchUserData(requestName, requestPassword)
                    val cookie = parseSetCookies(reLoginResponse.raw())
                    localStorage.userData = reLoginResponse.body()
                    localStorage.cookies = cookie

                    localStorage.sentPushToken = ""
                    try {
                        // Tasks.await blocks this IO thread until Firebase returns the token; a
                        // failure is only logged and does not stop the retry.
                        val fcmToken = com.google.android.gms.tasks.Tasks.await(FirebaseMessaging.getInstance().token)
                        tRepository.registerPushToken(fcmToken)
                    } catch (e: Exception) {
                        Timber.e(e, "[$loginAttempt] <-- Push token update failed.")
                    }
                    rebuildRequestWithCookies(response.request, cookie)

                } catch (e: Exception) {
                    // Any login failure yields null, so the original 401 is returned to the
                    // caller.
                    null
                }
            }
            try {
                // withTimeout counts milliseconds, so the wait is capped at 10 seconds; the
                // timeout ends the await, not the separately scoped async job.
                withTimeout(10000) {
                    returnRequest = job.await()
                }
            } catch (e: Exception) {
                // Timed out or failed; the request is returned without retry
            }
            Timber.d("[$loginAttempt] <-- Letting others know its time to retry")
            // Runs after success, failure or timeout alike, releasing callers blocked in
            // waitForAuthentication.
            reAuthenticationManager.hideLoading()

        }
        return returnRequest
    }

    /**
     * Drops every existing Cookie header and adds one Cookie header per stored Set-Cookie value;
     * an empty set yields a request with no Cookie header.
     */
    private fun rebuildRequestWithCookies(request: Request, cookie: Set<String>): Request {
        val requestBuilder = request.newBuilder()
        requestBuilder.removeHeader("Cookie")
        cookie.forEach {
            Timber.d("Add Cookie")
            requestBuilder.addHeader("Cookie", it)
        }

        return requestBuilder.build()
    }

    /**
     * Keeps each Set-Cookie header value whole in a set, so identical headers collapse into one
     * and no cookie attributes are parsed.
     */
    private fun parseSetCookies(response: Response): MutableSet<String> {
        val headers = response.headers("Set-Cookie")
        Timber.d("Save Cookie, is empty: %s", headers.isEmpty())

        if (headers.isEmpty()) {
            return HashSet()
        }

        val cookies: MutableSet<String> = HashSet()
        for (header in headers) {
            Timber.d("Save Cookie")
            cookies.add(header)
        }
        return cookies
    }

    /**
     * Collects the loading flag until it turns false, then builds the retry from the cookies
     * localStorage holds at that moment.
     */
    private fun waitForAuthentication(loginAttempt: Int, response: Response): Request? {
        var returnRequest: Request? = null
        runBlocking {
            Timber.d("[$loginAttempt] <-- Blocking this request until ReAuthentication!")
            val job = CoroutineScope(Dispatchers.IO).launch {
                try {
                    reAuthenticationManager.observeLoading().collectLatest { isLoading ->
                        if (!isLoading) {
                            val activeCookies = localStorage.cookies
                            returnRequest =
                                rebuildRequestWithCookies(response.request, activeCookies)
                            Timber.d("[$loginAttempt] <-- Detected ReAuthentication!")
                            // cancel() ends the collecting coroutine; the cancellation exception
                            // it raises is caught below, which is how this loop normally exits.
                            cancel()
                        }
                    }
                } catch (e: Exception) {
                    Timber.d("[$loginAttempt] <-- Request is ready to retry!")
                }
            }

            try {
                // If the flag stays true for the whole 10 seconds, returnRequest stays null and
                // OkHttp gets the 401 back.
                withTimeout(10000) {
                    Timber.d("[$loginAttempt] <-- Joining!")
                    job.join()
                }
            } catch (e: Exception) {
                Timber.d("[$loginAttempt] <-- Done waiting for ReAuthentication!")
            }
            if (returnRequest == null) {
                Timber.e("[$loginAttempt] <-- Nothing new about this request!")
            } else {
                Timber.d("[$loginAttempt] <-- Excited to retry!")
            }
        }
        return returnRequest
    }
}
