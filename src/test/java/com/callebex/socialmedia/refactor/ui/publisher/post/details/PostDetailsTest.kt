/*
 * Tests for the post details screen: a posted post's statuses, text and link preview, and a
 * pending post being approved or rejected. Each test sets up its data before calling P.open, moves
 * through the app by clicking visible text, and waits for a screen or text before reading it. It
 * then checks what the app recorded through P.posts() or P.post(id). The two pending tests share
 * openPending, which leaves the details of the pending post on screen.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.details

import android.view.View
import android.widget.ImageView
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
import org.robolectric.Shadows
import org.robolectric.annotation.Config

/**
 * A post's details (its accounts with their publish statuses, its text and link preview),
 * and for a post waiting for approval: approve, reject, or "Create post" to resend it.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class PostDetailsTest {
    /**
     * The pending post's text as the seed data holds it. It is used both to find its row in the
     * pending list and to tap it, so it must match exactly.
     */
    private val pendingText = "Lakeside Mortgage is proud to sponsor the Springfield 5K this weekend!"

    /**
     * The view is looked up on every call, so it finds the list of whichever screen is showing at
     * that moment.
     */
    private fun list(publisher: AppCompatActivity) = publisher.findViewById<RecyclerView>(R.id.list)

    /**
     * Waits for the row to load before tapping it. It returns only once "Reject" is shown, so
     * callers start with the approval actions on screen.
     */
    private fun openPending(publisher: AppCompatActivity) {
        Screens.click(publisher, "Pending approval")
        Screens.waitForText(publisher, pendingText)
        Screens.click(publisher, pendingText)
        P.waitForScreen(publisher, R.id.postDetailsFragment)
        Screens.waitForText(publisher, "Reject")
    }

    @Test
    fun postedPostShowsStatusesTextAndLinkPreview() {
        // The text holds a link so the details can show a preview, checked below through
        // "example.com".
        val text = "Spring rates are here! See www.example.com/rates"
        // One SUCCESS and one FAILED status for links 101 and 102. The icon check below expects
        // them in this order.
        P.put("posts", "id", 201, """{"text": "$text", "linkPublishStatus": [{"linkId": 101, "approval": null, "status": "SUCCESS"},
            {"linkId": 102, "approval": null, "status": "FAILED"}]}""")
        val publisher = P.open()
        Screens.click(publisher, "Posted")
        Screens.waitForText(publisher, text)
        Screens.click(publisher, text)
        P.waitForScreen(publisher, R.id.postDetailsFragment)
        Screens.waitForText(publisher, "Posted on")
        Screens.waitForText(publisher, "example.com")
        val shown = Screens.texts(publisher)
        assertTrue(Screens.dump(publisher), shown.containsAll(listOf(text, "Jane Doe Mortgages", "Jane Doe")))
        // each account's publish status
        val statuses = (0 until list(publisher).childCount).mapNotNull { list(publisher).getChildAt(it).findViewById<ImageView>(R.id.sent_post_details_status_icon) }
            .filter { it.visibility == View.VISIBLE }.map { Shadows.shadowOf(it.drawable).createdFromResId }
        assertEquals(listOf(R.drawable.link_publish_status_success, R.drawable.link_publish_status_failed), statuses)
        assertFalse(Screens.dump(publisher), shown.contains("Reject"))

        // "Create post": the entry, filled from the sent post, sends a new post that names it
        val before = P.posts().size
        Screens.click(publisher, "Create post")
        P.waitForScreen(publisher, R.id.postEntryFragment)
        Screens.waitForText(publisher, "Resend post")
        Screens.waitForText(publisher, text)
        // a resend names its accounts anew
        P.next(publisher)
        Screens.clickInDialog("Post now")
        P.waitForDialog("Please select at least one social account")
        Screens.clickInDialog("OK")
        assertEquals(before, P.posts().size)
        P.selectAccounts(publisher, "Jane Doe Mortgages", "Jane Doe")
        P.next(publisher)
        Screens.clickInDialog("Post now")
        Screens.waitFor { P.posts().size == before + 1 }
        P.waitForScreen(publisher, R.id.postDetailsFragment)
        // last() takes the newly sent post as the end of the recorded list.
        val resent = P.posts().last()
        assertEquals(text, resent["text"].asString)
        // The linkIds are compared as a set, so their order is not checked.
        assertEquals(setOf(101L, 102L), resent["linkIds"].asJsonArray.map { it.asLong }.toSet())
        assertEquals("SENT", resent["status"].asString)
    }

    @Test
    fun pendingPostIsApprovedAndTheBadgeDrops() {
        val publisher = P.open()
        // The warning is visible at the start because the seed data holds a pending post. The end
        // of the test checks that it goes away.
        assertEquals(View.VISIBLE, publisher.findViewById<View>(R.id.publisher_pending_approval_warning).visibility)
        openPending(publisher)
        assertTrue(Screens.texts(publisher).contains("Originally scheduled for"))

        Screens.click(publisher, "Post now")
        P.waitForScreen(publisher, R.id.postListPendingFragment)
        // 204 is the pending post that openPending opened. The !! fails the test if it was removed
        // instead of updated.
        val approved = P.post(204)!!
        assertFalse(approved["pendingApproval"].asBoolean)
        assertEquals("SENT", approved["status"].asString)
        assertEquals("APPROVED", approved["linkApprovalStatus"].asJsonArray[0].asJsonObject["status"].asString)
        Screens.waitFor { list(publisher).adapter?.itemCount == 0 }

        publisher.onBackPressedDispatcher.onBackPressed()
        P.waitForScreen(publisher, R.id.publisherMenuFragment)
        // Polled rather than read once, since the menu may update the warning after it is shown.
        Screens.waitFor { publisher.findViewById<View>(R.id.publisher_pending_approval_warning).visibility != View.VISIBLE }
    }

    @Test
    fun pendingPostIsRejected() {
        val publisher = P.open()
        openPending(publisher)
        // a post waiting for approval is not resent
        assertFalse(Screens.texts(publisher).contains("Create post"))
        Screens.click(publisher, "Reject")
        P.waitForScreen(publisher, R.id.postListPendingFragment)
        val rejected = P.post(204)!!
        assertFalse(rejected["pendingApproval"].asBoolean)
        assertEquals("REJECTED", rejected["linkApprovalStatus"].asJsonArray[0].asJsonObject["status"].asString)
        // A rejection is written both to the approval status and to the publish status of the
        // first link.
        assertEquals("REJECTED", rejected["linkPublishStatus"].asJsonArray[0].asJsonObject["status"].asString)
        Screens.waitFor { list(publisher).adapter?.itemCount == 0 }
    }
}
