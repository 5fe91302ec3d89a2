/*
 * Adds a publisher to a Facebook account. The test first adds one more publisher company, opens
 * the Facebook tile and then one account's details, chooses a company, searches for a user and
 * saves them. It then checks the details screen's publisher count and the new linkUsers entry in
 * Backend. The company is added before openAccounts, so it is already in the backend when the
 * screens load.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher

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

/** Adding publishers to an account, from its details: company, search, choose, save. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class AddPublisherTest {
    @Test
    fun chosenUsersOfTheCompanyBecomePublishers() {
        // tpoId 13 with an empty users list: the company only has to show up in the company list.
        Backend.add("publisherCompanies", """{"tpoId": 13, "companyName": "Harbor Home Loans", "users": []}""")
        val accounts = SocialSteps.openAccounts()
        Screens.click(accounts, "Facebook")
        Screens.waitForText(accounts, "Jane Doe Mortgages")
        Screens.click(accounts, "Jane Doe Mortgages")
        Screens.waitForText(accounts, "Mark Lake")

        // three companies share this account: choose one
        Screens.click(accounts, "Add publisher")
        SocialSteps.waitForDestination(accounts, R.id.selectCompanyFragment)
        // Waiting for the company added at the start shows that the list reads what is in the
        // backend.
        Screens.waitForText(accounts, "Harbor Home Loans")
        assertTrue(Screens.texts(accounts).contains("Summit Lending"))
        Screens.click(accounts, "Lakeside Mortgage")
        SocialSteps.waitForDestination(accounts, R.id.addPublisherFragment)
        // Mark Lake already publishes this account
        Screens.waitForText(accounts, "Nina Shore")
        // The user list leaves out the link's current publishers, so only users not yet publishing
        // can be chosen.
        assertFalse(Screens.texts(accounts).contains("Mark Lake"))

        // The search narrows the list, the tap on the user selects them, and Save commits the
        // choice.
        Screens.type(accounts, "Search users", "Nina")
        Screens.click(accounts, "Nina Shore")
        Screens.click(accounts, "Save")

        SocialSteps.waitForDestination(accounts, R.id.socialAccountDetailsFragment)
        // Two publishers: the one already there plus the one just saved.
        Screens.waitForText(accounts, "2 publishers")
        // The new entry pairs link 101 with user 2002, the account and user chosen above.
        assertTrue(Backend.list("linkUsers").any { it["linkId"].asLong == 101L && it["userId"].asLong == 2002L })
        assertTrue(Screens.texts(accounts).containsAll(listOf("Mark Lake", "Nina Shore")))
    }
}
