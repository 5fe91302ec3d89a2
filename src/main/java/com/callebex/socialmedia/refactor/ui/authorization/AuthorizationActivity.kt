/*
 * Hosts the authorization navigation graph under a toolbar and turns flags from ErrorViewModel
 * into navigation. A pending message opens the global error destination, and a close request
 * starts UpdateActivity. Each flag is hidden through the view model before its action runs, so a
 * replayed true value does not repeat the action. Launcher builds the intent that starts this
 * screen as the root of a new task.
 */
package com.callebex.socialmedia.refactor.ui.authorization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import app.ui.binding.AuthorizationActivityBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity
import com.callebex.socialmedia.refactor.ui.error.ErrorViewModel

open class AuthorizationActivity : AuthorizationActivityBase() {
    private val errorViewModel: ErrorViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(ErrorViewModel::class.java)
    }

    private lateinit var binding: AuthorizationActivityBinding
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AuthorizationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarLayout.toolbar)

        val navController = findNavController(R.id.nav_host_authorization)
        // Built from the graph alone, so the start destination is the only top-level one:
        // navigating up from it returns false and onSupportNavigateUp falls through to super.
        appBarConfiguration = AppBarConfiguration.Builder(navController.graph).build()
        // Runs on every destination change, and also for the current destination when it is
        // registered, removing the toolbar navigation icon each time.
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            binding.toolbarLayout.toolbar.navigationIcon = null
        }

        setupToolbar(binding.toolbarLayout)

        errorViewModel.hasMessage.observe(this) {
            if (it) {
                errorViewModel.hideHasMessage()
                navController.navigate(R.id.global_action_goto_error)
            }
        }

        errorViewModel.closeRequested.observe(this) {
            if (it) {
                errorViewModel.hideCloseRequested()
                startActivity(UpdateActivity.createIntent(this))
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_authorization)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    companion object Launcher {
        fun createIntent(
            context: Context,
            needAutoLogin: Boolean = false
        ): Intent {
            val intent = Intent(context, AuthorizationActivity::class.java)
            intent.putExtra(
                "com.callebex.socialmedia.EXTRA_NEED_AUTO_LOGIN",
                needAutoLogin
            )
            // CLEAR_TASK only takes effect together with NEW_TASK: the existing task is cleared
            // and this activity becomes its root, so back does not return to earlier screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }
    }
}
