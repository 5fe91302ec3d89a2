/*
 * Hosts the settings navigation graph under a toolbar and reacts to three flags from
 * ErrorViewModel. An error message navigates to the error destination, a reload request opens
 * AuthorizationActivity, and a close request opens UpdateActivity. Each handler clears its flag
 * before acting, so an observed true is handled once. Up navigation uses the appBarConfiguration
 * built in onCreate, so that must run before onSupportNavigateUp is called.
 */
package com.callebex.socialmedia.refactor.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.ui.binding.SettingsBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity
import com.callebex.socialmedia.refactor.ui.error.ErrorViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    /**
     * Created lazily on first access in onCreate and scoped to this activity through its default
     * factory.
     */
    private val viewModelError: ErrorViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory)[ErrorViewModel::class.java]
    }

    private lateinit var binding: SettingsBinding
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarLayout.toolbar)

        val navController = Navigation.findNavController(this, R.id.nav_host_settings)
        // No openable layout is used. The fallback listener returns false, so when the graph
        // cannot go up the activity does not handle it there.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }.build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Runs on every destination change, so the navigation icon is cleared on each settings
        // screen.
        navController.addOnDestinationChangedListener(::onDestinationChanged)

        val toolbarLayout = binding.toolbarLayout
        setupToolbar(toolbarLayout)

        // All three observers are bound to this activity's lifecycle and only act on true values.
        viewModelError.hasMessage.observe(this) { handleErrorState(navController, it) }
        viewModelError.reloadRequested.observe(this) { handleAuthorizationRequired(it) }
        viewModelError.closeRequested.observe(this) { handleUpdateRequired(it) }
    }

    // The toolbar never shows a navigation icon on any settings screen
    private fun onDestinationChanged(
        controller: NavController, destination: NavDestination, arguments: Bundle?
    ) {
        binding.toolbarLayout.toolbar.navigationIcon = null
    }

    private fun handleErrorState(navController: NavController, hasMessage: Boolean) {
        if (hasMessage) {
            // Clearing the flag first stops a redelivered true from navigating to the error screen
            // a second time.
            viewModelError.hideHasMessage()
            navController.navigate(R.id.global_action_goto_error)
        }
    }

    private fun handleAuthorizationRequired(requested: Boolean) {
        if (requested) {
            viewModelError.hideReloadRequested()
            val intent = AuthorizationActivity.createIntent(this)
            startActivity(intent)
        }
    }

    private fun handleUpdateRequired(requested: Boolean) {
        if (requested) {
            viewModelError.hideCloseRequested()
            startActivity(UpdateActivity.createIntent(this))
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_settings)
        // At the start destination navigateUp returns false, so the call falls through to the
        // default handling in super.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    companion object {
        /**
         * Carries no extras.
         */
        fun createIntent(context: Context) = Intent(context, SettingsActivity::class.java)
    }
}
