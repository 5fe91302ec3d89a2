/*
 * Checks the social accounts overview opened from the main menu's tile. The first test reads the
 * screen's texts in order and uses their positions to check the badge counts, the grouping by
 * connection status and the web presence section. The second test drives the disconnected
 * account's options dialog: it opens the account in a browser chooser, requests its removal and
 * then takes the request back. Each step is checked both on link 103 in Backend and on screen.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.main

import android.content.Intent
import com.callebex.socialmedia.refactor.ui.socialaccounts.Backend
import com.callebex.socialmedia.refactor.ui.socialaccounts.SocialSteps
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The social accounts overview, from the main menu's tile. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class SocialAccountsTest {
    @Test
    fun overviewShowsTheLinksByStatusWithTheRequestAndDiscoveryCounts() {
        val accounts = SocialSteps.openAccounts()
        // after returns the text drawn right after a label, such as a row's count or status. A
        // missing label makes indexOf give -1 and so returns the first text on screen, and a label
        // at the very end gives null.
        fun after(label: String) = Screens.texts(accounts).let { it.getOrNull(it.indexOf(label) + 1) }
        // counts computed by the stand-in: one publisher request, two actionable discoveries
        Screens.waitFor { after("Publisher requests") == "1" && after("Social discovery") == "2" }

        val texts = Screens.texts(accounts)
        // the disconnected Twitter account first, then a tile per connected network, then the manual link
        assertTrue(texts.indexOf("Not connected") < texts.indexOf("@janedoeloans"))
        assertEquals("Disconnected", after("@janedoeloans"))
        // indexOf finds the group header "Connected" and not the row's "Disconnected", since whole
        // strings are compared.
        val connected = texts.indexOf("Connected")
        assertTrue(connected > texts.indexOf("@janedoeloans"))
        for (tile in listOf("Google Business", "Facebook", "LinkedIn")) assertTrue(tile, texts.indexOf(tile) > connected)
        // The manually added link is listed under the Web presence section.
        assertTrue(texts.indexOf("zillow.com/lender-profile/janedoe") > texts.indexOf("Web presence"))
    }

    @Test
    fun accountOptionsOpenTheAccountRemoveItAndTakeTheRemovalBack() {
        val accounts = SocialSteps.openAccounts()

        Screens.click(accounts, "@janedoeloans")
        Screens.clickInDialog("Open account")
        // Open account hands the account's address to Android inside a chooser.
        val chooser = SocialSteps.startedWithAction(Intent.ACTION_CHOOSER)!!
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://twitter.com/janedoeloans", view.dataString)

        Screens.click(accounts, "@janedoeloans")
        Screens.clickInDialog("Remove account")
        // Removal is only requested: the link stays in Backend with isRemovalRequested set, and
        // its row reads Pending removal.
        Screens.waitFor { Backend.link(103)!!["isRemovalRequested"].asBoolean }
        Screens.waitForText(accounts, "Pending removal")

        Screens.click(accounts, "@janedoeloans")
        Screens.clickInDialog("Keep account")
        // Keeping the account clears the flag, and the row falls back to its disconnected state
        // with Reconnect.
        Screens.waitFor { !Backend.link(103)!!["isRemovalRequested"].asBoolean }
        Screens.waitFor { !Screens.texts(accounts).contains("Pending removal") }
        Screens.waitForText(accounts, "Reconnect")
    }
}
