/*
 * Builds a fresh FCMService for each push through Robolectric, passes it a RemoteMessage carrying
 * the given data, and reads the NotificationManager's shadow for what it posted. opens() reduces a
 * notification to the class its content intent starts plus its extras with the package prefix
 * removed, so each case compares one pair. One test checks that every listed type opens its
 * screen, and the other checks that pushes with no user or no type post nothing.
 */
package com.callebex.socialmedia.server.fcm.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.callebex.socialmedia.refactor.ui.messages.MessagesActivity
import com.callebex.socialmedia.refactor.ui.myreviews.MyReviewsActivity
import com.callebex.socialmedia.refactor.ui.notification.NotificationActivity
import com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountActivity
import com.callebex.socialmedia.refactor.ui.splash.RouterActivity
import com.google.firebase.messaging.RemoteMessage
import host.AppTestRunner
import host.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A push received by FCMService becomes a notification that opens its screen. */
@RunWith(AppTestRunner::class)
class FcmServiceTest {
    private val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
    private val notifications = shadowOf(manager)

    /**
     * Screens.idle runs any work the service posted before the notifications are read.
     */
    private fun receive(vararg data: Pair<String, String>) {
        Robolectric.buildService(FCMService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("1234@fcm.googleapis.com").setData(mapOf(*data)).build())
        Screens.idle()
    }

    private fun opens(n: Notification): Pair<String, Map<String, Any?>> {
        val intent = shadowOf(n.contentIntent).savedIntent
        val extras = intent.extras
        // For example, "com.callebex.socialmedia.REVIEW_ID" becomes "REVIEW_ID". Null extras give
        // an empty map, which matches cases that expect emptyMap.
        return intent.component!!.className to (extras?.keySet()?.associate { it.removePrefix("com.callebex.socialmedia.") to extras.get(it) } ?: emptyMap())
    }

    @Test
    fun eachPushTypeOpensItsScreenWithItsExtras() {
        Screens.logIn()
        // Ids arrive as strings and are expected as Long extras, for example "3001" becomes 3001L.
        val cases = listOf(
            mapOf("type" to "NEW_REVIEW") to (MyReviewsActivity::class.java to mapOf("REVIEW_ID" to true)),
            mapOf("type" to "NEW_REVIEW_MSG", "companyNmlsId" to "7654321", "reviewId" to "3001") to
                (MessagesActivity::class.java to mapOf("MESSAGE" to true, "COMPANY_NMLS_ID" to 7654321L, "REVIEW_ID" to 3001L)),
            mapOf("type" to "NEW_PENDING_POST", "postId" to "204") to (NotificationActivity::class.java to mapOf("POST_ID" to 204L)),
            mapOf("type" to "POST_PUB_ISSUE", "postId" to "206") to (NotificationActivity::class.java to mapOf("POST_ID" to 206L)),
            mapOf("type" to "NEW_PUB_REQUEST") to (NotificationActivity::class.java to mapOf("NEW_PUB_REQUEST" to true)),
            mapOf("type" to "NEW_RMD_MSG", "remediationId" to "1301") to
                (NotificationActivity::class.java to mapOf("TASK_DETAILS_REQUEST" to true, "REMEDIATION_ID" to 1301L)),
            mapOf("type" to "NEW_REMEDIATION_MSG", "remediationId" to "1302") to
                (NotificationActivity::class.java to mapOf("TASK_DETAILS_REQUEST" to true, "REMEDIATION_ID" to 1302L)),
            mapOf("type" to "TASK_NOTIFICATION") to (NotificationActivity::class.java to mapOf("TASK" to true)),
            mapOf("type" to "ACC_CONN_ISSUE") to (SocialAccountActivity::class.java to emptyMap()),
            // a type this version does not know opens the app, with the type as the text
            mapOf("type" to "NEW_FEATURE") to (RouterActivity::class.java to emptyMap()),
        )
        for ((data, expected) in cases) {
            manager.cancelAll() // the user has dismissed the earlier ones; their PendingIntents stay
            receive(*data.toList().toTypedArray())
            // single() requires exactly one notification for each push, which cancelAll makes
            // possible.
            val n = notifications.allNotifications.single()
            // data.toString() names the failing case in the assertion message.
            assertEquals(data.toString(), "CHANNEL_ID", n.channelId)
            assertEquals(data.toString(), expected.first.name to expected.second, opens(n))
        }
    }

    @Test
    fun pushWithoutAUserOrWithoutATypeIsIgnored() {
        // No user has logged in yet, so even a known type posts nothing.
        receive("type" to "NEW_REVIEW")
        assertTrue(notifications.allNotifications.isEmpty())

        Screens.logIn()
        // A push with no type is ignored even after login.
        receive("postId" to "204")
        // INSTAGRAM_POST_PUBLISH is only logged: no notification
        receive("type" to "INSTAGRAM_POST_PUBLISH")
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
