/*
 * Follows a registration whose licence the registry does not match into the pending screen, and
 * out of it once the registration is approved. The router activity is launched to reach a login
 * screen, and registerPending fills in every step. The intent that starts
 * RegistrationRequestedActivity is then taken from the application's queue and built by hand with
 * Robolectric. The registration id is read from SecurePreferencesStorage so that the test approves
 * that same registration in the backend.
 */
package com.callebex.socialmedia.refactor.ui.register.requested

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.callebex.socialmedia.R
import com.callebex.socialmedia.data.SecurePreferencesStorage
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.main.MainActivity
import com.callebex.socialmedia.refactor.ui.register.RegistrationSteps
import com.callebex.socialmedia.refactor.ui.splash.RouterActivity
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A registration waiting for review, until the company approves it. */
@RunWith(AppTestRunner::class)
class RegistrationRequestedTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun thePendingScreenOpensLoginOnceTheRegistrationIsApproved() {
        Screens.launch(RouterActivity::class.java)
        RegistrationSteps.registerPending(Screens.next()!!)
        // The pending screen's intent is taken from the application's queue of started activities
        // and launched below with buildActivity.
        Screens.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RegistrationRequestedActivity::class.java.name, intent.component!!.className)
        val requested = Robolectric.buildActivity(RegistrationRequestedActivity::class.java, intent).setup()
        val registrationId = SecurePreferencesStorage(app).registrationData!!.registrationId
        val server = AppTestRunner.backend()
        // on resume it asks for the status: still under review, so it stays
        val progress = requested.get().findViewById<View>(R.id.verification_requested_loading)
        Screens.waitFor { progress.visibility != View.VISIBLE }
        Screens.waitForText(requested.get(), "We are verifying your details")
        // While the status is still under review, nothing else may be started.
        assertNull(shadowOf(app).peekNextStartedActivity())

        // Approval changes the backend under the state's lock, as every read of that state does.
        synchronized(server.state()) { server.state().approveRegistration(registrationId) }
        // the user comes back to the app
        requested.pause().stop().restart().start().resume()
        assertTrue(Screens.waitForNext() is AuthorizationActivity)
        val main = Screens.waitForNext()
        assertTrue(main is MainActivity)
        Screens.waitForText(main, "John Smith")
    }
}
