package com.callebex.socialmedia.server.data

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.di2.AppModule
import app.di2.NetworkModule
import app.di2.ServiceModule
import com.callebex.socialmedia.AndroidApp
import com.callebex.socialmedia.R
import com.callebex.socialmedia.data.SecurePreferencesStorage
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.splash.RouterActivity
import host.AppTestRunner
import host.Screens
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/**
 * The session rules the jobs rest on, through the objects the app's component builds (AndroidApp's
 * OkHttp client, login and menu repositories): cookies saved from a response and sent on the next
 * call, the 401 re-login, and error bodies mapped to the message the screens show; and from a
 * screen: a session that expires while the app is used.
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
        app.tokenRepo.hasNewMessages(nmlsId)
    }

    @Test
    fun expiredSessionLogsInAgainAndRetries() = runBlocking<Unit> {
        storage.userData = app.loginRepo.fetchUserData("jane.doe", "Secret123").body()
        storage.password = "Secret123"
        val oldCookies = storage.cookies.toSet()
        val server = AppTestRunner.backend()
        synchronized(server.state()) { server.state().sessions().clear() }

        // the 401 is answered by a new login and the call is retried with the new cookie
        app.tokenRepo.hasNewMessages(nmlsId)
        assertNotEquals(oldCookies, storage.cookies.toSet())
        assertEquals(1, server.state().sessions().size)
        // the renewed session cookie replaces the old one
        assertEquals(1, storage.cookies.count { it.startsWith("SESSION=") })
    }

    @Test
    fun errorBodyBecomesTheShownMessage() = runBlocking<Unit> {
        val retrofit = NetworkModule.provideRetrofit(
            app.okHttpClient, NetworkModule.provideGsonConverterFactory(NetworkModule.provideGson()), app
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

    private fun settingsFromTheMainMenu(): Activity {
        val main = Screens.logIn()
        // the menu takes one tap a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.action_settings_btn).performClick()
        val settings = Screens.waitForNext()
        Screens.waitForText(settings, "User settings")
        return settings
    }

    @Test
    fun aSessionThatExpiresOnAScreenIsRenewedSilently() {
        val settings = settingsFromTheMainMenu()
        val server = AppTestRunner.backend()
        val oldCookies = storage.cookies.toSet()
        synchronized(server.state()) { server.state().sessions().clear() }

        // the phone is read with a 401, a new login, and the call again
        Screens.click(settings, "User settings")
        Screens.waitForText(settings, "(555) 123-4567")
        assertNotEquals(oldCookies, storage.cookies.toSet())
        // the stored cookie is a session the server holds (other calls of the screen may log in again at the same time)
        synchronized(server.state()) { assertTrue(storage.cookies.any { c -> server.state().sessions().keys.any { c.contains("=$it") } }) }
    }

    @Test
    fun aSessionThatCannotBeRenewedDropsTheStoredUser() {
        val settings = settingsFromTheMainMenu()
        val server = AppTestRunner.backend()
        // the password was changed on another device, and the session has expired since
        synchronized(server.state()) {
            server.state().user("jane.doe").addProperty("password", "Other789")
            server.state().sessions().clear()
        }

        // the phone cannot be read: the stored password no longer logs in, and the stored user is dropped
        Screens.click(settings, "User settings")
        Screens.waitFor { storage.userData == null }
        // so the app, opened again, starts at the login screen
        Screens.launch(RouterActivity::class.java)
        assertTrue(Screens.next() is AuthorizationActivity)
    }
}
