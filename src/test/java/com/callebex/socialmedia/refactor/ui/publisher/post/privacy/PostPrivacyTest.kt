/*
 * Tests for choosing a post's audience in the privacy screen. The first test selects two accounts,
 * changes one option for each network, saves, and saves the post as a draft. It then reads the
 * draft's linkSettings by linkId to check the chosen values. The second test opens a draft whose
 * settings cover fewer links than it names and checks that the privacy screen still loads.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.privacy

import android.view.View
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.PublisherScreens as P
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The audience of a post on Facebook and LinkedIn, chosen in the entry's privacy screen and sent with the post. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class PostPrivacyTest {
    @Test
    fun privacyChosenPerAccountIsSentWithThePost() {
        val publisher = P.open()
        P.startNewPost(publisher)
        Screens.type(publisher, P.TEXT_HINT, "Just for my network")
        P.selectAccounts(publisher, "Jane Doe Mortgages", "Jane Doe")
        publisher.findViewById<View>(R.id.post_entry_privacy_button).performClick()
        P.waitForScreen(publisher, R.id.postPrivacyFragment)
        Screens.waitForText(publisher, "Connections only")
        // Save stays off until something changes
        assertFalse(P.toolbarAction(publisher).isEnabled)
        // "Friends of friends" sets facebookVisibility for link 101 and "Connections only" sets
        // linkedInVisibility for link 102, as the checks below show.
        Screens.click(publisher, "Friends of friends")
        Screens.click(publisher, "Connections only")
        assertTrue(P.toolbarAction(publisher).isEnabled)
        Screens.click(publisher, "Save")
        P.waitForScreen(publisher, R.id.postEntryFragment)

        P.next(publisher)
        Screens.clickInDialog("Save draft")
        P.waitForScreen(publisher, R.id.publisherMenuFragment)
        // The settings are keyed by linkId, so their order does not matter. getValue throws if a
        // link has no setting.
        val settings = P.posts().last()["linkSettings"].asJsonArray.map { it.asJsonObject }.associateBy { it["linkId"].asLong }
        assertEquals("FRIENDS_OF_FRIENDS", settings.getValue(101)["facebookVisibility"].asString)
        assertEquals("CONNECTIONS", settings.getValue(102)["linkedInVisibility"].asString)
    }

    @Test
    fun aDraftWithFewerSettingsThanAccountsOpensItsPrivacy() {
        // two accounts, settings saved for one of them (as seed post 206 has)
        P.put("posts", "id", 203, """{"linkIds": [101, 102], "linkSettings": [{"linkId": 102, "facebookVisibility": null, "linkedInVisibility": "PUBLIC"}]}""")
        val text = "Draft: three tips for first-time buyers"
        val publisher = P.open()
        Screens.click(publisher, "Drafts")
        Screens.waitForText(publisher, text)
        Screens.click(publisher, text)
        P.waitForScreen(publisher, R.id.postEntryFragment)
        // the draft's text and accounts are in place
        Screens.waitForText(publisher, text)
        publisher.findViewById<View>(R.id.post_entry_privacy_button).performClick()
        P.waitForScreen(publisher, R.id.postPrivacyFragment)
        // The test passes if the privacy screen opens and shows its options despite the missing
        // setting.
        Screens.waitForText(publisher, "Connections only")
    }
}
