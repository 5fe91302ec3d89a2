/*
 * Lets the user change their phone number. The field is prefilled from the view model, and every
 * edit re-checks the trimmed text with isValidPhone to show or hide the toolbar save action.
 * Saving passes the trimmed text to updatePhone. Observers then navigate up on success, show
 * errors below the field, and hide the action and disable the input while loading, recomputing
 * validity when loading ends. The binding is valid only between onCreateView and onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.settings.phone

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
import app.ui.binding.SettingsPhoneBinding

class SettingsPhoneFragment :
    SettingsPhoneFragmentBase<SettingsViewModel>(SettingsViewModel::class.java) {

    private var binding: SettingsPhoneBinding? = null

    override fun reloadData() {
        // nothing
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(getString(R.string.settings_change_number))
        toolbarViewModel.setNavigation(Navigation.CLOSE) {
            logScreenMessage("onNavigationClick")
            NavHostFragment.findNavController(this).navigateUp()
        }
        toolbarViewModel.setAction(Action.TEXT_SAVE) {
            // This is null if the view was destroyed, and updatePhone receives that null
            // unchanged.
            val raw = binding?.settingsNumber?.text?.toString()?.trim()
            viewModel.updatePhone(raw)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsPhoneBinding.inflate(inflater, container, false)

        // Prefill with the current number
        viewModel.getPhone().observe(viewLifecycleOwner) { current ->
            requireBinding().settingsNumber.setText(current)
        }
        // Observers on viewLifecycleOwner only get values once the view starts. By then the text
        // watcher below is attached, so the prefill also runs updateSaveEnabled.
        viewModel.getUpdateSucceeded().observe(viewLifecycleOwner) { success ->
            if (success) {
                // Navigate back
                NavHostFragment.findNavController(this).navigateUp()
            }
        }

        // Observe loading state and enable/disable UI
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->

            if (isLoading) {
                // Show spinner/disable UI
                requireBinding().progressBar.visibility = View.VISIBLE
                requireBinding().settingsNumber.isEnabled = false
                // Hiding the action while a request runs keeps save from being tapped again until
                // loading ends.
                toolbarViewModel.setActionVisible(false)
            } else {
                // Hide spinner/re-enable UI
                requireBinding().progressBar.visibility = View.GONE
                // Visibility is recomputed from the current text rather than restored, so an
                // edited-but-invalid number stays unsaveable.
                requireBinding().settingsNumber.isEnabled = true
                // Recalculate and set visibility based on current text after loading completes
                updateSaveEnabled(requireBinding().settingsNumber.text.toString().trim())
            }
        }

        // Set up a listener for the phone error LiveData
        viewModel.getPhoneError().observe(viewLifecycleOwner) { errorMsg ->
            if (errorMsg.isNullOrEmpty()) {
                // No error — hide the error view
                requireBinding().numberErrorText.visibility = View.GONE
            } else {
                // Error found — show and set text
                requireBinding().numberErrorText.visibility = View.VISIBLE
                // A null or empty message hides the label but leaves its old text in place.
                requireBinding().numberErrorText.text = errorMsg
            }
        }

        requireBinding().settingsNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Typing only hides the error view; its text stays until the view model posts a
                // new message.
                requireBinding().numberErrorText.visibility = View.GONE
                val phone = s.toString().trim()
                updateSaveEnabled(phone)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        return requireBinding().root
    }

    private fun updateSaveEnabled(phone: String) {
        // The input is already trimmed, so whitespace alone is checked as an empty string.
        val valid = viewModel.isValidPhone(phone)

        toolbarViewModel.setActionVisible(valid)
    }

    /**
     * Throws IllegalStateException outside the window between onCreateView and onDestroyView.
     */
    private fun requireBinding(): SettingsPhoneBinding = checkNotNull(binding)

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held by the fragment.
        binding = null
    }
}
