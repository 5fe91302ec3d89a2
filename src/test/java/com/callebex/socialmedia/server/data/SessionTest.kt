package com.callebex.socialmedia.server.data

import androidx.test.core.app.ApplicationProvider
import app.di2.AppModule
import app.di2.NetworkModule
import app.di2.ServiceModule
import com.callebex.socialmedia.AndroidApp
import com.callebex.socialmedia.data.SecurePreferencesStorage
import host.AppTestRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException

/**
 * The session rules the jobs rest on, through the objects the app's component builds (AndroidApp's
 * OkHttp client, login and menu repositories): cookies saved from a response and sent on the next
 * call, the 401 re-login, and error bodies mapped to the message the screens show.
 */
@RunWith(AppTestRunner::class)
class SessionTest {
    private val app = ApplicationProvider.getApplicationContext<AndroidApp>()
    private val storage = SecurePreferencesStorage(app)
    private val nmlsId = "1234567"

    @Test
    fun loginCookieIsSavedAndSentOnTheNextCall() = runBlocking<Unit> {
        val response = app.loginRepo.fetchUserData("jane.doe", "Secret123")
        assertTrue(response.isSuccessful)
        assertTrue(storage.cookies.any { it.startsWith("SESSION=") })
        // only a request that carries the session cookie gets an answer
        app.tokenRepo.isVerified(nmlsId)
    }

    @Test
    fun expiredSessionLogsInAgainAndRetries() = runBlocking<Unit> {
        storage.userData = app.loginRepo.fetchUserData("jane.doe", "Secret123").body()
        storage.password = "Secret123"
        val oldCookies = storage.cookies.toSet()
        val server = AppTestRunner.backend()
        synchronized(server.state()) { server.state().sessions().clear() }

        // the 401 is answered by a new login and the call is retried with the new cookie
        app.tokenRepo.isVerified(nmlsId)
        assertNotEquals(oldCookies, storage.cookies.toSet())
        assertEquals(1, server.state().sessions().size)
    }

    @Test
    fun errorBodyBecomesTheShownMessage() = runBlocking<Unit> {
        val retrofit = NetworkModule.provideRetrofit(
            app.okHttpClient, NetworkModule.provideGsonConverterFactory(NetworkModule.provideGson()),
            AppModule.createBaseUrl(app)
        )
        val mapper = AppModule.createErrorLogger(NetworkModule.provideErrorConverter(retrofit), "connection", "generic", "timeout", "login")
        val accounts = ServiceModule.provideSocialAccountsService(NetworkModule.provideSocialAccountsApi(retrofit))
        app.loginRepo.fetchUserData("jane.doe", "Secret123")

        // revoking a publisher the account does not have: the server's error body is what is shown
        val failure = runCatching { accounts.removeLinkUser(nmlsId, 1L, 999L) }.exceptionOrNull()
        val exception = mapper.toNetworkException(failure as HttpException)
        assertEquals(404, exception.code)
        assertEquals("Publisher not found", exception.message)
    }
}
