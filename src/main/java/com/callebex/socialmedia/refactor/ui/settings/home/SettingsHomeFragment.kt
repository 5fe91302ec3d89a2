/*
 * Settings home screen: it shows the app version, opens user settings, runs log-out through a
 * SettingsLogoutDialog bottom sheet, and starts AuthorizationActivity once the view model reports
 * a logout. From onStart to onStop it listens for a local broadcast that shows or hides the
 * toolbar navigation, and on each start it sends a check-new-messages broadcast. An open log-out
 * sheet is dismissed in onStop and opened again at the next onStart.
 */
package com.callebex.socialmedia.refactor.ui.settings.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import app.ui.binding.SettingsBinding2
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.settings.SettingsViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Navigation

class SettingsHomeFragment
    : SettingsHomeFragmentBase<SettingsViewModel>(SettingsViewModel::class.java), SettingsLogoutDialog.LogoutListener {

    // Ignores null or empty actions and any other action; a missing SHOW_MENU_WARNING extra counts
    // as false and hides the navigation.
    private val menuWarningReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.action
            if (TextUtils.isEmpty(action)) return
            if (action == "com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING") {
                if (intent.getBooleanExtra("com.callebex.socialmedia.SHOW_MENU_WARNING", false)) {
                    toolbarViewModel.showNavigation()
                } else {
                    toolbarViewModel.hideNavigation()
                }
            }
        }
    }

    private fun sendCheckNewMessages() {
        val intent = Intent("com.callebex.socialmedia.ACTION_CHECK_NEW_MESSAGES")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    // The sheet most recently shown from this screen; onStop clears it.
    private var logoutDialog: SettingsLogoutDialog? = null

    // Set when onStop closes an open log-out sheet, so onStart opens it again.
    private var reopenLogoutDialog = false

    private var binding: SettingsBinding2? = null

    override fun setupToolbar() {
        toolbarViewModel.setTitle(getString(R.string.main_settings))
        toolbarViewModel.setNavigation(Navigation.HAMBURGER, this::onHomeNavigationClick)
        toolbarViewModel.clearAction()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsBinding2.inflate(inflater, container, false)
        requireBinding().version.text = "v1.26.1 (202311301)"

        requireBinding().userSettings.setOnClickListener(this::onUserSettingsClick)
        requireBinding().logOut.setOnClickListener(this::onLogOutClick)

        viewModel.getLoggedOut().observe(viewLifecycleOwner, this::onSignedOutChanged)

        return requireBinding().root
    }

    override fun reloadData() {/* nothing */
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // The receiver is registered before the check is sent, so it is listening for any broadcast
    // that follows.
    override fun onStart() {
        super.onStart()
        registerMenuWarningReceiver()
        sendCheckNewMessages()
        // The flag is cleared before reopening, so one stop-start cycle reopens the sheet once
        // only.
        if (reopenLogoutDialog) {
            reopenLogoutDialog = false
            onLogOutClick(requireView())
        }
    }

    // Unregistering here matches the registration in onStart, so the receiver never changes the
    // toolbar while the screen is stopped.
    override fun onStop() {
        super.onStop()
        unregisterMenuWarningReceiver()
        // False when no sheet was created or it is no longer added.
        reopenLogoutDialog = logoutDialog?.isAdded == true
        // dismissAllowingStateLoss is used because the host state may already be saved at this
        // point, and plain dismiss would then throw.
        logoutDialog?.dismissAllowingStateLoss()
        logoutDialog = null
    }

    // Called by the sheet when the user confirms.
    override fun onLogoutConfirmed() {
        viewModel.logout()
    }

    private fun requireBinding(): SettingsBinding2 {
        return checkNotNull(binding)
    }

    private fun onUserSettingsClick(view: View) {
        logScreenMessage("onUserSettingsClick")

        findNavController().navigate(R.id.action_settingsHome_goto_userSettings)
    }

    private fun onLogOutClick(view: View) {
        logScreenMessage("onLogOutClick")

        // A new sheet is made on each click and shown on the activity's fragment manager, with
        // this fragment as its listener.
        val dialog = SettingsLogoutDialog.newInstance(this)
        logoutDialog = dialog

        val activity = requireActivity()
        val manager = activity.supportFragmentManager

        dialog.show(manager, SettingsLogoutDialog.tag)
    }


    // A false value is ignored; this fragment does not finish its own activity after starting the
    // authorization screen.
    private fun onSignedOutChanged(loggedOut: Boolean) {
        if (loggedOut) {
            val context = requireContext()
            val intent = AuthorizationActivity.createIntent(context, false)
            startActivity(intent)
        }
    }

    private fun registerMenuWarningReceiver() {
        val filter = IntentFilter("com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(menuWarningReceiver, filter)
    }

    private fun unregisterMenuWarningReceiver() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(menuWarningReceiver)
    }

    // The hamburger navigation closes the whole hosting activity instead of navigating within it.
    private fun onHomeNavigationClick(view: View) {
        logScreenMessage("onNavigationClick")

        val activity = requireActivity()
        activity.finish()
    }
}
