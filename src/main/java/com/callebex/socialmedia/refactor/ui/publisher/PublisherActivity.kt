/*
 * Hosts the publisher navigation graph, with the toolbar set as the action bar and driven by the
 * nav controller, while clearing its navigation icon on every destination change. It observes
 * three ErrorViewModel flags: one navigates to the error destination, one starts
 * AuthorizationActivity and one starts UpdateActivity. Each handler resets its flag before acting,
 * so a value that is still held is not acted on twice when observation resumes. PostEntryViewModel
 * toast messages are cleared and then shown in a dialog.
 */
package com.callebex.socialmedia.refactor.ui.publisher

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.ui.binding.ActivityPublisherBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity
import com.callebex.socialmedia.refactor.ui.error.ErrorViewModel
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel

class PublisherActivity : Hilt_PublisherActivity() {
    private lateinit var binding: ActivityPublisherBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Both view models are created lazily on first read in onCreate, once the activity can supply
     * defaultViewModelProviderFactory; scoping to the activity shares them with its fragments.
     */
    private val viewModelPostEntry: PostEntryViewModel by lazy { ViewModelProvider(this, defaultViewModelProviderFactory).get(PostEntryViewModel::class.java) }
    private val viewModelError: ErrorViewModel by lazy { ViewModelProvider(this, defaultViewModelProviderFactory).get(ErrorViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPublisherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar must be the support action bar before setupActionBarWithNavController drives
        // its title and up button.
        setSupportActionBar(binding.toolbarLayout.toolbar)

        // The lookup needs the content view, so it comes after setContentView.
        val navController = findNavController(R.id.nav_host_publisher)

        // Only the graph's start destination is top level; with no openable layout there is no
        // drawer, and the fallback returning false makes navigateUp report false when nothing can
        // be popped.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(
            navController,
            appBarConfiguration
        )
        // This listener is added after the one setupActionBarWithNavController installs, so it
        // runs later and can remove the icon that one sets.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            onDestinationChanged(
                controller,
                destination,
                arguments
            )
        }
        setupToolbar(binding.toolbarLayout)
        viewModelError.hasMessage.observe(this) { enabled -> onErrorState(navController, enabled) }
        viewModelError.reloadRequested.observe(this) { enabled -> onAuthorizationRequired(enabled) }
        viewModelError.closeRequested.observe(this) { enabled -> onUpdateRequired(enabled) }

        viewModelPostEntry.toastMessageLive.observe(this) { message -> onErrorMessage(message) }
    }

    // The toolbar never shows a navigation icon, whatever the destination.
    private fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        binding.toolbarLayout.toolbar.navigationIcon = null
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_publisher)
        // At the start destination navigateUp returns false, and the call falls through to super.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    /**
     * The enabled check ignores the false value the observer receives after hideHasMessage resets
     * the flag.
     */
    private fun onErrorState(navController: NavController, enabled: Boolean) {
        if (enabled) {
            viewModelError.hideHasMessage()
            navController.navigate(R.id.global_action_goto_error)
        }
    }

    private fun onAuthorizationRequired(enabled: Boolean) {
        if (enabled) {
            // The flag is reset before starting the activity, so returning here does not start it
            // again.
            viewModelError.hideReloadRequested()
            startActivity(AuthorizationActivity.createIntent(this))
        }
    }

    private fun onUpdateRequired(enabled: Boolean) {
        if (enabled) {
            viewModelError.hideCloseRequested()
            // As with authorization, the close flag is cleared first so the update screen opens
            // once per request.
            startActivity(UpdateActivity.createIntent(this))
        }
    }

    private fun onErrorMessage(message: String) {
        // Clearing the message before showing the dialog keeps a redelivered value from opening a
        // second dialog.
        if (message.isNotEmpty()) {
            viewModelPostEntry.clearToastMessage()
            showMessageDialog(viewModelPostEntry, message)
        }
    }

}
