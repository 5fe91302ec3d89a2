/*
 * Lets the user change their email address: the view model supplies the current address, loading
 * state, save result and error text through LiveData, and this screen turns each into view or
 * toolbar changes. Every edit hides the error and shows the toolbar save action only when
 * viewModel.isValidEmail accepts the trimmed text. Save passes the trimmed text to updateEmail,
 * and a true save result navigates back.
 */
package com.callebex.socialmedia.refactor.ui.settings.email

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.binding.SettingsEmailBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.settings.SettingsViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Action
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Navigation

class SettingsEmailFragment
    : Hilt_SettingsEmailFragment<SettingsViewModel>(SettingsViewModel::class.java) {

    // Set only between onCreateView and onDestroyView; requireBinding throws IllegalStateException
    // outside that span.
    private var binding: SettingsEmailBinding? = null

    override fun setupToolbar() {
        toolbarViewModel.setTitle(getString(R.string.settings_change_email))
        toolbarViewModel.setNavigation(Navigation.CLOSE, this::onNavigationClick)
        toolbarViewModel.setAction(Action.TEXT_SAVE, this::onSaveClick)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SettingsEmailBinding.inflate(inflater, container, false)

        // Observers are bound to viewLifecycleOwner, so their callbacks stop once the view is
        // destroyed and binding is null.
        viewModel.getEmail().observe(viewLifecycleOwner, this::showEmail)
        viewModel.getUpdateSucceeded().observe(viewLifecycleOwner, this::onSaveResult)
        viewModel.loading.observe(viewLifecycleOwner, this::onLoadingChanged)
        viewModel.getEmailError().observe(viewLifecycleOwner, this::onErrorChanged)

        requireBinding().settingsEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // This also runs when showEmail calls setText, so the loaded address is checked at
            // once and the save action is set from it.
            override fun afterTextChanged(editable: Editable?) {
                requireBinding().emailError.visibility = View.GONE
                validateEmail(editable.toString().trim())
            }
        })

        return requireBinding().root
    }

    override fun reloadData() {/* nothing */
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    private fun requireBinding() = checkNotNull(binding)

    private fun showEmail(email: String?) {
        requireBinding().settingsEmail.setText(email)
    }

    // A false result does nothing here; the screen stays open.
    private fun onSaveResult(success: Boolean) {
        if (success) {
            findNavController().navigateUp()
        }
    }

    // Hiding the save action while loading stops a second save request from being sent.
    private fun onLoadingChanged(active: Boolean) {
        if (active) {
            requireBinding().progressEmailSaving.visibility = View.VISIBLE

            requireBinding().settingsEmail.isEnabled = false
            toolbarViewModel.setActionVisible(false)
        } else {
            requireBinding().progressEmailSaving.visibility = View.GONE

            requireBinding().settingsEmail.isEnabled = true

            // Without this check the save action would stay hidden after loading ends.
            validateEmail(requireBinding().settingsEmail.text.toString().trim())
        }
    }

    private fun onErrorChanged(error: String?) {
        // Both null and "" hide the error line.
        if (error.isNullOrEmpty()) {
            requireBinding().emailError.visibility = View.GONE
        } else {
            requireBinding().emailError.visibility = View.VISIBLE
            requireBinding().emailError.text = error
        }
    }

    private fun validateEmail(email: String) {
        val visible = viewModel.isValidEmail(email)
        toolbarViewModel.setActionVisible(visible)
    }

    private fun onNavigationClick(view: View) {
        logScreenMessage("onNavigationClick")

        findNavController().navigateUp()
    }

    private fun onSaveClick(view: View) {
        // Trimmed here as well, so what is saved matches what validateEmail accepted; if the view
        // is gone, null is passed.
        viewModel.updateEmail(binding?.settingsEmail?.text?.toString()?.trim())
    }
}
