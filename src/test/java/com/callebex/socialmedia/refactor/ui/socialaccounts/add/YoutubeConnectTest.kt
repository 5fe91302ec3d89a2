/*
 * Connects YouTube from the add-account menu through GoogleSignInStandIn. The test checks that the
 * backend gains a YT link carrying the channel's name, and that the overview then lists YouTube
 * after the Connected header.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add

import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.Backend
import com.callebex.socialmedia.refactor.ui.socialaccounts.SocialSteps
import host.AppTestRunner
import host.GoogleSignInStandIn
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Connecting YouTube through Google sign-in (the server auth code goes to the backend). */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class YoutubeConnectTest {
    @Test
    fun signInSendsTheServerAuthCodeAndTheChannelIsListed() {
        val accounts = SocialSteps.openAddMenu()
        // No YT link exists before the sign-in, so the link found later can only come from it.
        assertTrue(Backend.links("YT").isEmpty())
        Screens.click(accounts, "YouTube")
        GoogleSignInStandIn.chooseAccount(accounts)

        Screens.waitFor { Backend.links("YT").isNotEmpty() }
        assertEquals("Jane Doe Home Loans", Backend.links("YT")[0]["name"].asString)
        SocialSteps.waitForDestination(accounts, R.id.socialAccountsFragment)
        // Texts come in screen order, so a larger index puts the YouTube tile in the connected
        // group; while YouTube is missing its index is -1 and the wait goes on.
        Screens.waitFor { Screens.texts(accounts).let { it.indexOf("YouTube") > it.indexOf("Connected") } }
    }
}
