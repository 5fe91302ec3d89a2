/*
 * Tests for the four post lists. The first walks the menu to each list in turn, opens a post, and
 * backs out twice to reach the menu again. Drafts and scheduled posts open in the entry, while
 * posted and pending posts open in the details. Extra drafts are added with P.put before P.open,
 * so the draft list must page through them. The second test binds one row holder to several drafts
 * directly through PostAdapter, to check that each bind sets the date's color and visibility
 * afresh.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.PublisherScreens as P
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The publisher's lists of pending, scheduled, draft and posted posts, paged from the
 * stand-in; a tap opens a draft or scheduled post in the entry and a pending or posted one in its
 * details.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class PostListsTest {
    @Test
    fun listsShowThePostsOfTheirStatusAndOpenThem() {
        // 25 more drafts than the seed's one: two pages of 20
        for (i in 0 until 25) {
            // Ids 900 to 924 with distinct changedDate values 1000 to 1024. Every other field is
            // given explicitly, with empty lists and no pending approval.
            P.put("posts", "id", 900L + i, """{"id": ${900 + i}, "status": "DRAFT", "text": "Old draft $i", "linkIds": [101],
                "changedDate": ${1000 + i}, "attachments": [], "linkSettings": [], "nativeShares": [], "campaigns": [],
                "linkApprovalStatus": [], "linkPublishStatus": [], "templateTargetNetworkCodes": [], "pendingApproval": false}""")
        }
        val publisher = P.open()
        // Idles after each press, so the next wait starts from the settled screen.
        val back = { publisher.onBackPressedDispatcher.onBackPressed(); Screens.idle() }

        Screens.click(publisher, "Drafts")
        P.waitForScreen(publisher, R.id.postListDraftFragment)
        // 26 is the 25 added drafts plus the seeded one. With pages of 20, this count is only
        // reached once the second page (6 items) has loaded.
        Screens.waitFor { publisher.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount == 26 }
        // newest change first
        Screens.click(publisher, "Draft: three tips for first-time buyers")
        P.waitForScreen(publisher, R.id.postEntryFragment)
        Screens.waitForText(publisher, "Edit post")
        Screens.waitForText(publisher, "Draft: three tips for first-time buyers")
        // The first back returns to the draft list, checked next. A second back is needed to reach
        // the menu.
        back()

        P.waitForScreen(publisher, R.id.postListDraftFragment)
        back()
        Screens.click(publisher, "Scheduled")
        Screens.waitForText(publisher, "Open house this Saturday at 100 Lake Street - stop by with your questions!")
        // The scheduled list holds none of the draft or posted texts.
        assertTrue(Screens.texts(publisher).none { it.startsWith("Draft:") || it.startsWith("Spring rates") })
        Screens.click(publisher, "Open house this Saturday at 100 Lake Street - stop by with your questions!")
        P.waitForScreen(publisher, R.id.postEntryFragment)
        Screens.waitForText(publisher, "Edit post")
        back()

        P.waitForScreen(publisher, R.id.postListScheduledFragment)
        back()
        Screens.click(publisher, "Posted")
        Screens.waitForText(publisher, "Spring rates are here! Call me to see what you qualify for. NMLS #1234567")
        Screens.click(publisher, "Spring rates are here! Call me to see what you qualify for. NMLS #1234567")
        P.waitForScreen(publisher, R.id.postDetailsFragment)
        Screens.waitForText(publisher, "Posted on")
        back()

        P.waitForScreen(publisher, R.id.postListPostedFragment)
        back()
        Screens.click(publisher, "Pending approval")
        Screens.waitForText(publisher, "Lakeside Mortgage is proud to sponsor the Springfield 5K this weekend!")
        // Exactly one post waits for approval.
        assertEquals(1, publisher.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount)
        Screens.click(publisher, "Lakeside Mortgage is proud to sponsor the Springfield 5K this weekend!")
        P.waitForScreen(publisher, R.id.postDetailsFragment)
        Screens.waitForText(publisher, "Reject")
    }

    @Test
    fun aReusedRowShowsItsOwnPostsDate() {
        val now = System.currentTimeMillis()
        // One draft a day (86,400,000 ms) before now, one a day after, and one whose date is
        // inserted as a bare JSON null.
        val drafts = listOf("An overdue draft" to "${now - 86_400_000}", "A future draft" to "${now + 86_400_000}", "An undated draft" to "null")
        for ((i, draft) in drafts.withIndex()) {
            P.put("posts", "id", 900L + i, """{"id": ${900 + i}, "status": "DRAFT", "text": "${draft.first}", "linkIds": [101],
                "scheduledDate": ${draft.second}, "changedDate": ${1000 + i}, "attachments": [], "linkSettings": [], "nativeShares": [],
                "campaigns": [], "linkApprovalStatus": [], "linkPublishStatus": [], "templateTargetNetworkCodes": [], "pendingApproval": false}""")
        }
        val publisher = P.open()
        Screens.click(publisher, "Drafts")
        P.waitForScreen(publisher, R.id.postListDraftFragment)
        Screens.waitForText(publisher, "An undated draft")
        val list = publisher.findViewById<RecyclerView>(R.id.list)
        val adapter = list.adapter as PostAdapter
        // Finds the adapter position of the row with that text. first throws if no loaded item
        // matches, which fails the test.
        fun position(text: String) = (0 until adapter.itemCount).first { adapter.peek(it)?.text == text }

        // one row bound to each draft in turn, as the list reuses a row scrolled away
        val row = adapter.onCreateViewHolder(list, adapter.getItemViewType(position("An overdue draft")))
        val date = row.itemView.findViewById<TextView>(R.id.date_text)
        val red = ContextCompat.getColor(publisher, R.color.item_text_neon_red)
        adapter.onBindViewHolder(row, position("An overdue draft"))
        assertEquals(red, date.currentTextColor)
        adapter.onBindViewHolder(row, position("A future draft"))
        // Binding the future draft after the overdue one must take the red back off.
        assertNotEquals(red, date.currentTextColor)
        adapter.onBindViewHolder(row, position("An undated draft"))
        // With no date the date text is not visible, even though the earlier binds showed it.
        assertNotEquals(View.VISIBLE, date.visibility)
    }
}
