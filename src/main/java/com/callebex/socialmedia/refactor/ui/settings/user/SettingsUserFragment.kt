/*
 * Shows the user's phone number and email on a settings screen, with rows that open the phone,
 * email and password edit screens. Data flows one way, from the shared SettingsViewModel's
 * LiveData into the view binding, and a loading flag swaps the phone row's arrow for a spinner.
 * The binding exists only between onCreateView and onDestroyView, so every handler here assumes a
 * live view.
 */
package com.callebex.socialmedia.refactor.ui.settings.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.SettingsUserBinding
import app.utils.text.AppUtils
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.settings.SettingsViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants

class SettingsUserFragment :
    SettingsUserFragmentBase<SettingsViewModel>(SettingsViewModel::class.java) {
    /**
     * Set in onCreateView and nulled in onDestroyView; reading binding outside that window throws
     * a NullPointerException through the !! operator.
     */
    private var _binding: SettingsUserBinding? = null
    private val binding get() = _binding!!

    /**
     * Each phone emission sets a new click listener, which replaces the previous one rather than
     * adding another.
     */
    private fun bindNumberField(value: String?) {
        binding.phoneValue.text = AppUtils.formatPhone(value)
        binding.numberRow.setOnClickListener { onNumberClick(it) }
    }

    /**
     * Exactly one of the arrow and the progress spinner is visible on the phone row, chosen by the
     * loading flag.
     */
    private fun updateSection(isLoading: Boolean) {
        if (isLoading) {
            binding.phoneArrow.visibility = View.GONE
            binding.progressPhone.visibility = View.VISIBLE
        } else {
            binding.progressPhone.visibility = View.GONE
            binding.phoneArrow.visibility = View.VISIBLE
        }
    }

    private fun onNumberClick(v: View?) {
        logScreenMessage("onNumberClick")
        // Errors held by the shared view model are cleared before leaving, as in the other row
        // handlers.
        viewModel.clearErrors()
        NavHostFragment.findNavController(this).navigate(R.id.action_userSettings_goto_phone)
    }

    /**
     * A true value is reset straight away through clearUpdateSucceeded, and a false value is
     * ignored.
     */
    private fun onNumberStateChanged(state: Boolean) {
        if (state) {
            viewModel.clearUpdateSucceeded()
        }
    }

    private fun bindEmailField(value: String?) {
        binding.emailValue.text = value
        binding.emailRow.setOnClickListener { onEmailClick(it) }
    }

    private fun onEmailClick(v: View?) {
        logScreenMessage("onEmailClick")
        viewModel.clearErrors()
        NavHostFragment.findNavController(this).navigate(R.id.action_userSettings_goto_email)
    }


    override fun setupToolbar() {
        toolbarViewModel.setTitle(getString(R.string.settings_user_settings))
        // Back navigation goes through onNavigationClick, which pops this screen with navigateUp.
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK) { onNavigationClick(it) }
        toolbarViewModel.clearAction()
    }

    private fun onChangePasswordClick(v: View?) {
        logScreenMessage("onChangePasswordClick")
        viewModel.clearErrors()
        NavHostFragment.findNavController(this).navigate(R.id.action_userSettings_goto_password)
    }

    private fun onNavigationClick(view: View?) {
        logScreenMessage("onNavigationClick")
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = SettingsUserBinding.inflate(inflater, container, false)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed, which
        // is the same lifetime as the binding they write to.
        viewModel.getPhone().observe(viewLifecycleOwner) { bindNumberField(it) }
        viewModel.getUpdateSucceeded().observe(viewLifecycleOwner) { onNumberStateChanged(it) }
        viewModel.getEmail().observe(viewLifecycleOwner) { bindEmailField(it) }
        viewModel.loading.observe(viewLifecycleOwner) { updateSection(it) }

        binding.passwordRow.setOnClickListener { onChangePasswordClick(it) }

        // The load starts after the observers are registered, so its results reach the bound
        // fields.
        viewModel.loadUserSettings()

        return binding.root
    }

    override fun reloadData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the
        // destroyed views.
        _binding = null
    }
}
