/*
 * Checks the Instagram entry of the add-account menu: it must open the instructions fragment. The
 * fragment's button must ask Android for a chooser that wraps a view intent for the Facebook pages
 * address.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add

import android.content.Intent
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.SocialSteps
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The Instagram instructions, from the add-account menu. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class InstagramInstructionsTest {
    @Test
    fun theInstructionsOpenTheFacebookPagesInABrowser() {
        val accounts = SocialSteps.openAddMenu()
        Screens.click(accounts, "Instagram")
        SocialSteps.waitForDestination(accounts, R.id.addInstagramInstructionsFragment)
        Screens.waitForText(accounts, "Instagram business accounts are connected through the Facebook page")

        Screens.click(accounts, "Go to my Facebook pages")
        // startedWithAction skips any other started activities; the !! fails the test when no
        // chooser was started.
        val chooser = SocialSteps.startedWithAction(Intent.ACTION_CHOOSER)!!
        // The address is in the chooser's EXTRA_INTENT, not on the chooser intent itself.
        assertEquals("https://www.facebook.com/pages", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
    }
}
