/*
 * Base fragment that ties each screen into shared activity-scoped state and analytics. The toolbar
 * and error view models come from the host activity, so every fragment in it shares the same
 * instances. Subclasses set up the toolbar on each start and reload their data when the error view
 * model reports a dismissed error. A screen timer starts in onCreate and ends in onResume, logged
 * under the subclass's simple name. Alerts and toasts are skipped with a debug log when the
 * fragment has no context.
 */
package com.callebex.socialmedia.refactor.ui

import android.os.Bundle
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager
import com.callebex.socialmedia.refactor.manager.analytics.ScreenTimer
import com.callebex.socialmedia.refactor.ui.error.ErrorViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolbarViewModel
import javax.inject.Inject
import timber.log.Timber

abstract class BaseFragmentRefactored : Fragment() {

    @get:JvmName("toolbarViewModelValue")
    val toolbarViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(ToolbarViewModel::class.java)
    }

    /**
     * The call form subclasses also read the toolbar view model by.
     */
    fun toolbarViewModel(): ToolbarViewModel = toolbarViewModel

    private val errorViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(ErrorViewModel::class.java)
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var loadScreenManager: ScreenTimer

    var dialog: AlertDialog? = null

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startScreenTimer()
        // This is observed with the fragment itself as owner, from onCreate until it is destroyed.
        // The flag is reset before reloadData so that the stored true does not trigger another
        // reload when LiveData delivers the latest value again.
        errorViewModel.dismissed.observe(this) {
            if (it) {
                errorViewModel.resetDismissed()
                reloadData()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // endScreen is called on every resume, but startScreen only once per fragment creation.
        endScreenTimer()
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // This runs on every start, so the shared toolbar is set up again whenever the fragment
        // becomes visible again. Loading is not repeated here: reloadData runs after an error is
        // dismissed.
        setupToolbar()
    }

    abstract fun setupToolbar()
    abstract fun reloadData()

    fun logScreenMessage(message: String) {
        analyticsManager.logViewClick("${this::class.java.simpleName} $message")
    }

    /**
     * The other names subclasses log a screen message by; each does what logScreenMessage does.
     */
    fun logEvent(message: String) = logScreenMessage(message)

    fun trackEvent(message: String) = logScreenMessage(message)

    fun logAction(message: String) = logScreenMessage(message)

    protected fun showAlert(title: Int, message: Int) {
        // requireContext throws IllegalStateException when the fragment is not attached, and the
        // catch turns that into a debug log instead of a crash.
        try {
            dialog = AlertDialog.Builder(requireContext())
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
        } catch (e: IllegalStateException) {
            Timber.d(e, "Tried to show an Alert when Context was not available")
        }
    }

    protected fun showToast(string: String) {
        try {
            Toast.makeText(requireContext(), string, Toast.LENGTH_SHORT).show()
        } catch (e: IllegalStateException) {
            Timber.d(e, "Tried to show a Toast when Context was not available")
        }
    }

    private fun startScreenTimer() {
        // Checking isInitialized avoids an UninitializedPropertyAccessException when injection has
        // not happened; in that case timing is skipped.
        if (::loadScreenManager.isInitialized) {
            loadScreenManager.startScreen(this.javaClass.simpleName)
        }
    }

    protected fun endScreenTimer() {
        if (::loadScreenManager.isInitialized) {
            loadScreenManager.endScreen(this.javaClass.simpleName)
        }
    }

}
