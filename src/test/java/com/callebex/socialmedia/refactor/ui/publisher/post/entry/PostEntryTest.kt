/*
 * Tests for writing a post in the entry and finishing it through "Next". The dialog offers "Save
 * draft", scheduling or "Post now". Each test starts a new post, types text and selects accounts
 * through the P helpers. It then reads the recorded posts to check the status, text, links and
 * date the app sent. The last test covers the rule that "Next" needs an account, and text or an
 * attachment.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry

import android.view.View
import android.widget.TextView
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

/** Writing a post in the entry, and saving it as a draft, scheduling it or posting it now. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class PostEntryTest {
    @Test
    fun newPostIsSavedAsDraftThenEditedIntoAScheduledPost() {
        val publisher = P.open()
        P.startNewPost(publisher)
        val text = "Tour our new listing www.example.com/homes"
        Screens.type(publisher, P.TEXT_HINT, text)
        // the link's preview, from the stand-in
        Screens.waitForText(publisher, "https://www.example.com/homes")
        assertTrue(Screens.texts(publisher).contains("example.com"))
        P.selectAccounts(publisher, "Jane Doe Mortgages", "Jane Doe")
        Screens.waitForText(publisher, "2 accounts")
        // LinkedIn is the strictest network selected
        assertEquals("${3000 - text.length}", publisher.findViewById<TextView>(R.id.post_entry_linked_in_counter).text.toString())

        P.next(publisher)
        Screens.clickInDialog("Save draft")
        P.waitForScreen(publisher, R.id.publisherMenuFragment)
        // The saved draft is taken as the last recorded post.
        val draft = P.posts().last()
        assertEquals("DRAFT", draft["status"].asString)
        assertEquals(text, draft["text"].asString)
        assertEquals(setOf(101L, 102L), draft["linkIds"].asJsonArray.map { it.asLong }.toSet())

        // the draft, edited from its list into a post for tomorrow
        Screens.click(publisher, "Drafts")
        Screens.waitForText(publisher, text)
        Screens.click(publisher, text)
        P.waitForScreen(publisher, R.id.postEntryFragment)
        Screens.waitForText(publisher, "Edit post")
        Screens.waitForText(publisher, text)
        // The check below expects the text to equal exactly what is typed here, so typing replaces
        // the draft's text rather than adding to it.
        Screens.type(publisher, P.TEXT_HINT, "Open house tomorrow!")
        P.next(publisher)
        // The check below only asks for a date more than 12 hours ahead, that is 12 × 3,600,000 =
        // 43,200,000 ms past now.
        P.schedule(publisher, 1)
        P.waitForScreen(publisher, R.id.postListDraftFragment)
        // Looked up by the draft's id: the edit updates that post rather than creating a new one.
        val scheduled = P.post(draft["id"].asLong)!!
        assertEquals("SCHEDULED", scheduled["status"].asString)
        assertEquals("Open house tomorrow!", scheduled["text"].asString)
        assertTrue(scheduled["scheduledDate"].asLong > System.currentTimeMillis() + 12 * 3600_000L)
        // the draft list reloaded without it
        Screens.waitFor { Screens.texts(publisher).let { it.contains("Draft: three tips for first-time buyers") && !it.contains(text) } }

        // Back leaves the draft list for the menu, where the "Scheduled" list now holds the edited
        // post.
        publisher.onBackPressedDispatcher.onBackPressed()
        Screens.idle()
        Screens.click(publisher, "Scheduled")
        Screens.waitForText(publisher, "Open house tomorrow!")
    }

    @Test
    fun postNowCreatesThePostThenSendsIt() {
        val publisher = P.open()
        P.startNewPost(publisher)
        Screens.type(publisher, P.TEXT_HINT, "Rates just dropped - call me today")
        P.selectAccounts(publisher, "Jane Doe Mortgages")
        P.next(publisher)
        Screens.clickInDialog("Post now")

        // the details of the sent post replace the entry
        P.waitForScreen(publisher, R.id.postDetailsFragment)
        Screens.waitForText(publisher, "Posted on")
        Screens.waitForText(publisher, "Rates just dropped - call me today")
        val sent = P.posts().last()
        assertEquals("SENT", sent["status"].asString)
        assertEquals("SUCCESS", sent["linkPublishStatus"].asJsonArray[0].asJsonObject["status"].asString)
        // The details replaced the entry, so closing them goes straight to the menu.
        publisher.findViewById<View>(R.id.toolbar_navigation_btn).performClick()
        Screens.idle()
        assertEquals(R.id.publisherMenuFragment, P.destination(publisher).id)
    }

    @Test
    fun nextNeedsAnAccountAndTextOrAnAttachment() {
        val publisher = P.open()
        P.startNewPost(publisher)
        // without an account "Next" is off
        assertFalse(P.toolbarAction(publisher).isEnabled)

        P.selectAccounts(publisher, "Jane Doe Mortgages")
        assertTrue(P.toolbarAction(publisher).isEnabled)
        // "Next" is enabled by the account alone. The missing text is reported by a toast, with no
        // dialog and no change of screen.
        Screens.click(publisher, "Next")
        assertEquals("Add text or attachment to continue.", P.toast())
        assertTrue(P.dialogTexts().isEmpty())
        assertEquals(R.id.postEntryFragment, P.destination(publisher).id)
    }
}
