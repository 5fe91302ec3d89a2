/*
 * Hosts the my-reviews navigation graph under a toolbar that acts as the action bar and reacts to
 * flags from an activity-scoped ErrorViewModel. onCreate must inflate the binding before anything
 * touches the toolbar, then wires the NavController to the action bar and registers the three
 * observers. A true hasMessage opens the error destination inside the graph. A true
 * reloadRequested starts AuthorizationActivity, and a true closeRequested starts UpdateActivity.
 * In each of these three cases the view model is first told to hide that flag.
 */
package com.callebex.socialmedia.refactor.ui.myreviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity
import com.callebex.socialmedia.refactor.ui.error.ErrorViewModel
import com.callebex.socialmedia.refactor.ui.myreviews.list.MyReviewsViewModel
import app.ui.binding.ActivityMyReviewsBinding

class MyReviewsActivity : MyReviewsActivityBase() {

    private lateinit var binding: ActivityMyReviewsBinding

    /**
     * Resolved on first access with the activity as owner, so the same instance is returned across
     * configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this, defaultViewModelProviderFactory)[MyReviewsViewModel::class.java] }
    private val errorViewModel by lazy { ViewModelProvider(this, defaultViewModelProviderFactory)[ErrorViewModel::class.java] }

    private lateinit var appBarConfiguration: AppBarConfiguration

    companion object {
        /**
         * The Boolean is stored under the "com.callebex.socialmedia.REVIEW_ID" key, so readers
         * must use that key and read a Boolean.
         */
        fun createIntent(context: Context, calledFromBackgroundWorker: Boolean): Intent {
            val intent = Intent(context, MyReviewsActivity::class.java)
            intent.putExtra("com.callebex.socialmedia.REVIEW_ID", calledFromBackgroundWorker)
            return intent
        }
    }

    /**
     * Registered after setupActionBarWithNavController's own listener, so on every destination
     * change it runs after the up arrow is set and removes it again.
     */
    private fun clearNavigationIcon(navController: NavController, nav: NavDestination, args: Bundle?) {
        binding.toolbarLayout.toolbar.navigationIcon = null
    }

    private fun handleErrorState(navController: NavController, state: Boolean) {
        if (state) {
            // Hidden before navigating because LiveData redelivers its latest value to a new
            // observer, for example after recreation, and a value still true would navigate again.
            errorViewModel.hideHasMessage()
            navController.navigate(R.id.global_action_goto_error)
        }
    }

    private fun handleAuthorizationEvent(event: Boolean) {
        if (event) {
            errorViewModel.hideReloadRequested()
            startActivity(AuthorizationActivity.createIntent(this))
        }
    }

    private fun handleUpdateEvent(event: Boolean) {
        if (event) {
            errorViewModel.hideCloseRequested()
            startActivity(UpdateActivity.createIntent(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyReviewsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarLayout.toolbar)

        val navController = findNavController(R.id.nav_host_my_reviews)
        // Built from the graph alone, so only the graph's start destination counts as top-level.
        appBarConfiguration = AppBarConfiguration(
            navController.graph
        )
        setupActionBarWithNavController(navController, appBarConfiguration)

        navController.addOnDestinationChangedListener(this::clearNavigationIcon)

        val toolbarViewModel = binding.toolbarLayout
        // The base class's setupToolbar receives the included toolbar layout binding.
        setupToolbar(toolbarViewModel)

        errorViewModel.hasMessage.observe(this) { state -> handleErrorState(navController, state) }
        errorViewModel.reloadRequested.observe(this, this::handleAuthorizationEvent)
        errorViewModel.closeRequested.observe(this, this::handleUpdateEvent)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = this.findNavController(R.id.nav_host_my_reviews)
        // Returns false at the start destination, in which case the activity's default up handling
        // runs instead.
        return NavigationUI.navigateUp(
            navController,
            appBarConfiguration
        ) || super.onSupportNavigateUp()
    }

}
