/*
 * Asks the user to confirm leaving the register or restore flow, choosing the message from
 * isRegister. Exit logs a click, runs the optional callback and then finishes the activity. Stay
 * Here only logs a click, and the dialog closes. showCancelDialog passes no callback and keeps the
 * default AnalyticsManager.
 */
package com.callebex.socialmedia.refactor.ui.register

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager

object RegistrationCancelDialog {

    @JvmStatic
    fun showCancelDialog(
        activity: Activity,
        isRegister: Boolean // In case of restore it is false
    ) {
        showCancelDialogWithCallbacks(
            activity = activity,
            isRegister = isRegister,
            onExit = null
        )
    }

    @JvmStatic
    fun showCancelDialogWithCallbacks(
        activity: Activity,
        isRegister: Boolean, // In case of restore it is false
        onExit: Runnable?,
        analyticsManager: AnalyticsManager = AnalyticsManager(),
    ) {
        val cancelMessage =
            if (isRegister) R.string.cancel_register_are_you_sure else R.string.cancel_restore_are_you_sure

        AlertDialog.Builder(activity)
            .setMessage(cancelMessage)
            .setPositiveButton(R.string.cancel_register_exit) { _, _ ->
                analyticsManager.logViewClick("RegistrationCancelDialog Exit")
                // The callback runs before activity.finish(), while the activity has not yet been
                // asked to close.
                onExit?.run()
                activity.finish()
            }.setNegativeButton(R.string.cancel_register_stay_here) { _, _ ->
                analyticsManager.logViewClick("RegistrationCancelDialog Stay Here")
            }
            .show()
    }
}
