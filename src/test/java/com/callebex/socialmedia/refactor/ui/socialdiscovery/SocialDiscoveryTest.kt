/*
 * Drives the discovery screen, reached from the accounts screen, through the Screens and
 * SocialSteps helpers, and checks both what is shown and what Backend holds after each action. The
 * first test confirms one entry, expects its link to be saved under "YLP", then dismisses the
 * other and expects an empty list with no "IG" link. The second seeds a discoveries entry before
 * the screen opens so that the load fails, then checks the message and the spinner.
 */
package com.callebex.socialmedia.refactor.ui.socialdiscovery

import android.view.View
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.Backend
import com.callebex.socialmedia.refactor.ui.socialaccounts.SocialSteps
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Social discovery, from the overview's discoveries row: mine, not mine. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class SocialDiscoveryTest {
    @Test
    fun mineAddsTheAccountNotMineDismissesItAndTheListUpdates() {
        val accounts = SocialSteps.openAccounts()
        Screens.click(accounts, "Social discovery")
        val discovery = Screens.waitForNext()
        assertTrue(discovery is SocialDiscoveryActivity)
        Screens.waitForText(discovery, "Jane Doe - Mortgage Loan Officer - Yelp")
        Screens.waitForText(discovery, "Jane Doe (@janedoe.homes) - Instagram")

        SocialSteps.row(discovery, "Jane Doe - Mortgage Loan Officer - Yelp").findViewById<View>(R.id.mineButton).performClick()
        // Waiting for the row to leave the screen means the request has been answered before
        // Backend is read.
        Screens.waitFor { !Screens.texts(discovery).contains("Jane Doe - Mortgage Loan Officer - Yelp") }
        assertEquals("https://www.yelp.com/biz/jane-doe-mortgage-springfield", Backend.links("YLP").single()["link"].asString)

        SocialSteps.clickInRow(discovery, "Jane Doe (@janedoe.homes) - Instagram", "Not mine")
        Screens.waitForText(discovery, "Nothing to review")
        // Dismissing removes the entry but stores no link, so the "IG" links stay empty.
        assertTrue(Backend.list("discoveries").isEmpty())
        assertTrue(Backend.links("IG").isEmpty())
    }

    @Test
    fun aListThatFailsToLoadStopsTheSpinnerAndSaysSo() {
        val accounts = SocialSteps.openAccounts()
        Backend.add("discoveries", "0") // an entry the stand-in can't read: the list request fails
        Screens.click(accounts, "Social discovery")
        val discovery = Screens.waitForNext()
        Screens.waitForText(discovery, "Something went wrong. Please try again.")
        // assertNotEquals passes for both INVISIBLE and GONE.
        assertNotEquals(View.VISIBLE, discovery.findViewById<View>(R.id.progressBar).visibility)
    }
}
