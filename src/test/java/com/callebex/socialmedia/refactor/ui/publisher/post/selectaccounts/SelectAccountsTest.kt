package com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts

import android.view.View
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.PublisherScreens as P
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The accounts a post goes to, picked from the stand-in's connected accounts and sent with the post. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class SelectAccountsTest {
    @Test
    fun connectedAccountsArePickedAndSentWithThePost() {
        val publisher = P.open()
        P.startNewPost(publisher)
        Screens.type(publisher, P.TEXT_HINT, "Meet me at the open house")
        P.selectAccounts(publisher, "Lakeside Mortgage - Springfield", "Jane Doe")
        // the disconnected Twitter account and the manual Zillow profile are not offered
        publisher.findViewById<View>(R.id.post_entry_selected_social_accounts_button).performClick()
        P.waitForScreen(publisher, R.id.selectAccountsFragment)
        Screens.waitForText(publisher, "Jane Doe Mortgages")
        assertFalse(Screens.texts(publisher).contains("@janedoeloans"))
        assertFalse(Screens.texts(publisher).contains("zillow.com/lender-profile/janedoe"))
        publisher.findViewById<View>(R.id.toolbar_navigation_btn).performClick()
        Screens.idle()

        Screens.waitForText(publisher, "2 accounts")
        // Google My Business's limit is the strictest of the two
        assertEquals(View.VISIBLE, publisher.findViewById<View>(R.id.post_entry_google_my_business_counter).visibility)
        P.next(publisher)
        Screens.clickInDialog("Save draft")
        P.waitForScreen(publisher, R.id.publisherMenuFragment)
        assertEquals(setOf(102L, 104L), P.posts().last()["linkIds"].asJsonArray.map { it.asLong }.toSet())
    }
}
