/*
 * Hosts the social-accounts navigation graph under a toolbar and reacts to three LiveData flags of
 * an activity-scoped ErrorViewModel. A message flag navigates to the global error destination, a
 * reload request starts AuthorizationActivity, and a close request starts UpdateActivity. Each
 * handler acts only on true and calls the matching hide method before navigating or launching.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.sublist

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
import app.ui.binding.ActivitySocialAccountsBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity
import com.callebex.socialmedia.refactor.ui.error.ErrorViewModel

open class SocialAccountActivity : HiltSocialAccountsBaseActivity() {

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SocialAccountActivity::class.java)
        }
    }

    private lateinit var binding: ActivitySocialAccountsBinding
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Scoped to this activity, so any fragment that requests ErrorViewModel from the activity
     * shares the same instance and flags.
     */
    private val viewModelError: ErrorViewModel by lazy {
        ViewModelProvider(
            this,
            defaultViewModelProviderFactory
        ).get(ErrorViewModel::class.java)
    }

    /**
     * All parameters are ignored. This is registered after setupActionBarWithNavController, so on
     * each destination change it clears the Up icon that setup just set.
     */
    private fun hideNavigationIcon(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        binding.toolbarLayout.toolbar.navigationIcon = null
    }

    private fun handleErrorState(
        controller: NavController,
        show: Boolean,
    ) {
        // A false value is ignored and causes no navigation.
        if (show) {
            viewModelError.hideHasMessage()
            controller.navigate(R.id.global_action_goto_error)
        }
    }

    private fun handleAuthorizationRequired(show: Boolean) {
        if (show) {
            viewModelError.hideReloadRequested()
            startActivity(AuthorizationActivity.createIntent(this))
        }
    }

    private fun handleUpdateRequired(show: Boolean) {
        if (show) {
            viewModelError.hideCloseRequested()
            startActivity(UpdateActivity.createIntent(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySocialAccountsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarLayout.toolbar)

        val controller = findNavController(R.id.nav_host_social_accounts)
        // Only the graph's start destination is top level. The lambda is the fallback used when
        // the controller cannot go up, and returning false lets onSupportNavigateUp fall through
        // to super.
        val appBarConfiguration = AppBarConfiguration(controller.graph) { false }
        // Kept in the field because onSupportNavigateUp needs the same configuration. The local
        // val shadows it.
        this.appBarConfiguration = appBarConfiguration
        setupActionBarWithNavController(controller, appBarConfiguration)
        controller.addOnDestinationChangedListener(this::hideNavigationIcon)

        setupToolbar(binding.toolbarLayout)

        viewModelError.hasMessage.observe(this) { handleErrorState(controller, it) }
        viewModelError.reloadRequested.observe(this, this::handleAuthorizationRequired)
        viewModelError.closeRequested.observe(this, this::handleUpdateRequired)
    }

    override fun onSupportNavigateUp(): Boolean {
        val controller = findNavController(R.id.nav_host_social_accounts)
        // super decides only when the controller cannot navigate up and the fallback returned
        // false.
        return controller.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
