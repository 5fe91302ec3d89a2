/*
 * Hosts the registration navigation graph under a toolbar-backed action bar and routes error
 * events from an activity-scoped ErrorViewModel. onCreate inflates the layout and wires the action
 * bar to the NavController. It then observes three flags: an error message opens the global error
 * destination, a reload request starts AuthorizationActivity, and a close request starts
 * UpdateActivity. Back presses always show the cancel dialog instead of leaving, while the up
 * button goes through the same AppBarConfiguration.
 */
package com.callebex.socialmedia.refactor.ui.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity
import com.callebex.socialmedia.refactor.ui.error.ErrorViewModel
import app.ui.binding.RegistrationBinding

open class RegistrationActivity : RegistrationBaseActivity() {

    private lateinit var binding: RegistrationBinding
    private lateinit var appBarConfiguration: AppBarConfiguration

    private val errorViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(ErrorViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarLayout.toolbar)

        val navController = findNavController(R.id.nav_registration)

        val graph: NavGraph = navController.graph

        // Only the graph's start destination counts as top level. There is no drawer, and the
        // fallback returns false, so it adds no extra handling when up cannot navigate.
        appBarConfiguration = AppBarConfiguration
            .Builder(graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(navController, appBarConfiguration)

        // Registered after setupActionBarWithNavController, so on each destination change it
        // removes the navigation icon that call may set.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            binding.toolbarLayout.toolbar.navigationIcon = null
        }

        setupToolbar(binding.toolbarLayout)

        errorViewModel.hasMessage.observe(this) { hasError ->
            if (hasError) {
                // Each observer acts only on true and calls its hide method before navigating or
                // starting an activity.
                errorViewModel.hideHasMessage()
                navController.navigate(R.id.global_action_goto_error)
            }
        }

        errorViewModel.reloadRequested.observe(this) { reload ->
            if (reload) {
                errorViewModel.hideReloadRequested()
                startActivity(
                    AuthorizationActivity.createIntent(this)
                )
            }
        }

        errorViewModel.closeRequested.observe(this) { showError ->
            if (showError) {
                errorViewModel.hideCloseRequested()
                startActivity(UpdateActivity.createIntent(this))
            }
        }

        // This callback is always enabled, so it consumes every back press while the activity is
        // started.
        onBackPressedDispatcher.addCallback {
            RegistrationCancelDialog.showCancelDialog(this@RegistrationActivity, true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_registration)

        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, RegistrationActivity::class.java)
        }
    }
}
