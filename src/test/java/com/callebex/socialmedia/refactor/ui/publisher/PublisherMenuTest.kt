/*
 * Checks the publisher menu's counters, its pending-approval warning and its offer to connect
 * accounts, against data placed in the backend. Each test first edits the seeded account with put.
 * P.open then logs in, taps the Publisher tile and waits until the menu's last load has hidden one
 * of its two areas. put must come before open so the menu loads the edited data. The exception is
 * the third test, which changes the data and delivers a push while the menu is already shown.
 */
package com.callebex.socialmedia.refactor.ui.publisher

import android.view.View
import android.widget.TextView
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.PublisherScreens as P
import com.callebex.socialmedia.server.fcm.service.FCMService
import com.google.firebase.messaging.RemoteMessage
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The publisher menu, opened from the main menu, counts the stand-in's posts and offers a new post. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class PublisherMenuTest {
    @Test
    fun menuShowsPostCountsCampaignsAndPendingWarning() {
        // one more draft than the seed has
        P.put("posts", "id", 900, """{"id": 900, "status": "DRAFT", "text": "Second draft", "linkIds": [101], "changedDate": 0,
            "attachments": [], "linkSettings": [], "nativeShares": [], "campaigns": [], "linkApprovalStatus": [],
            "linkPublishStatus": [], "templateTargetNetworkCodes": [], "pendingApproval": false}""")
        val publisher = P.open()

        fun count(id: Int) = publisher.findViewById<TextView>(id).text.toString()
        // The expected counts follow the seed plus the added draft, so drafts reads 2. Changing
        // the seeded posts changes these numbers.
        assertEquals("3", count(R.id.publisher_scheduled_count))
        assertEquals("2", count(R.id.publisher_drafts_count))
        assertEquals("2", count(R.id.publisher_posted_count))
        assertEquals("2", count(R.id.publisher_campaigns_count))
        // the seed has a post waiting for approval
        assertEquals(View.VISIBLE, publisher.findViewById<View>(R.id.publisher_pending_approval_warning).visibility)
        assertEquals(View.GONE, publisher.findViewById<View>(R.id.publisher_connect_account_area).visibility)

        // an account is connected: the pencil opens a new post
        P.startNewPost(publisher)
        Screens.waitForText(publisher, "New post")
    }

    @Test
    fun withoutAConnectedAccountTheMenuOffersToConnectOne() {
        // For existing links, put only merges lastConnectionStatus and leaves the rest of each
        // seeded link as it was. With all three links disconnected, the menu hides its content
        // area.
        for (linkId in listOf(101L, 102L, 104L)) P.put("links", "linkId", linkId, """{"lastConnectionStatus": "DISCONNECTED"}""")
        val publisher = P.open()

        assertEquals(View.GONE, publisher.findViewById<View>(R.id.publisher_content_area).visibility)
        // The check is "not VISIBLE" rather than GONE, so INVISIBLE also passes.
        assertNotEquals(View.VISIBLE, publisher.findViewById<View>(R.id.toolbar_action_btn).visibility)
        Screens.click(publisher, "Connect accounts")
        assertEquals(R.id.socialAccountsFragment, P.destination(publisher).id)
    }

    @Test
    fun aPendingApprovalPushRaisesTheWarningOnTheOpenMenu() {
        // Clearing the seeded pending post first makes the warning start hidden.
        P.put("posts", "id", 204, """{"pendingApproval": false}""")
        val publisher = P.open()
        val warning = publisher.findViewById<View>(R.id.publisher_pending_approval_warning)
        assertNotEquals(View.VISIBLE, warning.visibility)

        // The data changes before the push arrives, so whatever the menu loads after the push sees
        // the pending post. The test then polls the same warning view, so the open menu must
        // update without being reopened.
        P.put("posts", "id", 204, """{"pendingApproval": true}""")
        Robolectric.buildService(FCMService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("1234@fcm.googleapis.com").setData(mapOf("type" to "NEW_PENDING_POST", "postId" to "204")).build())
        Screens.waitFor { warning.visibility == View.VISIBLE }
    }
}
