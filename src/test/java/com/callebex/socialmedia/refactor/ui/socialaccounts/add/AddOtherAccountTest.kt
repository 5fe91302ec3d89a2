/*
 * Drives the form behind the add-account menu's "Other", always entered through openOther, which
 * opens the menu first so "Other" can be tapped. One test types a series of profile links and
 * checks which network connection the form offers for each domain. It then saves a link with no
 * network of its own and follows it into the backend's links and onto the overview. The other test
 * checks that an empty link is refused, both on save and while typing, and that the number of
 * links stays the same.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add

import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.Backend
import com.callebex.socialmedia.refactor.ui.socialaccounts.SocialSteps
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Adding another account by its link, from the add-account menu's "Other". */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class AddOtherAccountTest {
    /**
     * Waits for the add-other destination before returning, so callers type into that form and not
     * into the menu.
     */
    private fun openOther() = SocialSteps.openAddMenu().also {
        Screens.click(it, "Other")
        SocialSteps.waitForDestination(it, R.id.addOtherAccountFragment)
    }

    @Test
    fun theNetworkIsDetectedFromTheDomainAndTheLinkIsSavedAndListed() {
        val accounts = openOther()
        // a Facebook address offers Facebook's own connection instead
        Screens.type(accounts, "Profile link", "https://www.facebook.com/jane.doe.loans")
        assertTrue(Screens.texts(accounts).containsAll(listOf("Facebook", "Connect")))
        // corrected to a LinkedIn address, it offers LinkedIn's alone
        Screens.type(accounts, "Profile link", "https://www.linkedin.com/in/jane-doe-loans")
        assertTrue(Screens.texts(accounts).contains("LinkedIn"))
        assertFalse(Screens.texts(accounts).contains("Facebook"))

        // A domain that matches no network offers no network's connection, so Save stores it as a
        // plain link.
        Screens.type(accounts, "Profile link", "https://www.yelp.com/biz/jane-doe-springfield")
        assertFalse(Screens.texts(accounts).contains("Facebook"))
        Screens.click(accounts, "Save")

        // The saved address is filed under network code YLP; the wait polls because the save
        // reaches the backend after the click returns.
        Screens.waitFor { Backend.links("YLP").isNotEmpty() }
        assertEquals("https://www.yelp.com/biz/jane-doe-springfield", Backend.links("YLP")[0]["link"].asString)
        // After saving, the form goes back to the add menu, so one back press reaches the
        // overview, which must list the new link.
        SocialSteps.waitForDestination(accounts, R.id.addAccountFragment)
        SocialSteps.back(accounts)
        Screens.waitForText(accounts, "yelp.com/biz/jane-doe-springfield")
    }

    @Test
    fun anEmptyLinkIsNotSavedAndToldSo() {
        val accounts = openOther()
        // Counting the links first, instead of expecting a fixed size, keeps the check independent
        // of how many links are seeded.
        val before = Backend.list("links").size
        Screens.click(accounts, "Save")
        // Saving an untouched field is answered with a toast, not with an error on the field.
        Screens.waitFor { ShadowToast.showedToast("Please enter a link") }

        // The field starts empty, so it is given a character and then cleared; the edit makes the
        // form check the field and show its inline error.
        Screens.type(accounts, "Profile link", "x")
        Screens.type(accounts, "Profile link", "")
        Screens.waitForText(accounts, "Enter a valid profile link")
        assertEquals(before, Backend.list("links").size)
    }
}
