package com.callebex.socialmedia.refactor.ui.register

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.callebex.socialmedia.R
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import host.AppTestRunner
import host.Screens
import java.util.Calendar

/**
 * The registration screens as a new loan officer fills them in, shared by the registration tests and
 * the start test. The stand-in's NMLS registry knows 7654321 as John Smith, licence S1234567, born
 * 1990-02-03, ZIP 62702.
 */
object RegistrationSteps {
    const val PHONE = "5550001111"
    const val MATCHING_LICENSE = "S1234567"

    /** From the login screen: "Register" opens the credentials step. */
    fun open(login: Activity): Activity {
        Screens.click(login, "Register for social media")
        return Screens.waitForNext()
    }

    fun typeCredentials(registration: Activity, email: String) {
        Screens.type(registration, "Username", "john.smith")
        Screens.type(registration, "Email", email)
        Screens.type(registration, "Password", "Smith123")
        Screens.type(registration, "Repeat password", "Smith123")
        Screens.click(registration, "Next")
    }

    /** From the login screen to the identity step, with credentials the server accepts. */
    fun toIdentity(login: Activity): Activity {
        val registration = open(login)
        typeCredentials(registration, "john@smith.example")
        Screens.waitForText(registration, "Verify identity")
        return registration
    }

    fun pickBirthDate(registration: Activity, year: Int, month: Int, day: Int) {
        registration.findViewById<View>(R.id.layout_verify_dob).performClick()
        Screens.idle()
        val picker = (registration as FragmentActivity).supportFragmentManager
            .findFragmentByTag(DatePickerDialog::class.java.simpleName) as DatePickerDialog
        picker.onDayOfMonthSelected(year, month, day)
        Screens.clickInDialog("OK")
    }

    /** Fills in John Smith's identity with the given licence and asks for the SMS code. */
    fun verifyIdentity(registration: Activity, license: String) {
        Screens.type(registration, "NMLS ID", "7654321")
        Screens.waitForText(registration, "John Smith")
        Screens.type(registration, "State license number", license)
        pickBirthDate(registration, 1990, Calendar.FEBRUARY, 3)
        Screens.type(registration, "ZIP code", "62702")
        Screens.type(registration, "Mobile phone", PHONE)
        Screens.click(registration, "Verify")
        Screens.waitForText(registration, "Enter the code we sent by SMS")
    }

    /** The code the stand-in sent to the phone, as the user reads it from the SMS. */
    fun sentCode(): String {
        val state = AppTestRunner.backend().state()
        return synchronized(state) { state.lastSmsCode(PHONE) }
    }

    fun enterCode(registration: Activity, code: String) {
        Screens.type(registration, "Code", code)
        Screens.click(registration, "Confirm")
    }

    /**
     * Registers with a licence the registry does not match, so the registration waits for the
     * company's review: the app asks to open the registration-requested screen.
     */
    fun registerPending(login: Activity) {
        val registration = toIdentity(login)
        verifyIdentity(registration, "X0000000")
        enterCode(registration, sentCode())
    }
}
