/*
 * Gives bottom sheet fragments an injected analytics manager and logs click messages prefixed with
 * the concrete fragment's class name.
 */
package com.callebex.socialmedia.refactor.ui

import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager
import javax.inject.Inject

open class BaseAnalyticsFragment : HiltBottomSheetFragment() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    protected fun logScreenMessage(message: String) {
        analyticsManager.logViewClick("${this::class.java.simpleName} $message")
    }

}
