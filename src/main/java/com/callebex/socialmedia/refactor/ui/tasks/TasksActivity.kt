/*
 * Shows the tasks navigation graph under a toolbar and sends error events to other screens.
 * onCreate inflates the layout, links the action bar to the nav controller, then observes three
 * flags on an activity-scoped ErrorViewModel. Each observer calls the matching hide method before
 * navigating or starting an activity. onSupportNavigateUp reuses the AppBarConfiguration built in
 * onCreate, so it relies on onCreate having run.
 */
package com.callebex.socialmedia.refactor.ui.tasks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.ui.binding.ActivityTasksBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity
import com.callebex.socialmedia.refactor.ui.error.ErrorViewModel

class TasksActivity : TasksActivityBase() {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityTasksBinding

    /**
     * Lazy, so the ViewModel is only requested once the activity is in use; passing this scopes it
     * to this activity.
     */
    private val viewModelError by lazy { ViewModelProvider(this, defaultViewModelProviderFactory)[ErrorViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTasksBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarLayout.toolbar)

        val navController = findNavController(R.id.nav_host_tasks)
        // The graph's start destination counts as top-level, so it gets no Up arrow. The fallback
        // listener returning false means Up from there is reported as unhandled.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)

        // Clears the toolbar's navigation icon on each destination change, hiding the Up arrow
        // that the action bar setup would show.
        navController.addOnDestinationChangedListener(this::clearNavigationIcon)

        setupToolbar(binding.toolbarLayout)

        viewModelError.hasMessage.observe(this@TasksActivity) { hasError ->
            if (hasError) {
                viewModelError.hideHasMessage()
                navController.navigate(R.id.global_action_goto_error)
            }
        }

        viewModelError.reloadRequested.observe(this@TasksActivity) { reloadRequested ->
            if (reloadRequested) {
                viewModelError.hideReloadRequested()
                startActivity(AuthorizationActivity.createIntent(this@TasksActivity))
            }
        }

        viewModelError.closeRequested.observe(this@TasksActivity) { close ->
            if (close) {
                viewModelError.hideCloseRequested()
                startActivity(UpdateActivity.createIntent(this@TasksActivity))
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_tasks)
        // navigateUp returns false at the start destination, which then falls through to the
        // superclass.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    companion object {
        fun createIntent( from: Context ): Intent {
            return Intent( from, TasksActivity::class.java )
        }
    }

    private fun clearNavigationIcon(
        navController: NavController, destination: NavDestination, arguments: Bundle?
    ) {
        // The parameters are unused; they match the destination-changed listener signature so this
        // can be passed as a method reference.
        binding.toolbarLayout.toolbar.navigationIcon = null
    }
}
