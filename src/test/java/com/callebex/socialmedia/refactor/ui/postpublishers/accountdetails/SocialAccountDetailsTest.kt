/*
 * Goes from the social accounts screen to one Facebook account's details. It checks the publisher
 * count and partner shown there, revokes the only publisher through its dialog, and opts out of
 * the partner's sharing from the toolbar's options. After each change it checks the backend's
 * data, not only the screen.
 */
package com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails

import android.view.View
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.Backend
import com.callebex.socialmedia.refactor.ui.socialaccounts.SocialSteps
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** An account's details (its publishers, revoking one, its options), from its network's list. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class SocialAccountDetailsTest {
    @Test
    fun detailsListThePublishersRevokeOneAndChangeThePartnerStatus() {
        val accounts = SocialSteps.openAccounts()
        Screens.click(accounts, "Facebook")
        Screens.waitForText(accounts, "Jane Doe Mortgages")
        Screens.click(accounts, "Jane Doe Mortgages")
        SocialSteps.waitForDestination(accounts, R.id.socialAccountDetailsFragment)
        Screens.waitForText(accounts, "Mark Lake")
        // Before any change, the details show the count of one publisher and the partner company's
        // name.
        assertTrue(Screens.texts(accounts).containsAll(listOf("1 publisher", "Lakeside Mortgage")))

        Screens.click(accounts, "Mark Lake")
        assertTrue(SocialSteps.dialogTexts().any { it.contains("Mark Lake") })
        Screens.clickInDialog("Revoke access")
        Screens.waitForText(accounts, "No publishers yet")
        // Revoking has to remove link 101's entries from linkUsers in the backend, not only the
        // row on screen.
        assertTrue(Backend.list("linkUsers").none { it["linkId"].asLong == 101L })

        // the account's options: the partner shares it, so it can opt out
        accounts.findViewById<View>(R.id.toolbar_action_btn).performClick()
        Screens.idle()
        Screens.clickInDialog("Opt out")
        // The opt-out counts as saved once link 101's partner object reports active as false. The
        // backend is polled until then.
        Screens.waitFor { !Backend.link(101)!!["partner"].asJsonObject["active"].asBoolean }
    }
}
