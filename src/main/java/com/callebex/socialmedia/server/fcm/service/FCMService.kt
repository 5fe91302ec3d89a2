/*
 * Receives Firebase push messages and token refreshes for a signed-in user; with no stored user
 * data, both callbacks return without acting. onMessageReceived maps the payload's "type" to a
 * MobilePushType and logs it to analytics. It then picks a notification id and a target Intent per
 * type, sends in-process broadcasts so open screens can refresh, and calls showNotification to
 * post the notification. Title and text come from getTitleResId and getMessageResId, and the raw
 * type string becomes the text for unmatched types. onNewToken fetches the current token and sends
 * it to the backend on an IO coroutine.
 */
package com.callebex.socialmedia.server.fcm.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.callebex.socialmedia.R
import com.callebex.socialmedia.data.LocalStorage
import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager
import com.callebex.socialmedia.refactor.repository.SessionRepositoryImpl
import com.callebex.socialmedia.refactor.ui.messages.MessagesActivity
import com.callebex.socialmedia.refactor.ui.myreviews.MyReviewsActivity
import com.callebex.socialmedia.refactor.ui.notification.NotificationActivity
import com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountActivity
import com.callebex.socialmedia.refactor.ui.splash.RouterActivity
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Custom implementation of [FirebaseMessagingService] to handle push notifications.
 */
@AndroidEntryPoint
class FCMService : FcmServiceHiltBase() {

    /**
     * Hilt injects these fields when the service is created, so they are set before either
     * callback runs.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var sessionRepository: SessionRepositoryImpl

    @Inject
    lateinit var localStorage: LocalStorage
    private val notificationIcon = R.drawable.ic_push_notification

    /**
     * Job cancelled when the service is destroyed.
     */
    private var job: Job? = null

    /**
     * Method that handles push notification messages.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Every value in the payload is a string; ids are parsed from it below.
        val data = remoteMessage.data
        Logger.log("Message data payload: %s", data)
        //If user not log in we should`t react on notification
        localStorage.userData
            ?: return

        // A payload without a "type" key is only logged and produces no notification.
        if (data.containsKey("type")) {
            var typeValue: String? = null
            // valueOf must match an enum name exactly, case included. An unknown or missing name
            // falls back to UNKNOWN instead of dropping the message.
            val type = try {
                MobilePushType.valueOf(data["type"] ?: "UNKNOWN")
            } catch (e: IllegalArgumentException) {
                Logger.logError(e, "Cannot get type of push notification")
                MobilePushType.UNKNOWN
            }
            analyticsManager.logType(type.name)
            // The notification id doubles as the PendingIntent request code. Reusing an id
            // replaces the earlier notification of that kind, so most types show at most one at a
            // time.
            var notificationId = 1
            var intent: Intent? = null
            when (type) {
                MobilePushType.NEW_REVIEW -> {
                    intent = MyReviewsActivity.createIntent(this, true)
                    sendReloadBroadcasts()
                    notificationId = 0
                }
                MobilePushType.NEW_REVIEW_MSG -> {
                    // A missing key yields 0.
                    val companyNmlsId = data["companyNmlsId"]?.toLong() ?: 0
                    val reviewId = data["reviewId"]?.toLong() ?: 0
                    // toInt keeps the low 32 bits of the review id, so each review thread gets its
                    // own notification slot while its id fits in an Int.
                    notificationId = reviewId.toInt()
                    intent = Intent(this, MessagesActivity::class.java).apply {
                        putExtra("com.callebex.socialmedia.MESSAGE", true)
                        putExtra("com.callebex.socialmedia.COMPANY_NMLS_ID", companyNmlsId)
                        putExtra("com.callebex.socialmedia.REVIEW_ID", reviewId)
                    }
                    sendMessagesBroadcasts()
                }
                MobilePushType.NEW_PENDING_POST -> {
                    val postId = data["postId"]?.toLong() ?: 0
                    notificationId = 6
                    intent = Intent(this, NotificationActivity::class.java).apply {
                        putExtra("com.callebex.socialmedia.POST_ID", postId)
                    }
                    sendPendingApprovalBroadcast()
                }
                MobilePushType.POST_PUB_ISSUE -> {
                    val postId = data["postId"]?.toLong() ?: 0
                    notificationId = 2
                    intent = Intent(this, NotificationActivity::class.java).apply {
                        putExtra("com.callebex.socialmedia.POST_ID", postId)
                    }
                    sendPendingApprovalBroadcast()
                }
                MobilePushType.NEW_PUB_REQUEST -> {
                    notificationId = 3
                    intent = Intent(this, NotificationActivity::class.java).apply {
                        putExtra("com.callebex.socialmedia.NEW_PUB_REQUEST", true)
                    }
                    sendPublisherRequestBroadcast()
                }
                // Both types open the same task details screen with the same message.
                MobilePushType.NEW_REMEDIATION_MSG, MobilePushType.NEW_RMD_MSG -> {
                    val taskId = data["remediationId"]?.toLong() ?: 0L
                    notificationId = 4
                    intent = Intent(this, NotificationActivity::class.java).apply {
                        putExtra("com.callebex.socialmedia.TASK_DETAILS_REQUEST", true)
                        putExtra("com.callebex.socialmedia.REMEDIATION_ID", taskId)
                    }
                    sendTaskBroadcasts()
                }
                MobilePushType.TASK_NOTIFICATION -> {
                    notificationId = 5
                    intent = Intent(this, NotificationActivity::class.java).apply {
                        putExtra("com.callebex.socialmedia.TASK", true)
                    }
                    sendTaskBroadcasts()
                }
                // Returns before any broadcast or notification.
                MobilePushType.INSTAGRAM_POST_PUBLISH -> {
                    // no notification for this type
                    return
                }
                // Keeps the default id of 1 and sends no broadcast.
                MobilePushType.ACC_CONN_ISSUE -> intent =
                    SocialAccountActivity.createIntent(this)

                else -> {
                    // Reached for UNKNOWN and any type not listed above. getMessageResId returns
                    // -1 for these, so the raw type string becomes the text. For example, type
                    // "FOO" fails valueOf, becomes UNKNOWN, and shows "FOO" under id 7.
                    typeValue = data["type"]
                    notificationId = 7
                    intent = RouterActivity.createIntent(this)
                }
            }
            showNotification(type, notificationId, intent, typeValue)
        }
    }

    /**
     * LocalBroadcastManager delivers only to receivers registered inside this app process.
     */
    private fun sendReloadBroadcasts() {
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("com.callebex.socialmedia.ACTION_RELOAD_LIST"))
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("com.callebex.socialmedia.ACTION_CHECK_NEW_REVIEWS"))
    }

    /**
     * Sends the generic list reload first, then the task check.
     */
    private fun sendTaskBroadcasts() {
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("com.callebex.socialmedia.ACTION_RELOAD_LIST"))
        val intent = Intent("com.callebex.socialmedia.ACTION_CHECK_NEW_TASKS")
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(intent)
    }

    private fun sendMessagesBroadcasts() {
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("com.callebex.socialmedia.ACTION_RELOAD_LIST"))
        val intent = Intent("com.callebex.socialmedia.ACTION_CHECK_NEW_MESSAGES")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun sendPendingApprovalBroadcast() {
        val intent = Intent("com.callebex.socialmedia.ACTION_RELOAD_POSTS_PENDING_APPROVAL_BADGE")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun sendPublisherRequestBroadcast() {
        val intent = Intent("com.callebex.socialmedia.ACTION_CHECK_NEW_PUBLISHER_REQUESTS")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * Shows nothing if there is no intent or if the resolved text is empty.
     */
    private fun showNotification(
        type: MobilePushType,
        notificationId: Int,
        intent: Intent?,
        fullTextMmessage: String?
    ) {
        intent ?: return
        val title = getTitleResId(type)
        val message = getMessageResId(type)
        // getMessageResId returns -1 as its "no resource" marker, so any positive id is read as a
        // string resource.
        val messageText = if (message > 0) getString(message) else fullTextMmessage
        if (TextUtils.isEmpty(messageText)) {
            return
        }
        Logger.log("message = %s", messageText)
        // The request code is the notification id, and FLAG_UPDATE_CURRENT puts this push's extras
        // into a PendingIntent kept from an earlier push. FLAG_IMMUTABLE is required when targeting Android 12 or
        // later, and FLAG_ONE_SHOT lets the intent fire once.
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // The channel id string must match the one used to create the channel below; otherwise the
        // notification is not shown on Android 8 and later.
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, "CHANNEL_ID")
            .setSmallIcon(notificationIcon)
            .setContentTitle(getString(title))
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageText))
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every push. Creating a channel that already exists leaves the user's settings
        // for it in place.
        val channel = NotificationChannel(
            "CHANNEL_ID",
            getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        notificationManager.createNotificationChannel(channel)
        // Posting under an id that is already showing replaces that notification.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    /**
     * Only publisher requests have their own title; all other types use the app name.
     */
    private fun getTitleResId(type: MobilePushType) = when (type) {
        MobilePushType.NEW_PUB_REQUEST -> R.string.push_new_pub_request_title
        else -> R.string.app_name
    }

    /**
     * INSTAGRAM_POST_PUBLISH has an entry here, but onMessageReceived returns before it is ever
     * looked up.
     */
    private fun getMessageResId(type: MobilePushType) = when (type) {
        MobilePushType.NEW_REVIEW -> R.string.push_new_review
        MobilePushType.NEW_REVIEW_MSG -> R.string.push_new_review_msg
        MobilePushType.NEW_PENDING_POST -> R.string.push_pending_approval
        MobilePushType.POST_PUB_ISSUE -> R.string.push_post_pub_issue
        MobilePushType.INSTAGRAM_POST_PUBLISH -> R.string.instagram_post_publish
        MobilePushType.NEW_PUB_REQUEST -> R.string.push_new_pub_request
        MobilePushType.TASK_NOTIFICATION -> R.string.push_task_notification
        MobilePushType.NEW_REMEDIATION_MSG, MobilePushType.NEW_RMD_MSG -> R.string.push_new_finding_msg
        MobilePushType.ACC_CONN_ISSUE -> R.string.push_acc_conn_issue
        else -> -1
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        job = null
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so coroutines launched with it send
     * uncaught exceptions here. It logs them instead of letting them reach the thread's default
     * handler.
     */
    class FirebaseExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.logError(exception, "Firebase Error")
        }
    }

    /**
     * A new handler is built for each launch.
     */
    private fun createExceptionHandler(): CoroutineExceptionHandler {
        return FirebaseExceptionHandler(CoroutineExceptionHandler)
    }

    /**
     * Method for receiving information about the refreshed token.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        //If user not log in we should`t send new fcm to backend
        localStorage.userData
            ?: return
        // Tasks.await blocks this thread until Firebase returns the token, and it throws if called
        // on the main thread. The token that is sent comes from this call, not from the parameter.
        val refreshedToken = Tasks.await(FirebaseMessaging.getInstance().token)
        Logger.log("Refreshed token: %s", refreshedToken)
        // The scope is created ad hoc and is not tied to job, so onDestroy does not cancel it. If
        // sendPushToken throws, the handler logs the error, sentPushToken is not updated and
        // stopSelf is not called.
        CoroutineScope(Dispatchers.IO + createExceptionHandler()).launch {
            sessionRepository.sendPushToken(refreshedToken)
            localStorage.sentPushToken = refreshedToken
            stopSelf()
        }
    }

    companion object
}
