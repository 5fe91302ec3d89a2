/*
 * Drives push notifications through the app's FCMService and checks which screen a tap on each one
 * opens. Each test logs in first. tapPush then clears earlier notifications, hands the service a
 * RemoteMessage built from key/value pairs, sends the content intent of the one notification that
 * results, and returns the NotificationActivity that starts. The expected texts are read from the
 * backend's seeded account before the app runs, so the checks follow the seed rather than fixed
 * strings. The second test goes on to approve the opened post and waits for the backend's post to
 * change.
 */
package com.callebex.socialmedia.refactor.ui.notification

import android.app.NotificationManager
import android.content.Context
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.callebex.socialmedia.R
import com.callebex.socialmedia.server.fcm.service.FCMService
import com.google.firebase.messaging.RemoteMessage
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tap on a push notification opens NotificationActivity, which shows what the push is
 * about, loaded from the backend stand-in.
 */
// tall enough for a pending post's details to show its text below the accounts waiting for approval
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w400dp-h1500dp")
class NotificationLandingTest {
    /**
     * The platform NotificationManager. Its Robolectric shadow lists the notifications the service
     * posted.
     */
    private val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)

    /** Delivers the push, taps its notification and returns the screen that opens. */
    private fun tapPush(vararg data: Pair<String, String>): NotificationActivity {
        // Clearing first keeps the single() check below about this push only. Without it, the
        // second tapPush would also find the first push's notification.
        manager.cancelAll()
        // A new service instance is built for each push, and onMessageReceived is called on it
        // directly with data made from the given pairs.
        Robolectric.buildService(FCMService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("1234@fcm.googleapis.com").setData(mapOf(*data)).build())
        // single() fails the test if the push posted no notification or more than one. Sending the
        // content intent is what a tap on the notification does.
        shadowOf(manager).allNotifications.single().contentIntent.send()
        return Screens.next() as NotificationActivity
    }

    /**
     * The id of the current screen of the notification nav host, or null if none is set yet. The
     * tests compare it to R.id destinations.
     */
    private fun NotificationActivity.destination() = findNavController(R.id.nav_host_notification).currentDestination?.id

    @Test
    fun notificationOpensWhatThePushIsAbout() {
        val state = AppTestRunner.backend().state()
        val account = state.account("1234567")
        // The four strings are read under the lock on the state, the same lock the helpers take
        // around it. They are destructured in the order listed.
        val (post, request, task, link) = synchronized(state) {
            listOf(
                account.posts().first { it["id"].asLong == 204L }["text"].asString,
                account.publisherRequests().single()["requestorName"].asString,
                account.tasks().first { it["remediationId"].asLong == 1301L }
                    .getAsJsonArray("observations")[0].asJsonObject["observation"].asString,
                account.links().first { it["linkId"].asLong == 101L }["name"].asString,
            )
        }
        Screens.logIn()

        // Each push type leads to its own screen. NEW_PENDING_POST with a postId opens that post's
        // details, NEW_PUB_REQUEST opens the request list, NEW_RMD_MSG with a remediationId opens
        // that task's details, and TASK_NOTIFICATION opens the task list.
        val postDetails = tapPush("type" to "NEW_PENDING_POST", "postId" to "204")
        Screens.waitForText(postDetails, post)
        assertEquals(R.id.postDetailsFragment, postDetails.destination())

        val requests = tapPush("type" to "NEW_PUB_REQUEST")
        Screens.waitForText(requests, request)
        assertEquals(R.id.publisherRequestListFragment, requests.destination())

        val taskDetails = tapPush("type" to "NEW_RMD_MSG", "remediationId" to "1301")
        Screens.waitForText(taskDetails, task)
        assertEquals(R.id.taskDetailsFragment, taskDetails.destination())

        val taskList = tapPush("type" to "TASK_NOTIFICATION")
        Screens.waitForText(taskList, link)
        assertEquals(R.id.taskListFragment, taskList.destination())
    }

    @Test
    fun aPendingPostOpenedFromItsPushIsApproved() {
        Screens.logIn()
        val postDetails = tapPush("type" to "NEW_PENDING_POST", "postId" to "204")
        Screens.waitForText(postDetails, "Post now")
        Screens.click(postDetails, "Post now")
        val state = AppTestRunner.backend().state()
        // Polls under the lock until post 204 in the backend has pendingApproval false, which
        // shows the Post now tap reached the backend.
        Screens.waitFor { synchronized(state) { !state.account("1234567").posts().first { it["id"].asLong == 204L }["pendingApproval"].asBoolean } }
    }
}
