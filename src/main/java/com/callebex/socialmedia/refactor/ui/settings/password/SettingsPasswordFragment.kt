/*
 * Lets the user change their password. Three text watchers keep two validation flags up to date
 * through the view model, and the toolbar save action is shown only while both flags hold. Saving
 * sends the trimmed new password to the view model. Observers on its success, error and loading
 * LiveData then navigate up, show or clear the error label, and lock the inputs while a request
 * runs. The binding exists only between onCreateView and onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.settings.password

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.settings.SettingsViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Action
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Navigation
import app.ui.binding.FragmentSettingsPasswordBinding

class SettingsPasswordFragment : SettingsPasswordFragmentBase<SettingsViewModel>(SettingsViewModel::class.java) {

    /**
     * Nullable so the view can be released in onDestroyView; toolbar callbacks read it with safe
     * calls, and all other code goes through requireBinding.
     */
    private var binding: FragmentSettingsPasswordBinding? = null

    // Track validation states
    private var currentPasswordValid = false
    /**
     * Both flags start false and are read together only in updateSaveEnabled. Each one changes
     * only when its text watcher runs, so it reflects the last edit of its own fields.
     */
    private var passwordsMatch = false

    override fun reloadData() {
        // nothing
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(getString(R.string.change_password))

        toolbarViewModel.setNavigation(Navigation.CLOSE) {
            logScreenMessage("onNavigationClick")
            NavHostFragment.findNavController(this).navigateUp()
        }

        toolbarViewModel.setAction(Action.TEXT_SAVE) {
            // A released binding or missing text becomes an empty string, so updatePassword never
            // gets null. The current-password field is not sent.
            val newPassword = binding?.etNewPassword?.text?.toString()?.trim().orEmpty()
            viewModel.updatePassword(newPassword)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsPasswordBinding.inflate(inflater, container, false)

        // Current password listener
        requireBinding().etCurrentPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                clearErrorMessage()
                // The current password is checked against the view model on every edit, not only
                // when saving.
                currentPasswordValid = viewModel.isCurrentPassword(s.toString())
                updateSaveEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // New password listener
        requireBinding().etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                clearErrorMessage()
                val newPass = s.toString()
                // The pair is validated together, so editing either field re-checks the match
                // using the other field's current text.
                val repeatPass = requireBinding().etRepeatPassword.text.toString()
                passwordsMatch = viewModel.isValidPassword(newPass, repeatPass)
                updateSaveEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Repeat password listener
        requireBinding().etRepeatPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                clearErrorMessage()
                val newPass = requireBinding().etNewPassword.text.toString()
                val repeatPass = s.toString()
                // Same check as the new-password watcher, with the roles of the two fields
                // swapped.
                passwordsMatch = viewModel.isValidPassword(newPass, repeatPass)
                updateSaveEnabled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Observe update success
        viewModel.getUpdateSucceeded().observe(viewLifecycleOwner) { success ->
            if (success) NavHostFragment.findNavController(this).navigateUp()
        }

        // Observe error message from ViewModel
        viewModel.getPasswordError().observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) {
                // A non-empty message is shown. A null or empty one clears the label, so the view
                // model can reset the error by posting either.
                requireBinding().tvPasswordError.text = message
                requireBinding().tvPasswordError.visibility = View.VISIBLE
            } else {
                clearErrorMessage()
            }
        }

        // Observe loading state to update the UI
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            requireBinding().progressSettingsPassword.visibility = if (isLoading) View.VISIBLE else View.GONE
            // Disable inputs while loading
            requireBinding().etCurrentPassword.isEnabled = !isLoading
            requireBinding().etNewPassword.isEnabled = !isLoading
            requireBinding().etRepeatPassword.isEnabled = !isLoading

            // While loading, the save action is left as it was. Once loading ends, the flags
            // decide again, so a failed request restores the action if the inputs still pass.
            if (!isLoading) {
                // Re-evaluate the save button state after loading stops
                updateSaveEnabled()
            }
        }

        return requireBinding().root
    }

    private fun updateSaveEnabled() {
        // Show save button only if current password is valid AND
        // both new passwords match (valid)
        val allValid = currentPasswordValid && passwordsMatch
        // For example, a valid current password with mismatched new passwords gives true && false,
        // and the action is hidden.
        toolbarViewModel.setActionVisible(allValid)
    }

    private fun clearErrorMessage() {
        // Clearing on every edit means a shown error disappears as soon as the user types in any
        // of the three fields.
        requireBinding().tvPasswordError.text = ""
        requireBinding().tvPasswordError.visibility = View.GONE
    }

    /**
     * Throws IllegalStateException if called before onCreateView sets the binding or after
     * onDestroyView clears it.
     */
    private fun requireBinding(): FragmentSettingsPasswordBinding = checkNotNull(binding)

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        binding = null
    }
}
