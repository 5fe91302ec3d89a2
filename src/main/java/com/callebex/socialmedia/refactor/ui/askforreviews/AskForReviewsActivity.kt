/*
 * Hosts the ask-for-reviews navigation graph, ties it to the toolbar's action bar, and sends error
 * signals on to other screens. onCreate inflates the layout, installs the toolbar and builds an
 * app bar configuration from the graph, which onSupportNavigateUp reuses later. Three
 * ErrorViewModel flags are observed. On a true value, each handler first calls its matching hide
 * method. It then either navigates to the global error destination, starts the authorization
 * screen or starts the update screen.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity
import com.callebex.socialmedia.refactor.ui.error.ErrorViewModel
import app.ui.binding.AskReviewsActivityBinding

class AskForReviewsActivity : HiltAskForReviewsActivity() {

    private val viewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(AskForReviewsViewModel::class.java)
    }

    /**
     * Obtained with this activity as owner, so anything using the same activity scope for
     * ErrorViewModel shares this instance and its flags.
     */
    private val errorViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(ErrorViewModel::class.java)
    }

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, AskForReviewsActivity::class.java)
        }
    }

    private lateinit var binding: AskReviewsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AskReviewsActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The toolbar must be the support action bar before setupActionBarWithNavController, which
        // drives that action bar.
        setSupportActionBar(binding.toolbarLayout.toolbar)

        // Looked up inside the content view, so this must run after setContentView or the nav host
        // cannot be found.
        val navController = Navigation.findNavController(this, R.id.nav_host_ask_for_reviews)

        // The graph's start destination counts as top level. With no openable layout and a
        // fallback that returns false, navigateUp reports unhandled when there is nothing to pop.
        appBarConfiguration = AppBarConfiguration
            .Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        // The toolbar never shows a navigation icon, whatever the destination
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            binding.toolbarLayout.toolbar.navigationIcon = null
        }

        setupToolbar(binding.toolbarLayout)

        errorViewModel.hasMessage.observe(this, {
            if(it) {
                errorViewModel.hideHasMessage()
                navController.navigate(
                    R.id.global_action_goto_error,
                )
            }
        })

        errorViewModel.reloadRequested.observe(this, {
            if(it) {
                errorViewModel.hideReloadRequested()
                startActivity(AuthorizationActivity.createIntent(this))
            }
        })

        errorViewModel.closeRequested.observe(this, {
            if(it) {
                errorViewModel.hideCloseRequested()
                startActivity(UpdateActivity.createIntent(this))
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_ask_for_reviews)
        val appBarConfiguration = appBarConfiguration
        // When the nav controller cannot go up, the activity's default up handling is tried.
        return (NavigationUI.navigateUp(navController, appBarConfiguration) ||
                super.onSupportNavigateUp())
    }

    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
}
