/*
 * Works through the publisher requests opened from the overview's requests row. The test adds a
 * second request to the seeded one, then accepts the seeded request and declines the added one,
 * checking Backend after each step. Accepting removes the request and adds a linkUsers entry,
 * while declining removes it and adds none. The test ends back on the overview, where the requests
 * count has gone.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.requests

import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.Backend
import com.callebex.socialmedia.refactor.ui.socialaccounts.SocialSteps
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Publisher requests, from the overview's requests row: accept one, decline another. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class PublisherRequestsTest {
    @Test
    fun requestsAreAcceptedAndDeclinedAndTheBadgeDrops() {
        // The added request, id 2202 on link 104, raises the count from the one seeded request to
        // two.
        Backend.add("publisherRequests", """{"id": 2202, "linkId": 104, "tpoId": 12, "requestorName": "Paul Summit",
            "requestorCompanyName": "Summit Lending", "requestorTpoIndividualContactId": 2101}""")
        val accounts = SocialSteps.openAccounts()
        // badge reads the text right after the requests label; once there are no requests no count
        // is drawn, so the next text is the Not connected header, which the last wait relies on.
        fun badge() = Screens.texts(accounts).let { it.getOrNull(it.indexOf("Publisher requests") + 1) }
        Screens.waitFor { badge() == "2" }
        Screens.click(accounts, "Publisher requests")
        SocialSteps.waitForDestination(accounts, R.id.publisherRequestListFragment)
        Screens.waitForText(accounts, "Paul Summit (Summit Lending)")

        SocialSteps.clickInRow(accounts, "Nina Shore (Lakeside Mortgage)", "Accept")
        Screens.clickInDialog("Accept")
        // Accepting deletes the request, leaving only the added one.
        Screens.waitFor { Backend.list("publisherRequests").size == 1 }
        // The accepted user becomes a publisher of link 102 through a new linkUsers entry.
        assertTrue(Backend.list("linkUsers").any { it["linkId"].asLong == 102L && it["userId"].asLong == 2002L })
        Screens.waitFor { !Screens.texts(accounts).any { it.startsWith("Nina Shore") } }

        SocialSteps.clickInRow(accounts, "Paul Summit (Summit Lending)", "Decline")
        Screens.clickInDialog("Decline request")
        Screens.waitForText(accounts, "No publisher requests")
        assertTrue(Backend.list("publisherRequests").isEmpty())
        // Declining adds no linkUsers entry for the requester's contact id 2101.
        assertFalse(Backend.list("linkUsers").any { it["userId"].asLong == 2101L })

        SocialSteps.back(accounts)
        SocialSteps.waitForDestination(accounts, R.id.socialAccountsFragment)
        Screens.waitFor { badge() == "Not connected" }
    }
}
