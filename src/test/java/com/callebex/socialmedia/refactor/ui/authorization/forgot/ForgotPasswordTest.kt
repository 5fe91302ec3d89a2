/*
 * Drives the password reset through the login screen with the Screens helpers, against the backend
 * that AppTestRunner serves. The private helpers build on one another: enterMobile opens the reset
 * form, toCode submits a phone number and reaches the code step, and toNewPassword types back the
 * SMS code the backend recorded and reaches the new-password form. Each test starts from the
 * deepest step it needs. Backend state is read or changed only inside synchronized(state).
 */
package com.callebex.socialmedia.refactor.ui.authorization.forgot

import android.app.Activity
import android.widget.TextView
import com.callebex.socialmedia.refactor.ui.main.MainActivity
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A forgotten password reset from the login screen through an SMS code. */
@RunWith(AppTestRunner::class)
class ForgotPasswordTest {
    private val phone = "5551234567"
    /**
     * The backend's recorded data, shared with the app under test; every read here takes its lock,
     * as the other tests in this document do.
     */
    private val state = AppTestRunner.backend().state()

    private fun enterMobile(): Activity {
        val login = Screens.loginScreen()
        // The reset entry sits behind the "Can't log in?" dialog, so the dialog choice has to
        // follow this click.
        Screens.click(login, "Can't log in?")
        Screens.clickInDialog("Forgot password?")
        Screens.waitForText(login, "Enter your mobile number to reset your password.")
        return login
    }

    private fun toCode(): Activity {
        val login = enterMobile()
        Screens.type(login, "Mobile phone", phone)
        Screens.click(login, "Send code")
        Screens.waitForText(login, "Enter the code we sent to")
        return login
    }

    private fun toNewPassword(): Activity {
        val login = toCode()
        // The code is whatever the backend last sent to this number, so no fixed code is needed;
        // it exists only after toCode has made the backend send one.
        Screens.type(login, "Authentication code", synchronized(state) { state.lastSmsCode(phone) })
        Screens.click(login, "Confirm")
        // Screens.texts lists an empty field as its hint in brackets, so this waits for the empty
        // New password field to appear.
        Screens.waitFor { Screens.texts(login).contains("[New password]") }
        return login
    }

    /** A Save the app does not offer stays on the toolbar, dimmed and disabled. */
    private fun saveOffered(activity: Activity) = Screens.withText(activity, "Save").isEnabled

    @Test
    fun aPasswordResetThroughTheSmsCodeLogsInAfterwards() {
        val login = toNewPassword()
        Screens.type(login, "New password", "NewPass1")
        Screens.type(login, "Repeat password", "NewPass1")
        Screens.click(login, "Save")
        Screens.waitForText(login, "Log in")
        // The toast is checked only once the screen is back at "Log in", so the save has
        // completed.
        assertEquals("Your password has been changed", ShadowToast.getTextOfLatestToast())

        // Logging in with the new password proves the backend stored it for the user that this
        // phone number belongs to.
        Screens.type(login, "Username", "jane.doe")
        Screens.type(login, "Password", "NewPass1")
        Screens.click(login, "Log in")
        // waitForNext yields the next activity started, which must be the main menu.
        assertTrue(Screens.waitForNext() is MainActivity)
    }

    @Test
    fun theMobileNumberMustHaveTenDigits() {
        val login = enterMobile()
        // An empty submit gives the empty-field message; the nine-digit number then gives the
        // length message, one digit short of ten.
        Screens.click(login, "Send code")
        Screens.withText(login, "Mobile phone cannot be empty")
        Screens.type(login, "Mobile phone", "555123456")
        Screens.click(login, "Send code")
        Screens.withText(login, "Mobile phone must have 10 digits")
        // Neither refused number reached the backend, so no SMS is recorded at all.
        synchronized(state) { assertTrue(state.sentSms().isEmpty()) }
    }

    @Test
    fun anEmptyOrWrongCodeIsRefusedAndTheTenthTryEndsAtLogin() {
        val login = toCode()
        Screens.click(login, "Confirm")
        Screens.withText(login, "Please enter the authentication code")

        // The empty Confirm above is refused before any attempt counts. Nine wrong codes each get
        // the retry message, and the Confirm below resends the "000000" still in the field as the
        // tenth try.
        repeat(9) {
            Screens.type(login, "Authentication code", "000000")
            Screens.click(login, "Confirm")
            Screens.waitForText(login, "Invalid code. Please try again.")
        }
        Screens.click(login, "Confirm")
        // The limit message is in a dialog, not the activity, so it is read from the dialog's
        // standard message view.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Maximum attempts reached. Please try again later.",
            dialog.findViewById<TextView>(android.R.id.message).text.toString())
        Screens.clickInDialog("OK")
        // Dismissing the dialog returns the user to the login form.
        Screens.waitForText(login, "Log in")
    }

    @Test
    fun theNewPasswordMustHaveSixCharactersAndBeRepeated() {
        val login = toNewPassword()
        // The length error shows as soon as the field changes, with no Save tap.
        Screens.type(login, "New password", "abc")
        assertTrue(Screens.texts(login).contains("Password must be at least 6 characters"))
        assertFalse(saveOffered(login))

        Screens.type(login, "New password", "abcdef")
        // The fields differ only in the last character, so the mismatch alone must keep Save
        // disabled.
        Screens.type(login, "Repeat password", "abcdeg")
        assertFalse(saveOffered(login))

        Screens.type(login, "Repeat password", "abcdef")
        assertTrue(saveOffered(login))
    }

    @Test
    fun spacesAroundTheNewPasswordDoNotCountTowardsItsLength() {
        val login = toNewPassword()
        // "   abc" is six characters long with its spaces but three after trimming, so it must be
        // refused just like "abc".
        Screens.type(login, "New password", "   abc")
        Screens.type(login, "Repeat password", "   abc")
        assertTrue(Screens.texts(login).contains("Password must be at least 6 characters"))
        assertFalse(saveOffered(login))
    }
}
