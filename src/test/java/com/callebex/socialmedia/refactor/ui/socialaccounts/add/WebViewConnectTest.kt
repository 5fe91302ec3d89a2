/*
 * Reconnects the disconnected Twitter account from its row on the overview. The test checks that
 * link 103 starts DISCONNECTED and taps the row's Reconnect. It then waits, in order, for the
 * success toast, the CONNECTED status in Backend, the return to the overview and the Reconnect
 * button disappearing.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add

import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.Backend
import com.callebex.socialmedia.refactor.ui.socialaccounts.SocialSteps
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** (Re)connecting Twitter in the web view, from the disconnected account's Reconnect button. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class WebViewConnectTest {
    @Test
    fun theConnectPageIsFollowedToTheProvidersCallbackAndTheSuccessShown() {
        val accounts = SocialSteps.openAccounts()
        // Link 103 is the account behind the row tapped below; checking its status first shows
        // that the reconnect, and not the seeded data, sets it to CONNECTED.
        assertEquals("DISCONNECTED", Backend.link(103)!!["lastConnectionStatus"].asString)
        SocialSteps.clickInRow(accounts, "@janedoeloans", "Reconnect")

        Screens.waitFor { ShadowToast.showedToast("Login Successful") }
        assertEquals("CONNECTED", Backend.link(103)!!["lastConnectionStatus"].asString)
        SocialSteps.waitForDestination(accounts, R.id.socialAccountsFragment)
        // Reconnect is shown only for a disconnected account, so its text must vanish once the
        // list shows the new status.
        Screens.waitFor { !Screens.texts(accounts).contains("Reconnect") }
    }
}
