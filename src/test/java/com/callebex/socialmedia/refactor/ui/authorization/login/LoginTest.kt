/*
 * Checks the login screen against the backend. A good login reaches MainActivity showing the
 * seeded user's name and NMLS ID. Log in is enabled only when both fields hold non-blank text, and
 * a wrong password keeps the screen open with the server's message. A raised minimum app version
 * leads to UpdateActivity instead.
 */
package com.callebex.socialmedia.refactor.ui.authorization.login

import android.app.Activity
import android.view.View
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity
import com.callebex.socialmedia.refactor.ui.main.MainActivity
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Logging in from the login screen. */
@RunWith(AppTestRunner::class)
class LoginTest {
    private fun login(): Activity = Screens.loginScreen()

    @Test
    fun loggingInOpensTheMainMenuWithTheUsersNameAndNmlsId() {
        // Screens.logIn performs the whole login and returns the activity it leads to.
        val main = Screens.logIn()
        assertTrue(main is MainActivity)
        Screens.waitForText(main, "Jane Doe")
        Screens.withText(main, "NMLS ID: 1234567")
    }

    @Test
    fun loginNeedsBothFieldsAndAWrongPasswordShowsTheServersMessage() {
        val login = login()
        val button = login.findViewById<View>(R.id.btn_login)
        Screens.type(login, "Username", "jane.doe")
        assertFalse(button.isEnabled)
        // A password made only of spaces counts as empty, so the button stays disabled.
        Screens.type(login, "Password", "   ")
        assertFalse(button.isEnabled)
        Screens.type(login, "Password", "Wrong123")
        assertTrue(button.isEnabled)

        Screens.click(login, "Log in")
        Screens.waitForText(login, "Invalid username or password")
        // The failed login leaves the login screen open rather than finishing it.
        assertFalse(login.isFinishing)
    }

    @Test
    fun aLoginRefusedForTheAppVersionOpensTheUpdateScreen() {
        val login = login()
        val state = AppTestRunner.backend().state()
        // Raising the backend's minimum mobile version before the Log in tap makes this login be
        // refused for the app version.
        synchronized(state) { state.minimumMobileVersion = "1.27.0" }
        Screens.type(login, "Username", "jane.doe")
        Screens.type(login, "Password", "Secret123")
        Screens.click(login, "Log in")
        assertTrue(Screens.waitForNext() is UpdateActivity)
    }
}
