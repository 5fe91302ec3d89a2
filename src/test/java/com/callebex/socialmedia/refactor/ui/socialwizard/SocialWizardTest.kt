/*
 * Walks the wizard's navigation graph, using the NavHostFragment's NavController to wait for each
 * destination before it acts, so that texts from a fragment that is still leaving are never used.
 * Each test first sets the stored attestation to false so that the main menu's tile opens the
 * wizard. The full run chooses networks, reconnects Twitter, passes the web presence step, agrees
 * to the attestation and then hands the finished activity's result back to the main menu. The
 * second test nulls the attestation text and steps through to the attestation screen to check the
 * failure state.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.Backend
import com.callebex.socialmedia.refactor.ui.socialaccounts.SocialSteps
import com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountActivity
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The social wizard, which the main menu's social accounts tile opens until the user has
 * attested: networks, connecting them, web presence, attestation, confirmation.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1800dp")
class SocialWizardTest {
    @Test
    fun theWizardConnectsTheNetworksAndRecordsTheAttestation() {
        Backend.set("attestation", "attested", false)
        val main = SocialSteps.mainMenu()
        val wizard = SocialSteps.tapSocialAccounts(main)
        assertTrue(wizard is SocialWizardActivity)
        // The NavController comes from the fragment in fragmentContainerView, and the local
        // waitFor compares its current destination id.
        val nav = (wizard as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.fragmentContainerView).let { (it as NavHostFragment).navController }
        fun waitFor(destination: Int) = Screens.waitFor { nav.currentDestination?.id == destination }

        // the linked networks are chosen already; YouTube is added
        Screens.waitForText(wizard, "Which networks do you use?")
        // Next is enabled once the linked networks are preselected, so waiting keeps the YouTube
        // tap and the click from landing before the choices are ready.
        Screens.waitFor { wizard.findViewById<View>(R.id.nextButton).isEnabled }
        wizard.findViewById<View>(R.id.youtubeImageView).performClick()
        Screens.click(wizard, "Next")

        // each chosen network and its status; Twitter is reconnected in the web view
        waitFor(R.id.socialNetworkConnectionFragment)
        Screens.waitForText(wizard, "Twitter")
        // The status is the text that follows "Twitter" in Screens.texts order. If "Twitter" were
        // absent, indexOf would return -1 and index 0 would be read.
        assertEquals("Disconnected", Screens.texts(wizard).let { it[it.indexOf("Twitter") + 1] })
        assertTrue(Screens.texts(wizard).contains("YouTube"))
        SocialSteps.clickInRow(wizard, "Twitter", "Connect")
        // The !! throws if the backend holds no link with id 103.
        Screens.waitFor { Backend.link(103)!!["lastConnectionStatus"].asString == "CONNECTED" }
        // After the web view, the test waits to be back on the connection step before it reads the
        // row texts again.
        waitFor(R.id.socialNetworkConnectionFragment)
        Screens.waitFor { Screens.texts(wizard).let { it[it.indexOf("Twitter") + 1] } == "Connected" }
        Screens.click(wizard, "Next")

        // the web presence found for the user
        waitFor(R.id.webPresenceReviewFragment)
        Screens.waitForText(wizard, "Jane Doe - Mortgage Loan Officer - Yelp")
        Screens.click(wizard, "Next")

        waitFor(R.id.attestationFragment)
        Screens.waitForText(wizard, "I attest that the social media accounts listed are all of the accounts I use")
        Screens.click(wizard, "Agree and continue")
        waitFor(R.id.socialWizardConfirmationFragment)
        // The attestation is already stored by the time the confirmation fragment shows.
        assertTrue(Backend.obj("attestation")["attested"].asBoolean)

        Screens.waitForText(wizard, "All set! Your social accounts are connected.")
        Screens.click(wizard, "Done")
        Screens.waitFor { wizard.isFinishing }
        // the wizard's result reaches the main menu, which then opens the accounts
        SocialSteps.returnResult(main, wizard)
        assertTrue(Screens.waitForNext() is SocialAccountActivity)
    }

    @Test
    fun anAttestationTextThatFailsToLoadLeavesNextOff() {
        Backend.set("attestation", "attested", false)
        Backend.set("attestation", "text", null)
        val wizard = SocialSteps.tapSocialAccounts(SocialSteps.mainMenu())
        val nav = (wizard as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.fragmentContainerView).let { (it as NavHostFragment).navController }
        // Next is clicked three times. Each time the test waits for Next to exist and be enabled
        // (?. allows for a view that lacks it) and then for the listed destination, ending on the
        // attestation step.
        for (step in listOf(R.id.socialNetworkConnectionFragment, R.id.webPresenceReviewFragment, R.id.attestationFragment)) {
            Screens.waitFor { wizard.findViewById<View>(R.id.nextButton)?.isEnabled == true }
            Screens.click(wizard, "Next")
            Screens.waitFor { nav.currentDestination?.id == step }
        }
        // the message, no spinner, and Next stays off
        Screens.waitForText(wizard, wizard.getString(R.string.unable_to_complete_attestation))
        // This check is stricter than not VISIBLE: the spinner must be GONE.
        assertEquals(View.GONE, wizard.findViewById<View>(R.id.progressBar).visibility)
        assertFalse(wizard.findViewById<View>(R.id.nextButton).isEnabled)
    }
}
