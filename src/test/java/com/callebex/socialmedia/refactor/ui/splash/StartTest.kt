/*
 * Launches RouterActivity and checks which activity it starts next, which depends on what earlier
 * steps left in storage. The remembered-user test counts the server's sessions to prove that a new
 * login happened on relaunch. The pending-registration test registers through the UI, then
 * relaunches and expects the stored registration to route straight to the requested screen.
 */
package com.callebex.socialmedia.refactor.ui.splash

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.main.MainActivity
import com.callebex.socialmedia.refactor.ui.register.RegistrationSteps
import com.callebex.socialmedia.refactor.ui.register.requested.RegistrationRequestedActivity
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The launcher routes by what is stored: nothing, a remembered user, a pending registration. */
@RunWith(AppTestRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun startWithoutAUserShowsTheLoginScreen() {
        Screens.launch(RouterActivity::class.java)
        val login = Screens.next()
        assertTrue(login is AuthorizationActivity)
        Screens.withText(login!!, "Log in")
        assertTrue(Screens.texts(login).contains("[Password]"))
    }

    @Test
    fun aRememberedUserIsLoggedInSilently() {
        Screens.logIn()
        val state = AppTestRunner.backend().state()
        // The session count is read while holding the state's lock, the same lock taken at the
        // later check.
        val sessions = synchronized(state) { state.sessions().size }
        // Drains every activity started so far, so that after the relaunch the queue holds only
        // what the router starts.
        while (shadowOf(app).nextStartedActivity != null) Unit

        // the app is started again: the stored user and password log in before the main menu opens
        Screens.launch(RouterActivity::class.java)
        // peek leaves the intent queued, so Screens.next can still take it at the end.
        Screens.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).peekNextStartedActivity()!!.component!!.className)
        // One more session means exactly one login ran during the relaunch.
        synchronized(state) { assertEquals(sessions + 1, state.sessions().size) }
        Screens.waitForText(Screens.next()!!, "Jane Doe")
    }

    @Test
    fun aStoredPendingRegistrationOpensTheRequestedScreen() {
        Screens.launch(RouterActivity::class.java)
        RegistrationSteps.registerPending(Screens.next()!!)
        assertTrue(Screens.waitForNext() is RegistrationRequestedActivity)

        // the app is started again
        Screens.launch(RouterActivity::class.java)
        // The requested screen opens directly, without the registration steps.
        assertTrue(Screens.next() is RegistrationRequestedActivity)
    }
}
