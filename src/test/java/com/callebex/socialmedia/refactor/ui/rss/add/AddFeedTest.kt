/*
 * Checks adding an RSS feed by its URL: whether Save is enabled while the user types, whether a
 * saved feed reaches the account's feed list, and what happens when the server refuses a link.
 * openAddFeed goes from the main menu to the content board, then clicks the same toolbar action
 * button twice. The first click opens manage feeds and the second opens the add screen, with a
 * wait on the content library's nav host after each step. Saved feeds are checked in the backend
 * state of account "1234567", under its lock.
 */
package com.callebex.socialmedia.refactor.ui.rss.add

import android.app.Activity
import android.view.View
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.openFromMainMenu
import com.callebex.socialmedia.refactor.ui.waitForDestination
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** A feed added by its URL, from the manage-feeds screen's add icon. */
@RunWith(AppTestRunner::class)
class AddFeedTest {
    private fun openAddFeed(): Activity {
        val library = openFromMainMenu("Content library")
        Screens.click(library, "RSS articles")
        waitForDestination(library, R.id.nav_host_content_library, R.id.contentBoardFragment)
        // The same toolbar_action_btn id leads to a different screen on each destination, so each
        // click must wait until the previous navigation has finished.
        library.findViewById<View>(R.id.toolbar_action_btn).performClick()
        waitForDestination(library, R.id.nav_host_content_library, R.id.manageFeedsFragment)
        library.findViewById<View>(R.id.toolbar_action_btn).performClick()
        waitForDestination(library, R.id.nav_host_content_library, R.id.addFeedFragment)
        return library
    }

    /**
     * Returns the toolbar's text action, which these tests treat as the Save button and whose
     * isEnabled they check.
     */
    private fun save(library: Activity) = library.findViewById<View>(R.id.toolbar_action_text_view)

    @Test
    fun aValidFeedUrlIsSavedAndListed() {
        val library = openAddFeed()
        Screens.type(library, "RSS feed link", "https://news.lakeside-mortgage.example/feed.xml")
        assertTrue(save(library).isEnabled)
        save(library).performClick()
        waitForDestination(library, R.id.nav_host_content_library, R.id.manageFeedsFragment)
        // The list shows the feed by its host name, not by the full URL.
        Screens.waitForText(library, "news.lakeside-mortgage.example")
        val state = AppTestRunner.backend().state()
        synchronized(state) {
            assertEquals("https://news.lakeside-mortgage.example/feed.xml", state.account("1234567").rssFeeds().last().get("url").asString)
        }
    }

    @Test
    fun saveIsOfferedOnlyForAWebUrlAndARefusedLinkIsReported() {
        val library = openAddFeed()
        assertFalse(save(library).isEnabled)
        // Text with spaces and no domain leaves Save disabled.
        Screens.type(library, "RSS feed link", "lakeside mortgage news")
        assertFalse(save(library).isEnabled)
        Screens.type(library, "RSS feed link", "")
        // Clearing the field shows the empty-link message and keeps Save disabled.
        Screens.waitForText(library, "Enter the feed link")
        assertFalse(save(library).isEnabled)

        // a web address the server cannot read as a feed
        Screens.type(library, "RSS feed link", "lakeside-mortgage.example")
        // A bare host name with no scheme passes the form's check, so the refusal below comes from
        // the server.
        assertTrue(save(library).isEnabled)
        save(library).performClick()
        Screens.waitForText(library, "This link is not a valid RSS feed")
        waitForDestination(library, R.id.nav_host_content_library, R.id.addFeedFragment)
        val state = AppTestRunner.backend().state()
        // The count stays at one, so the refused link was not stored.
        synchronized(state) { assertEquals(1, state.account("1234567").rssFeeds().size) }
    }

    @Test
    fun clearingAValidLinkWithdrawsSave() {
        val library = openAddFeed()
        Screens.type(library, "RSS feed link", "https://news.lakeside-mortgage.example/feed.xml")
        assertTrue(save(library).isEnabled)
        Screens.type(library, "RSS feed link", "")
        assertFalse(save(library).isEnabled)
    }
}
