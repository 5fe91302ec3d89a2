/*
 * Tests the auto-post settings screen reached from the my-reviews toolbar, on a 411 by 1800 dp
 * screen. The tests read each review source's and target account's switch through the row that
 * holds the given text. They toggle a row through its separate button id, and they watch the
 * toolbar text, which acts as Save. After saving, the stored "reviewSettings" object is read back,
 * and the screen is opened again to check that it shows what was stored. Turning the master switch
 * off hides the source and account rows and stores no autoPost object at all.
 */
package com.callebex.socialmedia.refactor.ui.myreviews

import android.app.Activity
import android.widget.CompoundButton
import com.callebex.socialmedia.R
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Auto-post settings, from the my-reviews list's toolbar. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class AutoPostSettingsTest {

    /**
     * Waits for both the destination and the "Where to post" text, so the rows exist before a test
     * reads them.
     */
    private fun openSettings(reviews: Activity) {
        tap(toolbarButton(reviews))
        settleOn(reviews, R.id.autoPostSettingsFragment)
        settleOnText(reviews, "Where to post")
    }

    /** The switch of a review source's row, or of a target account's. */
    private fun source(screen: Activity, row: String) = inRowOf(screen.window.decorView, row, R.id.auto_post_switch) as CompoundButton

    /**
     * Same lookup as source, but for the account switch id; the cast fails if the view is not a
     * CompoundButton.
     */
    private fun account(screen: Activity, row: String) = inRowOf(screen.window.decorView, row, R.id.auto_post_link_switch) as CompoundButton

    /**
     * Taps the row's button view rather than its switch, which is how the user changes a setting.
     */
    private fun toggle(screen: Activity, row: String, button: Int) = tap(inRowOf(screen.window.decorView, row, button))

    @Test
    fun changedSettingsAreSavedAndShownAgain() {
        val reviews = openFromMainMenu("My reviews")
        settleOnText(reviews, "Michael Brown")
        openSettings(reviews)
        // as stored: Google reviews are posted, to the Facebook page only
        assertTrue(source(reviews, "Google My Business").isChecked)
        assertFalse(source(reviews, "Facebook").isChecked)
        assertTrue(account(reviews, "Jane Doe Mortgages").isChecked)
        assertFalse(account(reviews, "Jane Doe").isChecked)
        // Save starts disabled while the screen matches what is stored.
        assertFalse(toolbarText(reviews).isEnabled)

        // Save only while something differs from what is stored
        toggle(reviews, "Facebook", R.id.auto_post_switch_btn)
        assertTrue(toolbarText(reviews).isEnabled)
        // Toggling Facebook twice brings it back to the stored value, so Save turns off again.
        toggle(reviews, "Facebook", R.id.auto_post_switch_btn)
        assertFalse(toolbarText(reviews).isEnabled)

        toggle(reviews, "Facebook", R.id.auto_post_switch_btn)
        toggle(reviews, "Jane Doe", R.id.auto_post_link_switch_btn)
        tap(toolbarText(reviews))
        settleOn(reviews, R.id.myReviewsFragment)
        val autoPost = readObject("reviewSettings").getAsJsonObject("autoPost")
        // Sources are matched by networkId and accounts by linkId; the test ties linkId 102 to the
        // "Jane Doe" row it toggled.
        assertTrue(autoPost.getAsJsonArray("sources").map { it.asJsonObject }.first { it.get("networkId").asString == "FB" }.get("enabled").asBoolean)
        assertTrue(autoPost.getAsJsonArray("accounts").map { it.asJsonObject }.first { it.get("linkId").asLong == 102L }.get("enabled").asBoolean)

        // shown again as stored
        openSettings(reviews)
        assertTrue(source(reviews, "Facebook").isChecked)
        assertTrue(account(reviews, "Jane Doe").isChecked)
        // The screen is polled because Save is only worked out again after the stored settings
        // load.
        Screens.waitFor { !toolbarText(reviews).isEnabled } // once the stored settings are loaded
    }

    @Test
    fun turningAutoPostOffStoresNoAutoPost() {
        val reviews = openFromMainMenu("My reviews")
        settleOnText(reviews, "Michael Brown")
        openSettings(reviews)
        // Tapping the text turns the master switch off.
        tap(textView(reviews.window.decorView, "Auto post new reviews"))
        assertFalse(Screens.texts(reviews).contains("Where to post"))
        tap(toolbarText(reviews))
        settleOn(reviews, R.id.myReviewsFragment)
        // With auto post off, the saved settings have no autoPost key at all.
        assertFalse(readObject("reviewSettings").has("autoPost"))

        // off, the screen shows the master switch alone; Save waits for a change
        tap(toolbarButton(reviews))
        settleOn(reviews, R.id.autoPostSettingsFragment)
        settleOnText(reviews, "Auto post new reviews")
        // Gives the screen time to load its stored settings before checking that the rows stay
        // hidden.
        pause(500)
        assertFalse(Screens.texts(reviews).contains("Where to post"))
        assertFalse(toolbarText(reviews).isEnabled)
        // on again, the sources and accounts come back
        tap(textView(reviews.window.decorView, "Auto post new reviews"))
        assertTrue(Screens.texts(reviews).contains("Where to post"))
        // Turning the switch back on differs from the stored "off", so Save is enabled.
        assertTrue(toolbarText(reviews).isEnabled)
    }
}
