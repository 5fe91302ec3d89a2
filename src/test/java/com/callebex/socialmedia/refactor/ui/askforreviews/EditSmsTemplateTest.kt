/*
 * Tests of the SMS template editor reached from the ask-for-reviews toolbar. openTemplate taps the
 * toolbar button and waits for the template fragment in the ask-for-reviews nav host. One test
 * edits the template and checks that the saved text is trimmed, stored under smsReview, shown
 * again and used in the next SMS. The other checks that Reset to default fills in the default text
 * and is hidden while the text equals it.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews

import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.myreviews.drainStartedActivities
import com.callebex.socialmedia.refactor.ui.myreviews.openFromMainMenu
import com.callebex.socialmedia.refactor.ui.myreviews.readObject
import com.callebex.socialmedia.refactor.ui.myreviews.settle
import com.callebex.socialmedia.refactor.ui.myreviews.settleOn
import com.callebex.socialmedia.refactor.ui.myreviews.settleOnText
import com.callebex.socialmedia.refactor.ui.myreviews.startedIntent
import com.callebex.socialmedia.refactor.ui.myreviews.tap
import com.callebex.socialmedia.refactor.ui.myreviews.toolbarButton
import com.callebex.socialmedia.refactor.ui.myreviews.toolbarText
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The review-request SMS template, from the ask-for-reviews toolbar. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class EditSmsTemplateTest {
    /**
     * Template text in the test data before any edit; {link} is replaced with the location's
     * review link in the SMS body.
     */
    private val stored = "Thanks for working with me! Would you leave a quick review? {link}"
    /**
     * The text that Reset to default puts into the editor.
     */
    private val default = "Thank you for choosing Lakeside Mortgage! Please tell others about your experience: {link}"

    private fun openTemplate(ask: android.app.Activity) {
        tap(toolbarButton(ask))
        settleOn(ask, R.id.reviewsEditSmsTemplateFragment, R.id.nav_host_ask_for_reviews)
    }

    @Test
    fun editedTemplateIsSavedShownAgainAndUsed() {
        val ask = openFromMainMenu("Ask for reviews")
        settleOnText(ask, "Lakeside Mortgage - Springfield")
        openTemplate(ask)
        settleOnText(ask, stored)
        // The save action starts disabled because the text equals what is stored.
        assertFalse(toolbarText(ask).isEnabled)

        Screens.withText(ask, stored)
        // The surrounding spaces check that the saved text is trimmed, as the assertion on
        // smsReview below shows.
        ask.findViewById<android.widget.EditText>(R.id.reviews_edit_sms_template).setText("  Loved working with you! A review would mean a lot: {link}  ")
        Screens.idle()
        assertTrue(toolbarText(ask).isEnabled)
        tap(toolbarText(ask))
        settleOn(ask, R.id.askForReviewsFragment, R.id.nav_host_ask_for_reviews)
        // readObject reads the stored smsReview, so this checks the saved value rather than only
        // the screen.
        assertEquals("Loved working with you! A review would mean a lot: {link}", readObject("smsReview").get("text").asString)

        // shown again, and sent with the next request
        openTemplate(ask)
        settleOnText(ask, "Loved working with you! A review would mean a lot: {link}")
        // Reopened with the saved text, the save action is disabled again, since nothing differs
        // from what is stored.
        assertFalse(toolbarText(ask).isEnabled)
        // Leaves the editor by the navigation button, without saving, to get back to the location
        // list.
        tap(ask.findViewById(R.id.toolbar_navigation_btn))
        settleOn(ask, R.id.askForReviewsFragment, R.id.nav_host_ask_for_reviews)
        settleOnText(ask, "Lakeside Mortgage - Springfield")
        drainStartedActivities()
        Screens.click(ask, "Lakeside Mortgage - Springfield")
        var sms: android.content.Intent? = null
        settle { sms = startedIntent(); sms != null }
        // The SMS body uses the edited template, so the save took effect for the next request.
        assertEquals(
            "Loved working with you! A review would mean a lot: https://search.google.com/local/writereview?placeid=ChIJ1111",
            sms!!.getStringExtra("sms_body")
        )
    }

    @Test
    fun resetToDefaultIsOfferedWhileTheTextDiffersFromTheDefault() {
        val ask = openFromMainMenu("Ask for reviews")
        settleOnText(ask, "Lakeside Mortgage - Springfield")
        openTemplate(ask)
        settleOnText(ask, stored)
        Screens.click(ask, "Reset to default")
        Screens.withText(ask, default)
        // The reset button disappears once the editor text equals the default.
        assertFalse(Screens.texts(ask).contains("Reset to default"))
        // The reset counts as a change from the stored text, so saving is enabled.
        assertTrue(toolbarText(ask).isEnabled)
        tap(toolbarText(ask))
        settleOn(ask, R.id.askForReviewsFragment, R.id.nav_host_ask_for_reviews)
        assertEquals(default, readObject("smsReview").get("text").asString)

        // the stored text is the default now: no reset offered
        openTemplate(ask)
        settleOnText(ask, default)
        // With the default now stored, opening the editor offers no reset.
        assertFalse(Screens.texts(ask).contains("Reset to default"))
    }
}
