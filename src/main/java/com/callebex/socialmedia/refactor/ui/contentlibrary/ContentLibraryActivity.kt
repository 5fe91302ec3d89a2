/*
 * Hosts the content library navigation graph under a support toolbar and reacts to error flags
 * shared through ErrorViewModel. onCreate inflates the layout, wires the nav controller to the
 * action bar, and adds a destination listener that removes the navigation icon. It then observes
 * three Boolean LiveData flags. A message flag routes to the error destination, a reload flag
 * starts AuthorizationActivity, and a close flag starts UpdateActivity. Each handler acts only on
 * true, and it calls the matching hide method on ErrorViewModel before it navigates.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.ui.binding.ActivityContentLibraryBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity
import com.callebex.socialmedia.refactor.ui.error.ErrorViewModel

/**
 * Declared open, so subclasses inherit the same graph wiring and error observers.
 */
open class ContentLibraryActivity : HiltContentLibraryBaseActivity()
{
    companion object Launcher
    {
        fun createIntent(context: Context): Intent
        {
            return Intent(context, ContentLibraryActivity::class.java)
        }
    }

    // ------------------------------------------------------------------------
    // View Binding
    // ------------------------------------------------------------------------
    private lateinit var binding: ActivityContentLibraryBinding

    // ------------------------------------------------------------------------
    // View Model
    // ------------------------------------------------------------------------
    private val viewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(ContentLibraryViewModel::class.java)
    }
    /**
     * Built from this activity's provider, so fragments that request ErrorViewModel with this
     * activity as owner get the same instance these observers watch.
     */
    private val errorViewModel by lazy {
        ViewModelProvider(this, defaultViewModelProviderFactory).get(ErrorViewModel::class.java)
    }

    // ------------------------------------------------------------------------
    // Nav Host
    // ------------------------------------------------------------------------
    private lateinit var appBarConfiguration: AppBarConfiguration

    // ------------------------------------------------------------------------------
    // Navigation Listener
    // ------------------------------------------------------------------------------
    private fun onDestinationChanged(controller: NavController, destination: NavDestination, bundle: Bundle?)
    {
        // Runs on every destination change and clears the Up arrow that
        // setupActionBarWithNavController would show below the start destination.
        binding.toolbarLayout.toolbar.setNavigationIcon(null)
    }

    // ------------------------------------------------------------------------------
    // Error Handler
    // ------------------------------------------------------------------------------
    private fun onErrorState(navController: NavController, value: Boolean)
    {
        // False values are ignored, so only a raised flag triggers navigation.
        if (value)
        {
            errorViewModel.hideHasMessage()
            // Uses the controller captured in onCreate instead of looking it up again.
            navController.navigate(R.id.global_action_goto_error)
        }
    }

    // ------------------------------------------------------------------------------
    // Auth Required Handler
    // ------------------------------------------------------------------------------
    private fun onAuthRequired(value: Boolean)
    {
        if (value)
        {
            errorViewModel.hideReloadRequested()
            // No intent flags are set, so AuthorizationActivity opens on top and this activity
            // stays in the back stack.
            startActivity(AuthorizationActivity.createIntent(this))
        }
    }

    // ------------------------------------------------------------------------------
    // Update Required Handler
    // ------------------------------------------------------------------------------
    private fun onUpdateRequired(value: Boolean)
    {
        if (value)
        {
            errorViewModel.hideCloseRequested()
            // UpdateActivity's own intent clears the task, so this activity is removed once the
            // update screen starts.
            startActivity(UpdateActivity.createIntent(this))
        }
    }

    // ------------------------------------------------------------------------
    // Overrides
    // ------------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        binding = ActivityContentLibraryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setup the toolbar
        setSupportActionBar(binding.toolbarLayout.toolbar)

        // Needs the nav host fragment from the inflated layout, so setContentView must run before
        // this lookup.
        val navController = Navigation.findNavController(this, R.id.nav_host_content_library)
        val navGraph = navController.graph
        // Built from the whole graph, so only the graph's start destination counts as top level.
        appBarConfiguration = AppBarConfiguration(navGraph)
        NavigationUI.setupActionBarWithNavController(
            this,
            navController,
            appBarConfiguration
        )

        // register destination change listener.
        navController.addOnDestinationChangedListener(::onDestinationChanged)

        setupToolbar(binding.toolbarLayout)

        // check for error.
        errorViewModel.getHasMessage().observe(this, {onErrorState(navController, it)})

        // check for auth required
        errorViewModel.getReloadRequested().observe(this, {onAuthRequired(it)})

        // check for update required.
        errorViewModel.getCloseRequested().observe(this, {onUpdateRequired(it)})
    }
}
