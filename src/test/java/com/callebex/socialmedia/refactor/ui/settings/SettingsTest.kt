/*
 * Checks the user settings opened from the main screen, and logging out. Each test logs in as the
 * seeded user and opens SettingsActivity, and most then go to User settings, waiting for the
 * stored phone to show as (555) 123-4567. Changes are checked against the backend's "jane.doe"
 * record under the state's lock, and the password and logout tests also read
 * SecurePreferencesStorage. saveOffered reads whether the toolbar Save is enabled, and back()
 * returns from one editor so that the next one can be opened.
 */
package com.callebex.socialmedia.refactor.ui.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.callebex.socialmedia.R
import com.callebex.socialmedia.data.SecurePreferencesStorage
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import host.AppTestRunner
import host.Screens
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The user settings reached from the main menu's settings button, and logging out. */
@RunWith(AppTestRunner::class)
class SettingsTest {
    private val state = AppTestRunner.backend().state()
    private val storage = SecurePreferencesStorage(ApplicationProvider.getApplicationContext())

    private fun settings(): Activity {
        val main = Screens.logIn()
        // the menu takes one tap a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.action_settings_btn).performClick()
        val settings = Screens.waitForNext()
        assertTrue(settings is SettingsActivity)
        return settings
    }

    private fun userSettings(): Activity {
        val settings = settings()
        Screens.click(settings, "User settings")
        // Seeing the formatted phone confirms that the user's data has loaded before anything is
        // typed.
        Screens.waitForText(settings, "(555) 123-4567")
        return settings
    }

    /**
     * The record is read only inside synchronized(state), as every other backend read here is.
     */
    private fun user() = state.user("jane.doe")

    private fun back(activity: Activity) {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Screens.idle()
    }

    /** A Save the app does not offer stays on the toolbar, dimmed and disabled. */
    private fun saveOffered(activity: Activity) = Screens.withText(activity, "Save").isEnabled

    @Test
    fun userSettingsShowTheEmailAndThePhone() {
        val settings = userSettings()
        Screens.withText(settings, "jane.doe@lakeside-mortgage.example")
    }

    @Test
    fun aNewEmailIsSavedAndShown() {
        val settings = userSettings()
        Screens.click(settings, "Email")
        Screens.type(settings, "Email", "jane@new.example")
        Screens.click(settings, "Save")
        // Both texts together mean the editor has closed back to the list, which shows the Phone
        // row next to the new email.
        Screens.waitFor { Screens.texts(settings).containsAll(listOf("Phone", "jane@new.example")) }
        synchronized(state) { assertEquals("jane@new.example", user().getAsJsonObject("userData").get("email").asString) }
    }

    @Test
    fun aNewPhoneIsSavedAndShown() {
        val settings = userSettings()
        Screens.click(settings, "Phone")
        Screens.type(settings, "Mobile phone", "5559876543")
        Screens.click(settings, "Save")
        // The ten digits are expected back grouped as (555) 987-6543, and stored in the backend as
        // typed.
        Screens.waitForText(settings, "(555) 987-6543")
        synchronized(state) { assertEquals("5559876543", user().get("phoneNumber").asString) }
    }

    @Test
    fun aNewPasswordIsSavedOnceTheCurrentOneIsConfirmed() {
        val settings = userSettings()
        Screens.click(settings, "Change password")
        Screens.type(settings, "Current password", "Secret123")
        Screens.type(settings, "New password", "Better456")
        Screens.type(settings, "Repeat new password", "Better456")
        Screens.click(settings, "Save")
        Screens.waitForText(settings, "(555) 123-4567")
        // The new password must be stored both in the backend and in local storage.
        synchronized(state) { assertEquals("Better456", user().get("password").asString) }
        assertEquals("Better456", storage.password)
    }

    @Test
    fun loggingOutEndsTheSessionAndClearsTheStoredUser() {
        val settings = settings()
        Screens.click(settings, "Log out")
        Screens.clickInDialog("Log out")
        assertTrue(Screens.waitForNext() is AuthorizationActivity)
        // Logout must end every backend session and clear the stored user, password and cookies.
        synchronized(state) { assertTrue(state.sessions().isEmpty()) }
        assertNull(storage.userData)
        assertTrue(storage.password.isNullOrEmpty())
        assertTrue(storage.cookies.isEmpty())
    }

    @Test
    fun aLogOutSheetOpenAcrossARotationIsClosed() {
        val settings = settings()
        Screens.click(settings, "Log out")
        settings.recreate()
        Screens.idle()
        // the sheet closes with the screen instead of coming back without its listener
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun saveIsOfferedOnlyForAValidNewValue() {
        val settings = userSettings()
        Screens.click(settings, "Email")
        // Save stays disabled both for the unchanged field and for jane@new.
        assertFalse(saveOffered(settings))
        Screens.type(settings, "Email", "jane@new")
        assertFalse(saveOffered(settings))
        Screens.type(settings, "Email", "jane@new.example")
        assertTrue(saveOffered(settings))
        back(settings)

        Screens.click(settings, "Phone")
        Screens.type(settings, "Mobile phone", "555987654")
        assertFalse(saveOffered(settings))
        // The current number, shown as (555) 123-4567, is valid but not new, so Save stays
        // disabled.
        Screens.type(settings, "Mobile phone", "5551234567")
        assertFalse(saveOffered(settings))
        Screens.type(settings, "Mobile phone", "5559876543")
        assertTrue(saveOffered(settings))
        back(settings)

        Screens.click(settings, "Change password")
        // A current password one character short of Secret123 keeps Save disabled, even when the
        // new passwords match.
        Screens.type(settings, "Current password", "Secret12")
        Screens.type(settings, "New password", "Better456")
        Screens.type(settings, "Repeat new password", "Better456")
        assertFalse(saveOffered(settings))
        Screens.type(settings, "Current password", "Secret123")
        assertTrue(saveOffered(settings))
        // Bet45, at five characters, keeps Save disabled even though both fields match.
        Screens.type(settings, "New password", "Bet45")
        Screens.type(settings, "Repeat new password", "Bet45")
        assertFalse(saveOffered(settings))
        // The repeat is typed first and the new password last, so the check must react when either
        // field changes; the two values differ in their last digit.
        Screens.type(settings, "Repeat new password", "Better457")
        Screens.type(settings, "New password", "Better456")
        assertFalse(saveOffered(settings))
    }

    @Test
    fun anEmailTheServerRefusesShowsItsMessage() {
        val settings = userSettings()
        Screens.click(settings, "Email")
        // This address passes the app's own check and is sent, but the server refuses it: the
        // server's message is shown and the stored email stays unchanged.
        Screens.type(settings, "Email", "jane@new.example1")
        Screens.click(settings, "Save")
        Screens.waitForText(settings, "email: is not a valid email address")
        synchronized(state) {
            assertEquals("jane.doe@lakeside-mortgage.example", user().getAsJsonObject("userData").get("email").asString)
        }
    }
}
