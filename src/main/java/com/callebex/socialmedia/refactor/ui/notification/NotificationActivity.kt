/*
 * Hosts the notification screens. It reads the launching intent, tells NotificationViewModel which
 * screen to open, and then builds the toolbar and navigation graph. The destination is set before
 * the layout and its nav host exist, so the landing fragment receives it on its first observe.
 * ErrorViewModel flags are watched for the activity's whole life and lead to the error screen,
 * authorization or update. Each flag is cleared before acting so it is handled once.
 */
package com.callebex.socialmedia.refactor.ui.notification

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity
import com.callebex.socialmedia.refactor.ui.error.ErrorViewModel
import app.ui.binding.ActivityNotificationBinding

class NotificationActivity : NotificationActivityBase()
{
    private val viewModelNotification: NotificationViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(NotificationViewModel::class.java)
    }
    private val viewModelError: ErrorViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(ErrorViewModel::class.java)
    }
    private lateinit var binding: ActivityNotificationBinding
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pick the start destination from the launching intent's extras
        if (intent.hasExtra("com.callebex.socialmedia.POST_ID")) {
            val postId = intent.getLongExtra("com.callebex.socialmedia.POST_ID", 0L)
            viewModelNotification.setPostId(postId)
            viewModelNotification.navigateTo(NotificationDestination.POST_DETAILS)
        }
       else if ((intent.getBooleanExtra("com.callebex.socialmedia.NEW_PUB_REQUEST", false))) {
            viewModelNotification.navigateTo(NotificationDestination.PUBLISHER_REQUEST_LIST)
        }
        else if ((intent.getBooleanExtra("com.callebex.socialmedia.TASK_DETAILS_REQUEST", false))) {
            // If the remediation id extra is absent, task details opens for id 0.
            val remediationId = intent.getLongExtra("com.callebex.socialmedia.REMEDIATION_ID", 0L)
            viewModelNotification.setRemediationId(remediationId)
            viewModelNotification.navigateTo(NotificationDestination.TASK_DETAIL)
        }
        else if ((intent.getBooleanExtra("com.callebex.socialmedia.TASK", false))) {
            viewModelNotification.navigateTo(NotificationDestination.TASK_LIST)
        }

        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarLayout.toolbar)

        val navController = findNavController(R.id.nav_host_notification)
        // The graph's start destination is the only top-level destination. The fallback listener
        // returns false, so pressing up there falls through to super.onSupportNavigateUp.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
            .apply { NavigationUI.setupActionBarWithNavController(this@NotificationActivity, navController, this) }

        // This listener is added after setupActionBarWithNavController, so on each destination
        // change it runs after the action bar's update and removes the toolbar's navigation icon.
        navController.addOnDestinationChangedListener(::hideNavigationIcon)
        setupToolbar(binding.toolbarLayout)

        // navController is captured here so the error flag navigates inside this host's graph.
        viewModelError.hasMessage.observe(this, { handleError(navController, it) })
        viewModelError.reloadRequested.observe(this, ::handleAuthorization)
        viewModelError.closeRequested.observe(this, ::handleUpdate)
    }

    override fun onSupportNavigateUp(): Boolean =
        findNavController(R.id.nav_host_notification).navigateUp(appBarConfiguration)
            || super.onSupportNavigateUp()

    private fun hideNavigationIcon(
        @Suppress("UNUSED_PARAMETER") navController: NavController,
        @Suppress("UNUSED_PARAMETER") navDestination: NavDestination,
        @Suppress("UNUSED_PARAMETER") arguments: Bundle?
    ) = binding.toolbarLayout.toolbar.setNavigationIcon(null)

    private fun handleError(navController: NavController, showError: Boolean) {
        if (showError) {
            // The flag is cleared before navigating so a re-attached observer does not show the
            // error screen again.
            viewModelError.hideHasMessage()
            navController.navigate(R.id.global_action_goto_error)
        }
    }

    private fun handleAuthorization(showAuthorization: Boolean) {
        if (showAuthorization) {
            // The flag is reset first, so a later observe does not start authorization a second
            // time.
            viewModelError.hideReloadRequested()
            startActivity(AuthorizationActivity.createIntent(this))
        }
    }

    private fun handleUpdate(showUpdate: Boolean) {
        if (showUpdate) {
            // The flag is reset first, so a later observe does not start the update screen a
            // second time.
            viewModelError.hideCloseRequested()
            startActivity(UpdateActivity.createIntent(this))
        }
    }
}
