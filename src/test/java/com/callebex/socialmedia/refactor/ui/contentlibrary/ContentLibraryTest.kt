/*
 * Opens the content library from the main menu and checks where each entry leads through the
 * current destination of the nav_host_content_library graph. Templates go to the company list when
 * an account is connected and to the no-accounts screen when none is. RSS articles go to the
 * content board.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary

import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.openFromMainMenu
import com.callebex.socialmedia.refactor.ui.waitForDestination
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The content library menu, opened from the main menu's tile. */
@RunWith(AppTestRunner::class)
class ContentLibraryTest {
    @Test
    fun templatesOfSeveralCompaniesOpenTheCompanyList() {
        val library = openFromMainMenu("Content library")
        assertTrue(library is ContentLibraryActivity)
        Screens.click(library, "Templates")
        waitForDestination(library, R.id.nav_host_content_library, R.id.templateCompanyListFragment)
        // Both seeded companies must appear in the list.
        Screens.waitForText(library, "Lakeside Mortgage")
        Screens.waitForText(library, "Summit Lending")
    }

    @Test
    fun withoutAConnectedAccountTemplatesOpenTheNoAccountsScreen() {
        val state = AppTestRunner.backend().state()
        synchronized(state) {
            // Under the state lock and before the library opens, every link of the seeded account
            // is marked DISCONNECTED, so Templates finds no connected account.
            for (link in state.account("1234567").links()) link.addProperty("lastConnectionStatus", "DISCONNECTED")
        }
        val library = openFromMainMenu("Content library")
        Screens.click(library, "Templates")
        waitForDestination(library, R.id.nav_host_content_library, R.id.noAccountsFragment)
    }

    @Test
    fun articlesOpenTheRssBoard() {
        val library = openFromMainMenu("Content library")
        Screens.click(library, "RSS articles")
        waitForDestination(library, R.id.nav_host_content_library, R.id.contentBoardFragment)
    }
}
