/*
 * Checks the manage-feeds screen: adding a suggested feed, deleting a feed only after the user
 * confirms, and the delete sheet across an activity recreate. openManageFeeds opens the screen
 * from the content board's toolbar action and waits for the suggestions heading, so both lists
 * have loaded. feedUrls reads the account's stored feed URLs in order, under the backend state's
 * lock. The tests compare that list against the seeded feed before and after each action.
 */
package com.callebex.socialmedia.refactor.ui.rss.managefeeds

import android.app.Activity
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.clickInDialog
import com.callebex.socialmedia.refactor.ui.clickInRow
import com.callebex.socialmedia.refactor.ui.openFromMainMenu
import com.callebex.socialmedia.refactor.ui.waitForDestination
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The user's and the suggested feeds, from the RSS board's settings icon. */
@RunWith(AppTestRunner::class)
class ManageFeedsTest {
    private fun openManageFeeds(): Activity {
        val library = openFromMainMenu("Content library")
        Screens.click(library, "RSS articles")
        waitForDestination(library, R.id.nav_host_content_library, R.id.contentBoardFragment)
        library.findViewById<android.view.View>(R.id.toolbar_action_btn).performClick()
        waitForDestination(library, R.id.nav_host_content_library, R.id.manageFeedsFragment)
        Screens.waitForText(library, "Suggested feeds")
        return library
    }

    /**
     * The order is kept, and the comparisons rely on it: a new feed is expected after the existing
     * one.
     */
    private fun feedUrls(): List<String> {
        val state = AppTestRunner.backend().state()
        synchronized(state) { return state.account("1234567").rssFeeds().map { it.get("url").asString } }
    }

    @Test
    fun aSuggestedFeedIsAdded() {
        val library = openManageFeeds()
        // the user's feed is listed once, under the user's feeds, not again among the suggestions
        assertEquals(1, Screens.texts(library).count { it == "Mortgage News Daily" })
        clickInRow(library, "HousingWire", "Add")
        Screens.click(library, "Continue")
        waitForDestination(library, R.id.nav_host_content_library, R.id.contentBoardFragment)
        // The added feed comes after the one the account already had.
        assertEquals(listOf("https://www.mortgagenewsdaily.com/rss/news", "https://www.housingwire.com/feed/"), feedUrls())
    }

    @Test
    fun aFeedIsDeletedOnlyWhenConfirmed() {
        val library = openManageFeeds()
        Screens.click(library, "Mortgage News Daily")
        // Cancel must leave the feed stored.
        clickInDialog("Cancel")
        assertEquals(listOf("https://www.mortgagenewsdaily.com/rss/news"), feedUrls())

        Screens.click(library, "Mortgage News Daily")
        clickInDialog("Remove feed")
        // waitFor polls until the backend list is empty instead of asserting once.
        Screens.waitFor { feedUrls().isEmpty() }
        // listed again, now among the suggestions
        Screens.waitFor { !Screens.texts(library).contains("Your RSS feeds") && Screens.texts(library).contains("Mortgage News Daily") }
    }

    @Test
    fun theDeleteSheetSurvivesARotation() {
        val library = openManageFeeds()
        Screens.click(library, "Mortgage News Daily")
        // recreate rebuilds the activity as a rotation would; the sheet must still be there so
        // Cancel can be clicked, and the feed must stay stored.
        library.recreate()
        Screens.idle()
        clickInDialog("Cancel")
        assertEquals(listOf("https://www.mortgagenewsdaily.com/rss/news"), feedUrls())
    }
}
