/*
 * Hosts the messages navigation graph and turns ErrorViewModel signals into navigation. An error
 * message opens the error destination, while the two request flags start the authorization or
 * update activity. When launched with the message extra, it opens message details for the given
 * company NMLS id and review id. The three view models are fetched lazily from the activity's
 * ViewModelProvider, so each is created on first use and the same instance survives configuration
 * changes.
 */
package com.callebex.socialmedia.refactor.ui.messages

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
import app.ui.binding.MessagesBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity
import com.callebex.socialmedia.refactor.ui.error.ErrorViewModel
import com.callebex.socialmedia.refactor.ui.messages.details.MessageDetailsViewModel
import com.callebex.socialmedia.refactor.ui.messages.list.SocialMessagesViewModel

open class MessagesActivity : MessagesActivityBase() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MessagesActivity::class.java)
        }
    }

    private val socialMessagesViewModel: SocialMessagesViewModel by lazy {
        val provider = ViewModelProvider(this, defaultViewModelProviderFactory)
        provider[SocialMessagesViewModel::class.java]
    }
    private val messageDetailsViewModel: MessageDetailsViewModel by lazy {
        val provider = ViewModelProvider(this, defaultViewModelProviderFactory)
        provider[MessageDetailsViewModel::class.java]
    }

    private val errorViewModel: ErrorViewModel by lazy {
        val provider = ViewModelProvider(this, defaultViewModelProviderFactory)
        provider[ErrorViewModel::class.java]
    }

    private lateinit var binding: MessagesBinding
    private lateinit var appBarConfiguration: AppBarConfiguration

    /**
     * Runs on every destination change. It is added after setupActionBarWithNavController's own
     * listener, so it runs after that listener and removes any navigation icon it set.
     */
    private fun clearNavigationIcon(
        @Suppress("UNUSED_PARAMETER") navController: NavController,
        @Suppress("UNUSED_PARAMETER") destination: NavDestination,
        @Suppress("UNUSED_PARAMETER") arguments: Bundle?
    ) {
        binding.toolbarLayout.toolbar.navigationIcon = null
    }

    /**
     * Does nothing for false; for true the message state is hidden first and then the error
     * destination is opened.
     */
    private fun onErrorState(navController: NavController, isError: Boolean) {
        if (isError) {
            errorViewModel.hideHasMessage()
            navController.navigate(R.id.global_action_goto_error)
        }
    }

    /**
     * Only true starts AuthorizationActivity, after hideReloadRequested is called.
     */
    private fun onAuthorizationRequired(isRequired: Boolean) {
        if (isRequired) {
            errorViewModel.hideReloadRequested()
            val intent = AuthorizationActivity.createIntent(this@MessagesActivity)
            startActivity(intent)
        }
    }

    /**
     * Only true starts UpdateActivity, after hideCloseRequested is called.
     */
    private fun onUpdateRequired(isRequired: Boolean) {
        if (isRequired) {
            errorViewModel.hideCloseRequested()
            val intent = UpdateActivity.createIntent(this@MessagesActivity)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarLayout.toolbar)

        val navController = findNavController(R.id.nav_host_messages)
        // Top-level destinations come from the graph, so navigateUp in onSupportNavigateUp returns
        // false on the start destination.
        appBarConfiguration = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfiguration)
        navController.addOnDestinationChangedListener(::clearNavigationIcon)

        setupToolbar(binding.toolbarLayout)

        errorViewModel.hasMessage.observe(this) { hasError -> onErrorState(navController, hasError) }
        errorViewModel.reloadRequested.observe(this) { reloadRequested -> onAuthorizationRequired(reloadRequested) }
        errorViewModel.closeRequested.observe(this) { closeRequested -> onUpdateRequired(closeRequested) }

        if (intent.getBooleanExtra("com.callebex.socialmedia.MESSAGE", false)) {
            // Missing extras fall back to 0.
            val companyNmlsId = intent.getLongExtra("com.callebex.socialmedia.COMPANY_NMLS_ID", 0)
            val reviewId = intent.getLongExtra("com.callebex.socialmedia.REVIEW_ID", 0)

            // open runs on every creation, but navigation is skipped after recreation. The
            // NavController restores its back stack, so navigating again would push a second
            // details screen.
            messageDetailsViewModel.open(companyNmlsId, reviewId)
            if (savedInstanceState == null) {
                navController.navigate(R.id.message_details)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_messages)
        // Falls back to the default up handling when the controller cannot go up, for example on
        // the start destination.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
