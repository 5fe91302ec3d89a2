/*
 * Walks the forgot-username path from the login dialog: phone 5551234567 is submitted, the SMS
 * code the backend recorded for it is typed back, and the username found is shown, copied to the
 * clipboard and confirmed by a toast.
 */
package com.callebex.socialmedia.refactor.ui.authorization.forgotusername

import android.content.ClipboardManager
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

/** A forgotten username found by the phone number and an SMS code. */
@RunWith(AppTestRunner::class)
class ForgotUsernameTest {
    @Test
    fun theUsernameFoundByPhoneIsShownAndCopied() {
        val login = Screens.loginScreen()
        Screens.click(login, "Can't log in?")
        Screens.clickInDialog("Forgot username?")
        Screens.type(login, "Mobile phone", "5551234567")
        Screens.click(login, "Send code")
        Screens.waitForText(login, "Enter the code we sent to")
        val state = AppTestRunner.backend().state()
        // The code is read under the state lock only after "Enter the code we sent to" appears, so
        // the backend has sent it by then.
        Screens.type(login, "Authentication code", synchronized(state) { state.lastSmsCode("5551234567") })
        Screens.click(login, "Confirm")

        Screens.waitForText(login, "jane.doe")
        Screens.click(login, "Copy username")
        val clipboard = login.getSystemService(ClipboardManager::class.java)
        // The copy is read back through the system ClipboardManager, so it is checked where other
        // apps would see it.
        assertEquals("jane.doe", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Username copied to the clipboard", ShadowToast.getTextOfLatestToast())
    }
}
