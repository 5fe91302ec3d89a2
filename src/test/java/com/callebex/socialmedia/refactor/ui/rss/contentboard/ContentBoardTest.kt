/*
 * Checks the RSS content board inside the content library. The first test reads the items straight
 * from ContentBoardAdapter to check which items are listed and in what order. It then taps Post
 * and expects the post entry to be filled with that item's title and link. The second test empties
 * the account's rssFeeds array in the backend before the app opens, and expects the onboarding
 * screen instead of the board.
 */
package com.callebex.socialmedia.refactor.ui.rss.contentboard

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.openFromMainMenu
import com.callebex.socialmedia.refactor.ui.waitForDestination
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** The RSS content board, from the content library menu. */
@RunWith(AppTestRunner::class)
class ContentBoardTest {
    @Test
    fun theBoardListsTheUsersFeedItemsNewestFirstAndATapStartsAPost() {
        val library = openFromMainMenu("Content library")
        Screens.click(library, "RSS articles")
        waitForDestination(library, R.id.nav_host_content_library, R.id.contentBoardFragment)
        // Waiting for an item's text and link preview makes sure the list has loaded before the
        // adapter is read.
        Screens.waitForText(library, "Average 30-year fixed rates slipped again as inflation cooled.")
        Screens.waitForText(library, "mortgagenewsdaily.com") // the item's link preview

        // the items of the user's one feed, newest first (another feed's items are not listed)
        val adapter = library.findViewById<RecyclerView>(R.id.list).adapter as ContentBoardAdapter
        val titles = (0 until adapter.itemCount).map { adapter.getItem(it)!!.details.title }
        assertEquals(listOf("Mortgage rates ease for the third week", "What the Fed meeting means for buyers"), titles)

        // The entry text expected below is the title of the first listed item, then a space, then
        // its link.
        Screens.click(library, "Post")
        waitForDestination(library, R.id.nav_host_content_library, R.id.postEntryFragment)
        val text = library.findViewById<EditText>(R.id.post_entry_content)
        Screens.waitFor {
            text.text.toString() == "Mortgage rates ease for the third week https://www.mortgagenewsdaily.com/news/rates-ease-third-week"
        }
    }

    @Test
    fun withoutFeedsTheBoardOpensTheOnboarding() {
        val state = AppTestRunner.backend().state()
        synchronized(state) {
            val feeds = state.account("1234567").array("rssFeeds")
            // Removing index 0 until the array is empty clears it in place. This runs before the
            // library opens, so the first load already finds no feeds.
            while (feeds.size() > 0) feeds.remove(0)
        }
        val library = openFromMainMenu("Content library")
        Screens.click(library, "RSS articles")
        waitForDestination(library, R.id.nav_host_content_library, R.id.rssFeedsOnboardingFragment)
    }
}
