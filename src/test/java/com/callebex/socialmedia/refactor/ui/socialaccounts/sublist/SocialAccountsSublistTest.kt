/*
 * Opens one network's account list from its tile on the overview and checks an account row with
 * its publisher count. It then uses the list's own "+" to start a Facebook login and checks the
 * permissions requested. Here the Facebook text opens the list, while in the add-account menu the
 * same text starts the login.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.sublist

import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.SocialSteps
import host.AppTestRunner
import host.FacebookLoginStandIn
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The accounts of one network, from its tile on the overview. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class SocialAccountsSublistTest {
    @Test
    fun aNetworkTileListsItsAccountsWithPublisherCountsAndConnectsAnother() {
        val accounts = SocialSteps.openAccounts()
        Screens.click(accounts, "Facebook")
        SocialSteps.waitForDestination(accounts, R.id.socialAccountsSublistFragment)
        Screens.waitForText(accounts, "Jane Doe Mortgages")
        // One publisher is shown in the singular, unlike the "2 publishers" on the details screen.
        Screens.waitForText(accounts, "1 publisher")

        // "+" connects another account of this network: Facebook's login, with the permissions env gives
        accounts.findViewById<android.view.View>(R.id.add_button).performClick()
        // The wait ends once FacebookLoginStandIn has recorded a permissions request; the test
        // never completes the login.
        Screens.waitFor { FacebookLoginStandIn.permissionsAsked != null }
        assertEquals(listOf("pages_show_list", "pages_read_engagement", "pages_manage_posts"), FacebookLoginStandIn.permissionsAsked)
    }
}
