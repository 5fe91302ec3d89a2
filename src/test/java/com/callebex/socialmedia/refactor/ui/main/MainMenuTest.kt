/*
 * Logs in as the seeded user and checks the main menu. Its five warning badges are shown from
 * seeded data, and each clears once its data is worked off and the menu receives a local
 * broadcast. Each tile starts its own screen, and the social-accounts tile goes through the wizard
 * until attestation is done. Started screens are read from the application shadow's queue, and
 * taps are spaced a second apart.
 */
package com.callebex.socialmedia.refactor.ui.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.test.core.app.ApplicationProvider
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.askforreviews.AskForReviewsActivity
import com.callebex.socialmedia.refactor.ui.contentlibrary.ContentLibraryActivity
import com.callebex.socialmedia.refactor.ui.messages.MessagesActivity
import com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessActivity
import com.callebex.socialmedia.refactor.ui.myreviews.MyReviewsActivity
import com.callebex.socialmedia.refactor.ui.publisher.PublisherActivity
import com.callebex.socialmedia.refactor.ui.settings.SettingsActivity
import com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountActivity
import com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardActivity
import com.callebex.socialmedia.refactor.ui.tasks.TasksActivity
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main menu after login, its warning badges and its tiles. */
@RunWith(AppTestRunner::class)
class MainMenuTest {
    /**
     * Getters, so each use reads the backend of the running test; the account is the seeded user's
     * data under NMLS ID 1234567.
     */
    private val state get() = AppTestRunner.backend().state()
    private val account get() = state.account("1234567")
    /**
     * Kept in the same order as the steps below, which the check with drop(i + 1) depends on.
     */
    private val badges = listOf(
        R.id.img_publisher_warning, R.id.img_my_reviews_warning, R.id.img_social_accounts_warning,
        R.id.img_messages_warning, R.id.img_tasks_warning,
    )

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** A tap a second after the last one (the menu drops taps that come sooner). */
    private fun tap(activity: Activity, text: String) {
        // The main looper is advanced by a second so that the menu does not drop the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screens.click(activity, text)
    }

    /** The next screen of the app asked to start (system requests, such as the permission prompt, skipped). */
    private fun startedIntent(): Intent? {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var intent = app.nextStartedActivity
        // Intents with no component are skipped, so that only the app's own screens are compared.
        while (intent != null && intent.component == null) intent = app.nextStartedActivity
        return intent
    }

    /**
     * Null when nothing was started.
     */
    private fun started(): String? = startedIntent()?.component?.className

    @Test
    fun menuShowsTheUserAndTheBadgesTheBackendComputes() {
        val main = Screens.logIn()
        assertTrue(main is MainActivity)
        Screens.withText(main, "Jane Doe")
        Screens.withText(main, "NMLS ID: 1234567")
        // seeded: a post waiting for approval, unread reviews, a publisher request, an unread
        // message thread, an open task
        Screens.waitFor { badges.all { main.shown(it) } }

        // each item worked off; the screen that did so tells the menu, which asks the backend again
        val steps = listOf(
            Triple(R.id.img_publisher_warning, "ACTION_RELOAD_POSTS_PENDING_APPROVAL_BADGE") {
                // Every post is no longer pending approval.
                account.posts().forEach { it.addProperty("pendingApproval", false) }
            },
            Triple(R.id.img_my_reviews_warning, "ACTION_CHECK_NEW_REVIEWS") {
                account.reviews().forEach { it.addProperty("read", true) }
            },
            Triple(R.id.img_social_accounts_warning, "ACTION_CHECK_NEW_PUBLISHER_REQUESTS") {
                // Publisher requests are removed from index 0 until none remain, and every link is
                // set to CONNECTED, before this badge is expected to clear.
                account.array("publisherRequests").run { while (size() > 0) remove(0) }
                account.links().forEach { it.addProperty("lastConnectionStatus", "CONNECTED") }
            },
            Triple(R.id.img_messages_warning, "ACTION_CHECK_NEW_MESSAGES") {
                account.threads().forEach { t -> t.getAsJsonArray("messages").forEach { it.asJsonObject.addProperty("read", true) } }
            },
            Triple(R.id.img_tasks_warning, "ACTION_CHECK_NEW_TASKS") {
                account.tasks().forEach { it.addProperty("statusCode", "C") }
            },
        )
        // Each step changes the state under its lock and then sends its broadcast. The matching
        // badge must disappear while every badge after it stays: step i = 0 checks the four badges
        // from index 1 on, and the last step checks none.
        steps.forEachIndexed { i, (badge, action, workOff) ->
            synchronized(state) { workOff() }
            // The action gets the app's package prefix and goes through LocalBroadcastManager, so
            // only receivers inside the process get it.
            LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("com.callebex.socialmedia.$action"))
            Screens.waitFor { !main.shown(badge) }
            badges.drop(i + 1).forEach { assertTrue(main.shown(it)) }
        }
    }

    @Test
    fun eachTileOpensItsScreen() {
        val main = Screens.logIn()
        // The tiles are tapped only after all badges are shown.
        Screens.waitFor { badges.all { main.shown(it) } }
        val tiles = listOf(
            "Publisher" to PublisherActivity::class.java,
            "Content library" to ContentLibraryActivity::class.java,
            "Social accounts" to SocialAccountActivity::class.java, // the seeded user has attested
            "My reviews" to MyReviewsActivity::class.java,
            "Ask for reviews" to AskForReviewsActivity::class.java,
            "Messages" to MessagesActivity::class.java,
            "Tasks" to TasksActivity::class.java,
            "My business" to MyBusinessActivity::class.java,
        )
        for ((tile, screen) in tiles) {
            tap(main, tile)
            // The tile name is the assertion message, so a failure names the tile that opened the
            // wrong screen.
            assertEquals(tile, screen.name, started())
        }
        // Settings is clicked by view id, after the same one-second pause that tap uses.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        main.findViewById<View>(R.id.action_settings_btn).performClick()
        assertEquals(SettingsActivity::class.java.name, started())
    }

    @Test
    fun socialAccountsTileOpensTheWizardUntilTheAttestationIsDone() {
        // Attestation is cleared before login, so the tile has to route to the wizard.
        synchronized(state) { account.attestation().addProperty("attested", false) }
        val main = Screens.logIn()
        Screens.waitFor { badges.all { main.shown(it) } }

        tap(main, "Social accounts")
        // The whole intent is kept, because receiveResult needs it to match the wizard request it
        // answers.
        val wizard = startedIntent()!!
        assertEquals(SocialWizardActivity::class.java.name, wizard.component!!.className)

        // the wizard ends with the attestation done and hands back onWizardComplete
        shadowOf(main).receiveResult(wizard, Activity.RESULT_OK, Intent().putExtra("onWizardComplete", true))
        // Idling lets the menu handle the result before the next check.
        Screens.idle()
        // Handling the result alone starts SocialAccountActivity. The next tap goes there too,
        // although the backend still holds attested false.
        assertEquals(SocialAccountActivity::class.java.name, started())
        tap(main, "Social accounts")
        assertEquals(SocialAccountActivity::class.java.name, started())
    }
}
