/*
 * Tests the reply screen reached from a review's details. The first test posts a new reply to
 * Michael Brown's Google review, then edits that reply in place; the toolbar text reads "Send" for
 * a new reply and "Save" for an edit. The second test checks that empty or unchanged text sends
 * nothing. It also checks that Google replies are cut to 1024 characters and Facebook replies to
 * 8000. The replies of a review are read back from the backend after each step.
 */
package com.callebex.socialmedia.refactor.ui.myreviews

import android.widget.EditText
import com.callebex.socialmedia.R
import com.google.gson.JsonObject
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Replying to a review, from its details. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class ReviewReplyTest {

    /**
     * Reads a review's "replies" array from the backend as a list of JSON objects.
     */
    private fun replies(reviewId: Long): List<JsonObject> = review(reviewId).getAsJsonArray("replies").map { it.asJsonObject }

    /**
     * Waits for the details container to be shown, so the next tap finds its buttons.
     */
    private fun openDetails(reviewer: String): android.app.Activity {
        val reviews = openFromMainMenu("My reviews")
        settleOnText(reviews, reviewer)
        Screens.click(reviews, reviewer)
        settleOn(reviews, R.id.reviewDetailsFragment)
        settle { reviews.findViewById<android.view.View>(R.id.review_details_container).isShown }
        return reviews
    }

    @Test
    fun newReplyIsPostedAndOwnReplyEdited() {
        val reviews = openDetails("Michael Brown")
        Screens.click(reviews, "Respond")
        settleOn(reviews, R.id.reviewReplyFragment)
        // Typing into the empty field makes this a new reply, which the toolbar labels "Send".
        Screens.type(reviews, "Write your reply", "Thank you Michael, it was a pleasure!")
        assertEquals("Send", toolbarText(reviews).text.toString())
        tap(toolbarText(reviews))
        settleOn(reviews, R.id.reviewDetailsFragment)
        settleOnText(reviews, "Thank you Michael, it was a pleasure!")
        // The backend now holds exactly one reply, the one just typed.
        assertEquals(listOf("Thank you Michael, it was a pleasure!"), replies(1001).map { it.get("text").asString })

        // the own reply is edited in place
        tap(described(reviews.window.decorView, "Edit"))
        settleOn(reviews, R.id.reviewReplyFragment)
        val input = Screens.field(reviews, "Write your reply")
        // The field opens holding the reply's current text.
        assertEquals("Thank you Michael, it was a pleasure!", input.text.toString())
        input.setText("Thank you Michael!")
        // Runs pending main-thread work, so the toolbar reflects the changed text before it is
        // read.
        Screens.idle()
        assertEquals("Save", toolbarText(reviews).text.toString())
        tap(toolbarText(reviews))
        settleOn(reviews, R.id.reviewDetailsFragment)
        settleOnText(reviews, "Thank you Michael!")
        assertEquals(listOf("Thank you Michael!"), replies(1001).map { it.get("text").asString })
    }

    @Test
    fun emptyOrUnchangedTextCantBeSentAndLengthIsLimited() {
        val reviews = openDetails("Michael Brown")
        Screens.click(reviews, "Respond")
        settleOn(reviews, R.id.reviewReplyFragment)
        // no text: Send sends nothing
        toolbarText(reviews).performClick()
        // performClick runs the click listener even on a disabled view, so this shows the handler
        // itself sends nothing for empty text.
        pause(500)
        assertEquals(R.id.reviewReplyFragment, destination(reviews))
        assertTrue(replies(1001).isEmpty())
        // Google replies hold at most 1024 characters
        Screens.type(reviews, "Write your reply", "a".repeat(1100))
        // 1100 characters were typed but 1024 are kept.
        assertEquals(1024, Screens.field(reviews, "Write your reply").text.length)
        // The counter shows what is left: 1024 - 1024 = 0.
        assertTrue(Screens.texts(reviews).contains("0"))
        assertTrue(toolbarText(reviews).isEnabled)
        Screens.type(reviews, "Write your reply", "")
        // Clearing the text disables Send again.
        assertFalse(toolbarText(reviews).isEnabled)

        // Facebook replies hold up to 8000; an own reply left unchanged can't be saved
        back(reviews)
        settleOn(reviews, R.id.reviewDetailsFragment)
        back(reviews)
        settleOnText(reviews, "Sarah Lee")
        Screens.click(reviews, "Sarah Lee")
        settleOnText(reviews, "Thank you Sarah, enjoy the new home!")
        tap(described(reviews.window.decorView, "Edit"))
        settleOn(reviews, R.id.reviewReplyFragment)
        val input: EditText = Screens.field(reviews, "Write your reply")
        assertEquals("Thank you Sarah, enjoy the new home!", input.text.toString())
        // The reply text is unchanged, so the forced click saves nothing and the screen stays put.
        toolbarText(reviews).performClick()
        pause(500)
        assertEquals(R.id.reviewReplyFragment, destination(reviews))
        input.setText("b".repeat(8100))
        Screens.idle()
        // 8100 characters are cut to the 8000 a Facebook reply holds.
        assertEquals(8000, input.text.length)
        assertTrue(toolbarText(reviews).isEnabled)
        // nothing was changed on the server
        assertEquals(listOf("Thank you Sarah, enjoy the new home!"), replies(1002).map { it.get("text").asString })
        // No reply dated within the last 60 seconds, so nothing was written while testing the
        // limits.
        assertTrue(replies(1002).none { it.has("date") && it.get("date").asLong > System.currentTimeMillis() - 60000 })
    }
}
