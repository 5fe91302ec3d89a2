/*
 * Drives the message threads screen, opened from the main menu, against the backend state that
 * AppTestRunner serves. The first test finds one thread's row and checks its network icon, then
 * taps a thread and waits for the details destination and its message text. The second test first
 * appends 25 old threads to account "1234567", so the list has to load a second page when it is
 * scrolled to its end. Navigation and waiting go through the shared openFromMainMenu, scrollTo and
 * waitForDestination helpers and through Screens.
 */
package com.callebex.socialmedia.refactor.ui.messages.list

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.openFromMainMenu
import com.callebex.socialmedia.refactor.ui.scrollTo
import com.callebex.socialmedia.refactor.ui.waitForDestination
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The message threads, from the main menu's tile. */
@RunWith(AppTestRunner::class)
class MessageThreadsTest {
    @Test
    fun threadsShowTheirNetworkAndATapOpensTheConversation() {
        val messages = openFromMainMenu("Messages")
        Screens.waitForText(messages, "Audit #1001")
        Screens.waitForText(messages, "Summit Lending")

        // a finding's thread shows the icon of the network its account is on
        val finding = scrollTo(messages, "Finding #1401")
        var row = finding
        // Climbs the parent chain from the matched text until the parent is the RecyclerView, so
        // row is the whole item view and the icon lookup below stays inside this one thread; the
        // cast fails if the text is not inside the list.
        while (row.parent !is RecyclerView) row = row.parent as android.view.View
        val miniIcon = row.findViewById<ImageView>(R.id.social_messages_item_mini_icon)
        // createdFromResId matches only when the icon was set from a resource id, here the one
        // SocialLinkCode.FB gives as its socialIcon.
        assertEquals(SocialLinkCode.FB.socialIcon, shadowOf(miniIcon.drawable).createdFromResId)

        scrollTo(messages, "Audit #1001")
        Screens.click(messages, "Audit #1001")
        waitForDestination(messages, R.id.nav_host_messages, R.id.message_details)
        Screens.waitForText(messages, "A new Google review mentions your refinance work - please make sure any reply avoids rate quotes.")
    }

    @Test
    fun morePagesLoadWhenTheListIsScrolledDown() {
        val state = AppTestRunner.backend().state()
        // The state is edited while holding its lock, the same object the backend reads while
        // serving the app.
        synchronized(state) {
            val threads = state.account("1234567").array("threads")
            for (i in 1..25) {
                val message = JsonObject().apply {
                    // The added threads are 31 to 55 days old (i = 1 gives 30 + 1 = 31 days, i =
                    // 25 gives 55), so they sort after the seeded threads and fill the later page.
                    addProperty("createdDate", System.currentTimeMillis() - 86_400_000L * (30 + i))
                    add("createdBy", JsonObject().apply { addProperty("id", 9101); addProperty("personalName", "Compliance Team") })
                    addProperty("message", "Older conversation $i")
                    addProperty("read", true)
                }
                threads.add(JsonObject().apply {
                    // The test later expects the last one, reviewId 5000 + 25 = 5025, to show as
                    // "Audit #5025".
                    addProperty("companyNmlsId", 3030); addProperty("reviewId", 5000 + i); addProperty("companyName", "Lakeside Mortgage")
                    addProperty("linkId", 0); addProperty("findingId", 0); add("messages", JsonArray().apply { add(message) })
                })
            }
        }
        val messages = openFromMainMenu("Messages")
        Screens.waitForText(messages, "Audit #1001")
        val list = messages.findViewById<RecyclerView>(R.id.list)
        // The first page holds 20 threads.
        assertEquals(20, list.adapter!!.itemCount)
        list.scrollToPosition(19)
        // Scrolling to the 20th row loads the next page; 28 is every thread, the 25 added plus the
        // seeded ones, so that page holds the remaining 8.
        Screens.waitFor { list.adapter!!.itemCount == 28 }
        list.scrollToPosition(27)
        Screens.waitForText(messages, "Audit #5025")
    }
}
