/*
 * Tests of the ask-for-reviews screen opened from the main menu. One checks that tapping a
 * business location starts an SMS view intent whose body is the stored template with the
 * location's review link. The other removes the Google Business link from the test data and checks
 * that the user is sent to MyBusinessActivity and no location is listed. Both use helpers from the
 * myreviews test package to wait, read started intents and edit test data.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews

import android.content.Intent
import com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessActivity
import com.callebex.socialmedia.refactor.ui.myreviews.drainStartedActivities
import com.callebex.socialmedia.refactor.ui.myreviews.editList
import com.callebex.socialmedia.refactor.ui.myreviews.openFromMainMenu
import com.callebex.socialmedia.refactor.ui.myreviews.pause
import com.callebex.socialmedia.refactor.ui.myreviews.settle
import com.callebex.socialmedia.refactor.ui.myreviews.settleOnText
import com.callebex.socialmedia.refactor.ui.myreviews.startedIntent
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Asking customers for reviews by SMS, from the main menu's tile. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class AskForReviewsTest {

    @Test
    fun aLocationsReviewRequestOpensTheSmsApp() {
        val ask = openFromMainMenu("Ask for reviews")
        assertTrue(ask is AskForReviewsActivity)
        // Waits until the location row is shown before checking that its full address appears.
        settleOnText(ask, "Lakeside Mortgage - Springfield")
        Screens.withText(ask, "100 Lake Street Suite 2, Springfield, IL, 62701, US")

        // Called before the tap so that activities started earlier cannot satisfy the wait below.
        drainStartedActivities()
        Screens.click(ask, "Lakeside Mortgage - Springfield")
        var sms: Intent? = null
        // The intent may not start as soon as the click returns, so settle polls until
        // startedIntent yields one.
        settle { sms = startedIntent(); sms != null }
        assertEquals(Intent.ACTION_VIEW, sms!!.action)
        assertEquals("sms", sms!!.data!!.scheme)
        // the stored template with the location's review link filled in
        assertEquals(
            "Thanks for working with me! Would you leave a quick review? https://search.google.com/local/writereview?placeid=ChIJ1111",
            sms!!.getStringExtra("sms_body")
        )
    }

    @Test
    fun withoutGoogleBusinessTheUserIsSentToMyBusiness() {
        // Drops every link whose networkCode is GMB, so the user has no Google Business connection
        // when the screen opens.
        editList("links") { links -> links.removeAll { it.get("networkCode").asString == "GMB" } }
        val ask = openFromMainMenu("Ask for reviews")
        var next: Intent? = null
        settle { next = startedIntent(); next != null }
        assertEquals(MyBusinessActivity::class.java.name, next!!.component!!.className)
        // Lets 300 ms pass so that a location list that loaded late would show up before the check
        // that none is listed.
        pause(300)
        assertFalse(Screens.texts(ask).contains("Lakeside Mortgage - Springfield"))
    }
}
