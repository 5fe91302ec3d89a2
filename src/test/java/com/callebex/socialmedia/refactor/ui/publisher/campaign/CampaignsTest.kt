/*
 * Runs one user path through the publisher's campaign screens, then checks what was saved in the
 * backend. The path goes from company selection to the campaign list with its All and Enrolled
 * filters, then to a campaign's details and the account enrollment screen. Each step waits for its
 * nav destination before reading texts. Tapping two accounts and the auto-post switch enables the
 * toolbar's Save. After saving, campaign 402 must hold both link ids with autoPost true, and the
 * post for campaign post 4021 must be SCHEDULED. Last, the Enrolled filter leads back to the
 * details to see the account count.
 */
package com.callebex.socialmedia.refactor.ui.publisher.campaign

import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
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

/**
 * From the publisher's Campaigns: a company, its campaigns (all or enrolled), a campaign's
 * details, and enrolling accounts in it with auto-post, saved in the stand-in.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class CampaignsTest {
    private fun list(publisher: AppCompatActivity) = publisher.findViewById<RecyclerView>(R.id.list)

    @Test
    fun accountsAreEnrolledInACampaignWithAutoPost() {
        val publisher = P.open()
        // two companies: the company is picked first
        Screens.click(publisher, "Campaigns")
        P.waitForScreen(publisher, R.id.companySelectionFragment)
        Screens.waitForText(publisher, "Summit Lending")
        // The company is chosen by the name it shows. Its campaign list opens next.
        Screens.click(publisher, "Lakeside Mortgage")
        P.waitForScreen(publisher, R.id.campaignSelectionFragment)
        Screens.waitForText(publisher, "Refinance Reminders")
        assertTrue(Screens.texts(publisher).contains("Spring Homebuyer Series"))
        // This seeded campaign title must not appear in this company's list.
        assertFalse(Screens.texts(publisher).contains("Holiday Greetings"))
        // the enrolled ones
        Screens.click(publisher, "Enrolled")
        // Enrolled drops campaigns not yet joined, so this one disappears while the already
        // enrolled one stays.
        Screens.waitFor { !Screens.texts(publisher).contains("Refinance Reminders") }
        assertTrue(Screens.texts(publisher).contains("Spring Homebuyer Series"))
        Screens.click(publisher, "All")
        Screens.waitForText(publisher, "Refinance Reminders")

        Screens.click(publisher, "Refinance Reminders")
        P.waitForScreen(publisher, R.id.campaignDetailFragment)
        Screens.waitForText(publisher, "Monthly reminders for past clients.")
        Screens.click(publisher, "Enroll")
        P.waitForScreen(publisher, R.id.campaignEnrollmentSelectionFragment)
        Screens.waitForText(publisher, "Jane Doe Mortgages")
        // a disconnected account is not offered
        assertFalse(Screens.texts(publisher).contains("@janedoeloans"))
        // Save shows once something changed
        assertFalse(P.toolbarAction(publisher).isEnabled)
        // Each tap toggles one account row. The auto-post switch has no text to find, so it is
        // clicked through its id instead.
        Screens.click(publisher, "Jane Doe Mortgages")
        Screens.click(publisher, "Jane Doe")
        publisher.findViewById<CompoundButton>(R.id.campaigns_auto_post_switch).performClick()
        Screens.idle()
        assertTrue(P.toolbarAction(publisher).isEnabled)
        P.toolbarAction(publisher).performClick()

        P.waitForScreen(publisher, R.id.campaignSelectionFragment)
        val campaign = P.account("campaigns").first { it["id"].asLong == 402L }
        // Compared as a set, so the order the ids are stored in does not matter. These are the
        // link ids expected for the two tapped accounts.
        assertEquals(setOf(101L, 102L), campaign["enrolledLinkIds"].asJsonArray.map { it.asLong }.toSet())
        assertTrue(campaign["autoPost"].asBoolean)
        // the campaign's post is scheduled on the enrolled accounts
        val scheduled = P.posts().first { it.has("campaignPostId") && it["campaignPostId"].asLong == 4021L }
        assertEquals("SCHEDULED", scheduled["status"].asString)
        // and listed as enrolled
        Screens.click(publisher, "Enrolled")
        Screens.waitFor { Screens.texts(publisher).contains("Refinance Reminders") }
        Screens.click(publisher, "Refinance Reminders")
        P.waitForScreen(publisher, R.id.campaignDetailFragment)
        // The details count the two accounts saved above.
        Screens.waitForText(publisher, "Enrolled with 2 accounts")
    }
}
