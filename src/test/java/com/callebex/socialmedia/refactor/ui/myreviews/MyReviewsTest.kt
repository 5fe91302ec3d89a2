/*
 * Tests the my-reviews list against backend lists edited with editList and read back with
 * readList. The first test seeds 21 extra reviews so paging shows a page of 20 and then 5. It
 * checks that loaded reviews are marked read, that the list pages again after a round trip to a
 * review's details, and that the "Not replied" and Zillow filters narrow the list. The badge test
 * logs in, opens the reviews and then relaunches through RouterActivity to check the menu badge.
 * The last test empties the reviews and removes link 104, then checks the empty state's connect
 * button.
 */
package com.callebex.socialmedia.refactor.ui.myreviews

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.main.MainActivity
import com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessActivity
import com.callebex.socialmedia.refactor.ui.splash.RouterActivity
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** My reviews, from the main menu's tile. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class MyReviewsTest {

    @Test
    fun reviewsArePagedFilteredAndMarkedRead() {
        // 21 older reviews besides the 4 seeded: a page of 20, then a page of 5
        editList("reviews") { reviews ->
            val day = 24 * 3600 * 1000L
            // With the 4 seeded reviews this makes 25, one full page of 20 and a second of 5.
            for (i in 1..21) {
                // A deep copy of the fourth review keeps the template unchanged while each copy
                // gets its own id, name and date.
                val rv = reviews[3].deepCopy()
                rv.addProperty("reviewId", 5000L + i)
                rv.addProperty("reviewerName", "Customer $i")
                // Copies are 21 to 41 days old (i = 1 gives 21 days, i = 21 gives 41), so they
                // sort after the seeded reviews and the last, "Customer 21", comes at the end.
                rv.addProperty("reviewDate", System.currentTimeMillis() - (20 + i) * day)
                rv.addProperty("read", false)
                reviews.add(rv)
            }
        }
        val reviews = openFromMainMenu("My reviews")
        assertTrue(reviews is MyReviewsActivity)
        settleOnText(reviews, "Michael Brown")
        Screens.withText(reviews, "Jane made our refinance painless. Great communication from start to finish.")
        Screens.withText(reviews, "Sarah Lee")
        // Only the first page of 20 is loaded at first.
        assertEquals(20, reviews.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // loaded reviews are marked read on the server
        settle { readList("reviews").all { it.get("read").asBoolean } }

        // back from a review's details, scrolling to the end loads the next page
        Screens.click(reviews, "Michael Brown")
        settleOn(reviews, R.id.reviewDetailsFragment)
        back(reviews)
        settleOn(reviews, R.id.myReviewsFragment)
        val list = reviews.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(19)
        // Scrolling to the 20th row loads the second page: 20 + 5 = 25.
        settle { list.adapter!!.itemCount == 25 }
        list.scrollToPosition(24)
        settleOnText(reviews, "Customer 21")

        // only the reviews not replied to (Sarah Lee's has a reply)
        list.scrollToPosition(0)
        Screens.click(reviews, "Not replied")
        settle { !Screens.texts(reviews).contains("Sarah Lee") && Screens.texts(reviews).contains("Michael Brown") }
        Screens.click(reviews, "Not replied")
        settleOnText(reviews, "Sarah Lee")

        // only Zillow's reviews
        Screens.click(reviews, "Zillow")
        settle { !Screens.texts(reviews).contains("Michael Brown") }
        assertTrue(Screens.texts(reviews).contains("Tom Harris"))
        // Exactly one row remains under the Zillow filter.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun readReviewsDropTheMenuBadge() {
        val main = Screens.logIn()
        val badge = main.findViewById<View>(R.id.img_my_reviews_warning)
        settle { badge.visibility == View.VISIBLE }
        // Clears activities already started, so waitForNext returns the screen the tap opens.
        drainStartedActivities()
        // Runs the main looper for a second of time, so pending work on the menu finishes before
        // the tap.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        Screens.click(main, "My reviews")
        val reviews = Screens.waitForNext()
        settleOnText(reviews, "Michael Brown")
        settle { readList("reviews").all { it.get("read").asBoolean } }

        // the main menu the app shows on its next start has no reviews badge
        Screens.launch(RouterActivity::class.java)
        val menu = Screens.waitForNext()
        assertTrue(menu is MainActivity)
        Screens.waitForText(menu, "Jane Doe")
        // The messages badge showing is the sign that the menu has loaded its badges; the pause
        // then lets the reviews badge settle before it is checked.
        settle { menu.findViewById<View>(R.id.img_messages_warning).visibility == View.VISIBLE }
        pause(1000)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.img_my_reviews_warning).visibility)
    }

    @Test
    fun withoutGoogleBusinessTheListOffersToConnect() {
        editList("reviews") { it.clear() }
        // The test treats link 104 as the Google Business link whose removal leaves the account
        // without one.
        editList("links") { links -> links.removeAll { it.get("linkId").asLong == 104L } }
        val reviews = openFromMainMenu("My reviews")
        settleOnText(reviews, "No reviews yet")
        drainStartedActivities()
        Screens.click(reviews, "Connect accounts")
        // Connect accounts starts MyBusinessActivity and finishes the reviews screen.
        assertEquals(MyBusinessActivity::class.java.name, startedIntent()!!.component!!.className)
        assertTrue(reviews.isFinishing)
        assertFalse(Screens.texts(reviews).contains("Michael Brown"))
    }
}
