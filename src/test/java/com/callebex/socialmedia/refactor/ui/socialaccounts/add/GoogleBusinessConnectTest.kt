package com.callebex.socialmedia.refactor.ui.socialaccounts.add

import android.view.View
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.Backend
import com.callebex.socialmedia.refactor.ui.socialaccounts.SocialSteps
import host.AppTestRunner
import host.GoogleSignInStandIn
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Connecting Google Business locations through Google sign-in, from the add-account menu. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class GoogleBusinessConnectTest {
    @Test
    fun signInListsTheAccountsLocationsAndConnectsTheChosenOne() {
        val accounts = SocialSteps.openAddMenu()
        Screens.click(accounts, "Google My Business")
        GoogleSignInStandIn.chooseAccount(accounts)

        // the locations come from the business-information API with the account's access token
        SocialSteps.waitForDestination(accounts, R.id.googleLocationSelectionFragment)
        Screens.waitForText(accounts, "Lakeside Mortgage - Shelbyville")
        // each with its service area
        assertTrue(Screens.texts(accounts).containsAll(listOf("Springfield, IL", "Shelby County, IL")))
        assertEquals("oauth2:https://www.googleapis.com/auth/business.manage", GoogleSignInStandIn.lastTokenScope)
        // A row counts as marked when its check box view is visible, so marking shows or hides the
        // view rather than ticking it.
        fun checked(title: String) = SocialSteps.row(accounts, title).findViewById<View>(R.id.item_check_box).visibility == View.VISIBLE
        // Springfield is already connected: marked
        assertTrue(checked("Lakeside Mortgage - Springfield"))
        assertFalse(checked("Lakeside Mortgage - Shelbyville"))
        // With only the already connected location marked, Continue is disabled.
        assertFalse(Screens.withText(accounts, "Continue").isEnabled)

        Screens.click(accounts, "Lakeside Mortgage - Shelbyville")
        assertTrue(checked("Lakeside Mortgage - Shelbyville"))
        Screens.click(accounts, "Continue")

        Screens.waitFor { Backend.links("GMB").any { it["name"].asString == "Lakeside Mortgage - Shelbyville" } }
        // Two connected locations: the one already connected before the test plus the one just
        // chosen.
        assertEquals(2, Backend.list("connectedLocations").size)
        SocialSteps.waitForDestination(accounts, R.id.socialAccountsFragment)
    }

    @Test
    fun aCancelledSignInAnAccountWithoutCodeAndOneWithoutLocationsAreReported() {
        val accounts = SocialSteps.openAddMenu()
        Screens.click(accounts, "Google My Business")
        GoogleSignInStandIn.cancel(accounts)
        // Asserted without waiting, so the toast must already be shown when cancel returns.
        assertTrue(ShadowToast.showedToast("Sign In Canceled"))

        // With a null server auth code the sign-in fails with a toast; the value stays set until
        // the next assignment.
        GoogleSignInStandIn.serverAuthCode = null
        Screens.click(accounts, "Google My Business")
        GoogleSignInStandIn.chooseAccount(accounts)
        Screens.waitFor { ShadowToast.showedToast("Cannot Sign into Google Account") }

        GoogleSignInStandIn.serverAuthCode = "4/another-server-auth-code"
        // An empty locations array in the outside googleBusiness object leaves nothing to choose.
        Backend.setOutside("googleBusiness", "locations", "[]")
        Screens.click(accounts, "Google My Business")
        GoogleSignInStandIn.chooseAccount(accounts)
        Screens.waitFor { ShadowToast.showedToast("No Locations to Select") }
        // The GMB link count stays at one, so none of the three failed attempts added a link.
        assertEquals(1, Backend.links("GMB").size)
        // with no locations the add-account menu stays
        assertEquals(R.id.addAccountFragment, SocialSteps.nav(accounts).currentDestination!!.id)
    }
}
