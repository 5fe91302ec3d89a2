/*
 * Drives the registration screens through the RegistrationSteps helpers and checks what the form
 * shows and what the backend recorded. Each test starts from a new login screen, and the helpers
 * move it to the step under test. The identity and code tests reuse toIdentity and verifyIdentity,
 * so they differ only in the values they type. Backend state is read inside synchronized(state),
 * the same lock sentCode takes. The last test follows the app through a second login screen into
 * the main screen, so the order of the waitForNext calls matters.
 */
package com.callebex.socialmedia.refactor.ui.register

import android.app.Activity
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.main.MainActivity
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Registering from the login screen (credentials, identity, SMS code). */
@RunWith(AppTestRunner::class)
class RegistrationTest {
    /**
     * Each test opens its own login screen, and every helper step starts from it.
     */
    private fun login(): Activity = Screens.loginScreen()

    @Test
    fun credentialsTheServerAcceptsLeadToTheIdentityStep() {
        val registration = RegistrationSteps.open(login())
        // the seeded user's email: the server's error for that field is shown under it
        RegistrationSteps.typeCredentials(registration, "jane.doe@lakeside-mortgage.example")
        // Waiting for the server's error first matters: checking for the missing identity step
        // alone could pass while the request is still running.
        Screens.waitForText(registration, "is already registered")
        assertFalse(Screens.texts(registration).contains("Verify identity"))

        // Only the email is retyped; the other fields keep the values typeCredentials entered, so
        // the second Next differs from the first by the email alone.
        Screens.type(registration, "Email", "john@smith.example")
        Screens.click(registration, "Next")
        Screens.waitForText(registration, "Verify identity")
    }

    @Test
    fun credentialsAreCheckedBeforeTheyAreSent() {
        val registration = RegistrationSteps.open(login())
        // Next is pressed with every field empty, and the texts are read right after the click
        // with no wait.
        Screens.click(registration, "Next")
        val empty = Screens.texts(registration)
        assertTrue(empty.contains("Username cannot be empty"))
        assertTrue(empty.contains("Email cannot be empty"))
        assertTrue(empty.contains("Password must be at least 6 characters"))

        Screens.type(registration, "Username", "john")
        Screens.type(registration, "Email", "john@")
        Screens.type(registration, "Password", "Smith123")
        // The repeat differs only in its last character, so for the password pair only the match
        // check fails.
        Screens.type(registration, "Repeat password", "Smith124")
        Screens.click(registration, "Next")
        val wrong = Screens.texts(registration)
        assertTrue(wrong.contains("Username must be at least 6 characters"))
        assertTrue(wrong.contains("Enter a valid email address"))
        assertTrue(wrong.contains("Passwords do not match"))
        assertFalse(wrong.contains("Verify identity"))
    }

    @Test
    fun theNmlsIdShowsTheNameAndVerifyingSendsTheSmsCode() {
        val registration = RegistrationSteps.toIdentity(login())
        RegistrationSteps.verifyIdentity(registration, RegistrationSteps.MATCHING_LICENSE)
        // The ten digits typed as the phone are expected back grouped as (555) 000-1111 on the
        // code step.
        Screens.withText(registration, "(555) 000-1111")
        val state = AppTestRunner.backend().state()
        synchronized(state) {
            // The id of the last registration must equal the requestId of the last SMS, which ties
            // the code to this registration; the date picked with Calendar.FEBRUARY (month index
            // 1) must be stored as 1990-02-03.
            val registrationId = state.registrations().last().get("id").asLong
            assertEquals(registrationId, state.sentSms().last().get("requestId").asLong)
            assertEquals("1990-02-03", state.registrations().last().getAsJsonObject("data").get("dateOfBirth").asString)
        }
    }

    @Test
    fun identityIsCheckedBeforeItIsSent() {
        val registration = RegistrationSteps.toIdentity(login())
        Screens.click(registration, "Verify")
        val empty = Screens.texts(registration)
        assertTrue(empty.contains("NMLS ID cannot be empty"))
        assertTrue(empty.contains("State license cannot be empty"))
        assertTrue(empty.contains("Date of birth cannot be empty"))
        // An empty ZIP gets the format message, not an empty-field message.
        assertTrue(empty.contains("ZIP code must have 5 digits, or 9 digits as 12345-6789"))
        assertTrue(empty.contains("Mobile phone cannot be empty"))

        Screens.type(registration, "NMLS ID", "9999999")
        // The unknown NMLS ID is reported once it is typed, before Verify is pressed.
        Screens.waitForText(registration, "NMLS ID not found")
        // nine ZIP digits are shown as 12345-6789 (the ten characters the check wants)
        Screens.type(registration, "ZIP code", "627021234")
        Screens.withText(registration, "62702-1234")
        // Nine digits, one short of the ten required, so Verify stays on the identity step.
        Screens.type(registration, "Mobile phone", "555000111")
        Screens.click(registration, "Verify")
        assertTrue(Screens.texts(registration).contains("Mobile phone must have 10 digits"))
        assertFalse(Screens.texts(registration).contains("Enter the code we sent by SMS"))
    }

    @Test
    fun theSmsCodeOfAMatchingIdentityLogsTheNewUserIn() {
        val registration = RegistrationSteps.toIdentity(login())
        RegistrationSteps.verifyIdentity(registration, RegistrationSteps.MATCHING_LICENSE)
        // A wrong code keeps the user on the code step with an error, and the right code is then
        // entered on the same screen.
        RegistrationSteps.enterCode(registration, "000000")
        Screens.waitForText(registration, "Invalid code. Please try again.")

        RegistrationSteps.enterCode(registration, RegistrationSteps.sentCode())
        // identity confirmed at once: back to a login screen, which logs the new user in
        assertTrue(Screens.waitForNext() is AuthorizationActivity)
        // The second waitForNext is the main screen that the login screen opens, and it shows the
        // name and NMLS ID from the identity step.
        val main = Screens.waitForNext()
        assertTrue(main is MainActivity)
        Screens.waitForText(main, "John Smith")
        Screens.withText(main, "NMLS ID: 7654321")
    }
}
