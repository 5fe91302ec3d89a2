/*
 * Checks the add-account menu opened from the overview's "+": every network label and "Other" must
 * appear among the screen's texts. Tapping "Other" must then navigate to the add-other fragment
 * and show its profile link field.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add

import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.SocialSteps
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The add-account menu, from the overview's "+". */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class AddAccountTest {
    @Test
    fun theMenuOffersEveryNetworkAndAnyOtherLink() {
        val accounts = SocialSteps.openAddMenu()
        val texts = Screens.texts(accounts)
        // Each label is passed as the assertion message, so a failure names the missing entry; the
        // list's contains compares whole texts.
        for (network in listOf("Facebook", "Instagram", "LinkedIn", "Twitter", "YouTube", "Google My Business", "Other")) {
            assertTrue(network, texts.contains(network))
        }
        Screens.click(accounts, "Other")
        SocialSteps.waitForDestination(accounts, R.id.addOtherAccountFragment)
        Screens.waitForText(accounts, "[Profile link]")
    }
}
