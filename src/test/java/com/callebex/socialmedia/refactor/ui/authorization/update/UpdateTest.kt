/*
 * Starts the app at RouterActivity with the backend's minimum version raised, follows it to
 * AuthorizationActivity and on to UpdateActivity, and checks that the Update button starts a VIEW
 * intent for the store page and then finishes the update screen.
 */
package com.callebex.socialmedia.refactor.ui.authorization.update

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.splash.RouterActivity
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The login screen checks the app version; a rejected one must be updated from the store. */
@RunWith(AppTestRunner::class)
class UpdateTest {
    @Test
    fun aRejectedVersionOpensTheUpdateScreenWhoseButtonOpensTheStore() {
        val state = AppTestRunner.backend().state()
        // Set before launch so that the first version check already sees the raised minimum.
        synchronized(state) { state.minimumMobileVersion = "1.27.0" }
        Screens.launch(RouterActivity::class.java)
        // next() is checked without waiting, so RouterActivity must already have started
        // AuthorizationActivity by the time launch returns.
        assertTrue(Screens.next() is AuthorizationActivity)

        // the login screen asks env/public on resume
        val update = Screens.waitForNext()
        assertTrue(update is UpdateActivity)
        Screens.click(update, "Update")
        // The store page belongs to another app, so its intent is taken from the application
        // shadow's queue of started activities.
        val store = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", store.dataString)
        // The update screen closes itself once it has handed the user to the store.
        assertTrue(update.isFinishing)
    }
}
