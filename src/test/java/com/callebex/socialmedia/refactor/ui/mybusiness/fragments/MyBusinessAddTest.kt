/*
 * Adds a Google Business location from the My Business board and checks that it is shown and
 * stored. The test opens the board and taps the toolbar action to reach the add screen. It
 * connects through GoogleSignInStandIn's account choice, picks Shelbyville on the location
 * selection screen and continues. Back on the board it waits for the new row and its address, then
 * reads account "1234567"'s connected locations from the backend state.
 */
package com.callebex.socialmedia.refactor.ui.mybusiness.fragments

import android.view.View
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.openFromMainMenu
import com.callebex.socialmedia.refactor.ui.scrollTo
import com.callebex.socialmedia.refactor.ui.waitForDestination
import host.AppTestRunner
import host.GoogleSignInStandIn
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** A business added from the My Business board through Google sign-in. */
@RunWith(AppTestRunner::class)
class MyBusinessAddTest {
    @Test
    fun connectAddsTheChosenLocationAndTheBoardShowsIt() {
        val business = openFromMainMenu("My business")
        Screens.waitForText(business, "Lakeside Mortgage - Springfield")
        business.findViewById<View>(R.id.toolbar_action_btn).performClick() // add
        waitForDestination(business, R.id.nav_host_my_business, R.id.myBusinessAddFragment)

        Screens.click(business, "Connect Google My Business")
        GoogleSignInStandIn.chooseAccount(business)
        waitForDestination(business, R.id.nav_host_my_business, R.id.googleLocationSelectionFragment)
        Screens.waitForText(business, "Lakeside Mortgage - Springfield")
        scrollTo(business, "Lakeside Mortgage - Shelbyville")
        Screens.click(business, "Lakeside Mortgage - Shelbyville")
        Screens.click(business, "Continue")

        waitForDestination(business, R.id.nav_host_my_business, R.id.myBusinessBoardFragment)
        // scrollTo throws while the text is not in the list yet, so runCatching turns it into a
        // condition that is polled until the board has reloaded.
        Screens.waitFor { runCatching { scrollTo(business, "Lakeside Mortgage - Shelbyville") }.isSuccess }
        Screens.waitForText(business, "22 Main Street, Shelbyville, IL, 62565, US")
        val state = AppTestRunner.backend().state()
        synchronized(state) {
            // Springfield's "locations/1111" stays first, and the chosen location is appended
            // after it.
            assertEquals(listOf("locations/1111", "locations/2222"),
                state.account("1234567").connectedLocations().map { it.get("name").asString })
        }
    }
}
