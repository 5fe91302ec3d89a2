/*
 * Covers the My Business board and a location's details screen against backend state that each
 * test can adjust under the state's lock before opening the screen. Tests that open an outside
 * page read the next started activity through openedUrl, which checks that it is a chooser and
 * returns the wrapped intent's data. The board test adds a second Google Business link and its
 * connection. The unverified test points the seeded connection at a different location. The reload
 * test takes the connection away, opens the board, puts it back and calls the board fragment's
 * reloadData directly.
 */
package com.callebex.socialmedia.refactor.ui.mybusiness.fragments

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.clickInDialog
import com.callebex.socialmedia.refactor.ui.openFromMainMenu
import com.callebex.socialmedia.refactor.ui.waitForDestination
import com.google.gson.JsonObject
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The Google Business locations of the user's links, and a location's details. */
@RunWith(AppTestRunner::class)
class MyBusinessTest {
    /**
     * Consumes the next started activity, so each call sees a new one; it returns null when
     * nothing was started.
     */
    private fun openedUrl(): String? {
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity ?: return null
        assertEquals(Intent.ACTION_CHOOSER, started.action)
        // The chooser carries the real intent in EXTRA_INTENT, and its data string is the opened
        // URL.
        return started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString
    }

    private fun openBoard(): Activity {
        val business = openFromMainMenu("My business")
        Screens.waitForText(business, "Lakeside Mortgage - Springfield")
        return business
    }

    @Test
    fun theBoardListsTheLocationsOfTheGoogleBusinessLinks() {
        val state = AppTestRunner.backend().state()
        synchronized(state) {
            // a second GMB link, connected to the Shelbyville location
            val account = state.account("1234567")
            // Link 106 is a connected GMB link with sufficient permissions.
            account.array("links").add(JsonObject().apply {
                addProperty("linkId", 106); addProperty("name", "Shelbyville branch"); addProperty("link", "https://maps.google.com/?cid=2222")
                addProperty("networkCode", "GMB"); addProperty("lastConnectionStatus", "CONNECTED"); addProperty("lastPermissionsSufficient", true)
            })
            // This connection ties link 106 to "locations/2222", which the board then shows as the
            // Shelbyville location.
            account.array("connectedLocations").add(JsonObject().apply { addProperty("linkId", 106); addProperty("name", "locations/2222") })
        }
        val business = openBoard()
        Screens.waitForText(business, "Lakeside Mortgage - Shelbyville")
        assertTrue(Screens.texts(business).contains("100 Lake Street Suite 2, Springfield, IL, 62701, US"))
        assertTrue(Screens.texts(business).contains("22 Main Street, Shelbyville, IL, 62565, US"))
        assertFalse(Screens.texts(business).contains("Jane Doe Mortgages")) // not a Google Business link
    }

    @Test
    fun aLocationsDetailsShowItsProfileAndOpenTheListing() {
        val business = openBoard()
        Screens.click(business, "Lakeside Mortgage - Springfield")
        waitForDestination(business, R.id.nav_host_my_business, R.id.myBusinessDetailsFragment)
        Screens.waitForText(business, "Home purchase and refinance loans for Springfield families since 2015.")
        val shown = Screens.texts(business)
        for (text in listOf("Lakeside Mortgage - Springfield", "100 Lake Street Suite 2, Springfield, IL, 62701, US", "(555) 123-4567",
                "https://lakeside-mortgage.example/springfield", "Mortgage lender", "Mortgage broker", "Springfield, IL", "3/1/2015",
                "12/25/2025")) {
            // The message carries the whole list of texts on screen, so a failure shows what was
            // there instead.
            assertTrue("$text\n$shown", shown.contains(text))
        }
        // Relies on the order of Screens.texts: a day's label comes right before its hours, and
        // "Closed" comes right before the special-hours date.
        assertEquals("Friday", shown[shown.indexOf("9:00 AM – 4:00 PM") - 1])
        assertEquals("Closed", shown[shown.indexOf("12/25/2025") - 1])
        assertFalse(shown.contains("This business location is not verified yet.")) // a verified location

        business.findViewById<View>(R.id.toolbar_action_btn).performClick()
        clickInDialog("Open listing")
        // Open listing opens the link's own URL, here the Springfield cid.
        assertEquals("https://maps.google.com/?cid=1111", openedUrl())
    }

    @Test
    fun anUnverifiedLocationOffersGooglesVerification() {
        val state = AppTestRunner.backend().state()
        synchronized(state) {
            val account = state.account("1234567")
            // Renaming the seeded connection points it at "locations/2222", Shelbyville, which
            // this test expects to be unverified.
            account.array("connectedLocations").get(0).asJsonObject.addProperty("name", "locations/2222")
        }
        val business = openFromMainMenu("My business")
        Screens.waitForText(business, "Lakeside Mortgage - Shelbyville")
        Screens.click(business, "Lakeside Mortgage - Shelbyville")
        Screens.waitForText(business, "This business location is not verified yet.")
        Screens.click(business, "Verify")
        // Verify opens Google's business page in a chooser.
        assertEquals("https://www.google.com/intl/en_US/business/", openedUrl())
    }

    @Test
    fun aReloadedRowShowsTheAddressItsLocationNowHas() {
        val state = AppTestRunner.backend().state()
        // The array reference is taken once, so the later removal and re-adding act on the same
        // list the backend serves.
        val locations = synchronized(state) { state.account("1234567").array("connectedLocations") }
        // Removing the first entry disconnects Springfield before the board opens, and the object
        // is kept so it can be put back.
        val springfield = synchronized(state) { locations.remove(0) }
        val business = openBoard()
        assertFalse(Screens.texts(business).any { it.startsWith("100 Lake Street") }) // no location connected yet

        synchronized(state) { locations.add(springfield) }
        // The board is a child of the nav host fragment; single() fails unless exactly one
        // MyBusinessBoardFragment is there.
        val board = (business as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_my_business)!!
            .childFragmentManager.fragments.filterIsInstance<MyBusinessBoardFragment>().single()
        // The reload is started directly, with no gesture, so the test checks that a row picks up
        // the location data the backend now returns.
        board.reloadData()
        Screens.waitForText(business, "100 Lake Street Suite 2, Springfield, IL, 62701, US")
    }
}
