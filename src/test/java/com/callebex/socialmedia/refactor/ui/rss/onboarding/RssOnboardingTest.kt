/*
 * Empties the account's feeds so that the content board opens the onboarding, then picks default
 * feeds and checks which were stored. Each row's Add/Added button toggles: Mortgage News Daily is
 * added and then removed, so only two of the three feeds tapped should be saved. The stored URLs
 * are sorted before the comparison, so the order of saving does not matter.
 */
package com.callebex.socialmedia.refactor.ui.rss.onboarding

import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.clickInRow
import com.callebex.socialmedia.refactor.ui.openFromMainMenu
import com.callebex.socialmedia.refactor.ui.waitForDestination
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** A user without feeds picks from the default feeds; the board then shows their items. */
@RunWith(AppTestRunner::class)
class RssOnboardingTest {
    @Test
    fun theChosenDefaultFeedsAreAddedAndTheirItemsShown() {
        val state = AppTestRunner.backend().state()
        synchronized(state) {
            val feeds = state.account("1234567").array("rssFeeds")
            while (feeds.size() > 0) feeds.remove(0)
        }
        val library = openFromMainMenu("Content library")
        Screens.click(library, "RSS articles")
        waitForDestination(library, R.id.nav_host_content_library, R.id.rssFeedsOnboardingFragment)
        // Waits for the default feeds to be listed before any row is tapped.
        Screens.waitForText(library, "HousingWire")

        clickInRow(library, "HousingWire", "Add")
        clickInRow(library, "Mortgage News Daily", "Add")
        clickInRow(library, "Mortgage News Daily", "Added") // changed their mind
        clickInRow(library, "Realtor.com News", "Add")
        Screens.click(library, "Continue")

        waitForDestination(library, R.id.nav_host_content_library, R.id.contentBoardFragment)
        // An item from one of the chosen feeds shows once the board has loaded them.
        Screens.waitForText(library, "Home inventory climbs in the Midwest")
        synchronized(state) {
            assertEquals(listOf("https://www.housingwire.com/feed/", "https://www.realtor.com/news/feed/"),
                state.account("1234567").rssFeeds().map { it.get("url").asString }.sorted())
        }
    }
}
