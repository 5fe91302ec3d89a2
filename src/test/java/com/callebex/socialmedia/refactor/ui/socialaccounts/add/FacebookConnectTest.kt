/*
 * Connects Facebook from the add-account menu through FacebookLoginStandIn. The test first checks
 * the permissions and login behaviour the app asks for, then completes the login. On the selection
 * screen it unchecks one page and continues. It then reads the FB links back from Backend: the
 * unchecked page must be saved as not mortgage related and a page left checked as mortgage
 * related, before the app returns to the overview.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add

import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.Backend
import com.callebex.socialmedia.refactor.ui.socialaccounts.SocialSteps
import com.facebook.login.LoginBehavior
import host.AppTestRunner
import host.FacebookLoginStandIn
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Connecting Facebook pages and choosing the mortgage-related ones, from the add-account menu. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class FacebookConnectTest {
    @Test
    fun loginSendsTheTokenAndTheChosenPagesAreSavedAsMortgageRelated() {
        val accounts = SocialSteps.openAddMenu()
        Screens.click(accounts, "Facebook")
        // the permissions come from env; the web login is forced
        Screens.waitFor { FacebookLoginStandIn.permissionsAsked != null }
        assertEquals(listOf("pages_show_list", "pages_read_engagement", "pages_manage_posts"), FacebookLoginStandIn.permissionsAsked)
        assertEquals(LoginBehavior.WEB_ONLY, FacebookLoginStandIn.loginBehavior)
        FacebookLoginStandIn.logIn()

        // the token's pages, all chosen at first
        SocialSteps.waitForDestination(accounts, R.id.facebookSelectionFragment)
        Screens.waitForText(accounts, "Springfield Home Buyers Club")
        // Every page starts checked, so this tap turns the first page off.
        Screens.click(accounts, "Springfield Home Buyers Club")
        Screens.click(accounts, "Continue")

        fun mortgageRelated(name: String) = Backend.links("FB").first { it["name"].asString == name }["isMortgageRelated"]
        // isJsonNull is tested before asBoolean because Gson's asBoolean throws on a JSON null,
        // and this lets the poll keep waiting while the flag is still null.
        Screens.waitFor { mortgageRelated("Springfield Home Buyers Club").let { !it.isJsonNull && !it.asBoolean } }
        assertEquals(true, mortgageRelated("Jane Doe Mortgages").asBoolean)
        SocialSteps.waitForDestination(accounts, R.id.socialAccountsFragment)
    }
}
