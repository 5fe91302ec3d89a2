/*
 * Hosts the my-business navigation graph, with the toolbar as the action bar, and turns three
 * boolean LiveData flags from ErrorViewModel into navigation: hasMessage opens the global error
 * destination, reloadRequested starts AuthorizationActivity and closeRequested starts
 * UpdateActivity. onCreate wires everything once. Each handler acts only on a true value and calls
 * the matching hide method on viewModelError before navigating. A destination listener removes the
 * navigation icon after every change, and onSupportNavigateUp reuses the same AppBarConfiguration.
 */
package com.callebex.socialmedia.refactor.ui.mybusiness

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import app.ui.binding.MyBusinessBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity
import com.callebex.socialmedia.refactor.ui.error.ErrorViewModel

class MyBusinessActivity : MyBusinessActivityBase() {

  companion object {

    fun createIntent(context: Context) = Intent(context, MyBusinessActivity::class.java)
  }

  private lateinit var binding: MyBusinessBinding

  private lateinit var appBarConfiguration: AppBarConfiguration

  /**
   * Lazy, so the ViewModel is fetched from the activity's store on first use rather than when the
   * activity is constructed.
   */
  private val viewModel: MyBusinessViewModel by lazy {
    ViewModelProvider(this, defaultViewModelProviderFactory)
      .get(MyBusinessViewModel::class.java)
  }

  private val viewModelError: ErrorViewModel by lazy {
    ViewModelProvider(this, defaultViewModelProviderFactory)
      .get(ErrorViewModel::class.java)
  }

  private fun handleDestinationChanged(
    controller: NavController,
    destination: NavDestination,
    arguments: Bundle?
  ) {
    // This listener is added after the one registered by setupActionBarWithNavController, so it
    // runs later and removes the Up arrow on every destination, including the first.
    binding.toolbar.toolbar.navigationIcon = null
  }

  private fun handleErrorState(navController: NavController, hasMessage: Boolean) {
    if (hasMessage) {
      viewModelError.hideHasMessage()
      navController.navigate(R.id.global_action_goto_error)
    }
  }

  private fun handleAuthorizationState(reauthRequired: Boolean) {
    if (reauthRequired) {
      viewModelError.hideReloadRequested()
      val intent = AuthorizationActivity.createIntent(this)
      startActivity(intent)
    }
  }

  private fun handleUpdateState(updateRequired: Boolean) {
    if (updateRequired) {
      viewModelError.hideCloseRequested()
      val intent = UpdateActivity.createIntent(this)
      startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = MyBusinessBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setSupportActionBar(binding.toolbar.toolbar)

    val navController =
      Navigation.findNavController(this, R.id.nav_host_my_business)
    // Only the graph's start destination counts as top level. There is no openable layout, and the
    // fallback returns false, so a failed Up is passed on to the super call in
    // onSupportNavigateUp.
    appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
      .setOpenableLayout(null)
      .setFallbackOnNavigateUpListener { false }
      .build()
    setupActionBarWithNavController(navController, appBarConfiguration)
    navController.addOnDestinationChangedListener { controller, destination, arguments ->
      handleDestinationChanged(controller, destination, arguments)
    }

    setupToolbar(binding.toolbar)

    viewModelError.hasMessage.observe(this) { hasMessage ->
      handleErrorState(navController, hasMessage)
    }

    viewModelError.reloadRequested.observe(this) { reauthRequired ->
      handleAuthorizationState(reauthRequired)
    }

    viewModelError.closeRequested.observe(this) { updateRequired ->
      handleUpdateState(updateRequired)
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    // Uses the default handling when the controller cannot go up, for example at the start
    // destination.
    val navController = Navigation.findNavController(this, R.id.nav_host_my_business)
    return (NavigationUI.navigateUp(navController, appBarConfiguration)
      || super.onSupportNavigateUp())
  }
}
