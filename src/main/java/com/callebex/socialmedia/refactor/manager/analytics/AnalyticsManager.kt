/*
 * Sends app events to Firebase Analytics by packing each method's arguments into a Bundle under
 * AnalyticsParams keys and logging it under one AnalyticsEvents name per method. The shared
 * Firebase instance is fetched lazily on the first event, and the view-click and deep-link events
 * are also written to the debug log through Timber.
 */
package com.callebex.socialmedia.refactor.manager.analytics

import android.os.Bundle
import com.callebex.socialmedia.refactor.ui.tasks.comments.TaskCommentFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

/**
 * Manager class for Firebase Analytics
 */
open class AnalyticsManager {

    /**
     * Resolved on the first logEvent call, so constructing the manager does not touch Firebase.
     */
    private val firebaseAnalytics by lazy {
        Firebase.analytics
    }

    fun logViewClick(name: String) {
        Timber.d("Analytics Track View Click: %s", name)
        val bundle = Bundle().apply {
            putString(AnalyticsParams.context, name)
        }
        firebaseAnalytics.logEvent(AnalyticsEvents.viewTouch, bundle)
    }

    fun logDeepLinkOpened(url: String, type: String) {
        Timber.d("Open Deep Link Screen: %s %s", type, url)
        val bundle = Bundle().apply {
            putString(AnalyticsParams.text, url)
            putString(AnalyticsParams.type, type)
        }
        firebaseAnalytics.logEvent(AnalyticsEvents.deepLinkOpen, bundle)
    }

    /**
     * Reports a null exception, or one without a message, as "Unknown Error"; logException below
     * builds the same bundle but logs it under a different event.
     */
    fun logError(exception: Throwable?) {
        val bundle = Bundle().apply {
            putString(AnalyticsParams.text, exception?.message ?: "Unknown Error")
        }
        firebaseAnalytics.logEvent(AnalyticsEvents.loadingError, bundle)
    }

    fun logException(exception: Throwable?) {
        val bundle = Bundle().apply {
            putString(AnalyticsParams.text, exception?.message ?: "Unknown Error")
        }
        firebaseAnalytics.logEvent(AnalyticsEvents.logicsError, bundle)
    }

    fun logType(type: String) {
        val bundle = Bundle().apply {
            putString(AnalyticsParams.type, type)
        }
        firebaseAnalytics.logEvent(AnalyticsEvents.remoteNotification, bundle)
    }

    /**
     * The seconds value may be fractional, as ScreenTimer passes milliseconds divided by 1000.0.
     */
    fun logScreenTime(screen: String, seconds: Double) {
        val bundle = Bundle().apply {
            putString(AnalyticsParams.context, screen)
            putDouble(AnalyticsParams.time, seconds)
        }
        firebaseAnalytics.logEvent(AnalyticsEvents.screenLoadTime, bundle)
    }

    fun logTaskCommentsOpened() {
        val bundle = Bundle().apply {
            // The context is always the fully qualified class name of TaskCommentFragment, not a
            // caller-supplied screen name.
            putString(AnalyticsParams.context, TaskCommentFragment::class.java.name)
        }
        firebaseAnalytics.logEvent(AnalyticsEvents.taskCommentsLaunched, bundle)
    }
}
