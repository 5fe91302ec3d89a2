/*
 * Shows the login form and sends its input to LoginViewModel, then reacts to the results through
 * LiveData observers. Each edit in either field sends both current values to updateInputValidity,
 * and the resulting validity enables or disables the login button. A login attempt sends the
 * trimmed fields to login, and the observers show errors, swap the button for a progress bar, or
 * navigate to the update or main screen. setupToolbar hides the toolbar and recolours the status
 * bar, onStop restores both, and onResume checks the app version.
 */
package com.callebex.socialmedia.refactor.ui.authorization.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.ui.binding.FragmentLoginBinding
import app.utils.text.AppUtils
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.update.UpdateActivity
import com.callebex.socialmedia.refactor.ui.main.MainActivity
import com.callebex.socialmedia.refactor.ui.register.RegistrationActivity

class LoginFragment : LoginFragmentBase<LoginViewModel>(LoginViewModel::class.java) {

    private var binding: FragmentLoginBinding? = null
    /**
     * Throws if read while binding is null, which is before onCreateView or after onDestroyView.
     */
    private val getBinding get() = binding!!

    override fun reloadData() = Unit

    override fun setupToolbar() {
        toolbarViewModel.setVisibility(View.GONE)
        // Changed for this screen only; onStop sets the colour back to primary_dark.
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.splash_background)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        getBinding.apply {
            // Each watcher reads the other field straight from its view, so validity is worked out
            // from the pair after every edit. These values are not trimmed, unlike the ones
            // attemptLogin sends.
            usernameInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.updateInputValidity(s?.toString(), AppUtils.getText(passwordInput))
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            usernameInput.setOnFocusChangeListener { v, hasFocus -> onEmailFocusChanged(v, hasFocus) }
            passwordInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.updateInputValidity(AppUtils.getText(usernameInput), s?.toString())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            passwordInput.setOnFocusChangeListener { v, hasFocus -> onPasswordFocusChanged(v, hasFocus) }
            // The checkbox icon and the button both call toggleRememberMe, so tapping either one
            // flips the same flag.
            rememberMeCheckbox.setOnClickListener(this@LoginFragment::onShowPasswordClick)
            rememberMeButton.setOnClickListener(this@LoginFragment::onHidePasswordClick)
            loginButton.setOnClickListener(this@LoginFragment::onLoginButtonClick)
            registerText.setOnClickListener(this@LoginFragment::onRegisterClick)
            cantLoginText.setOnClickListener(this@LoginFragment::onCantLoginClick)
            passwordInput.setOnEditorActionListener(this@LoginFragment::onEditorAction)
        }
        // These run before the observers are registered. Their results still reach the screen,
        // because LiveData hands its latest value to an observer once it becomes active.
        viewModel.refreshRememberMe()
        viewModel.loginAfterRegistration()

        observeViewModel()

        return getBinding.root
    }

    private fun observeViewModel() {
        // Both error streams write to the same loginError view, and each one hides it first, so
        // whichever emits last decides what is shown.
        viewModel.getErrorResLiveData().observe(viewLifecycleOwner) { showErrorMessageRes(it) }
        viewModel.getErrorMessageLiveData().observe(viewLifecycleOwner) { showErrorMessage(it) }
        viewModel.getRememberMe().observe(viewLifecycleOwner) { updateCheckIcon(it) }
        viewModel.getCredentials().observe(viewLifecycleOwner) { fillCredentials(it) }
        viewModel.loading.observe(viewLifecycleOwner) { updateLoadingState(it) }
        viewModel.getVersionRejectedLiveData().observe(viewLifecycleOwner) { handleUpdateRequired(it) }
        viewModel.getLoginSuccessLiveData().observe(viewLifecycleOwner) { handleMainNavigation(it) }
        viewModel.getInputValid().observe(viewLifecycleOwner) { handleLoginEnabled(it) }
    }

    private fun handleLoginEnabled(enabled: Boolean) {
        setLoginButtonEnabled(enabled)
    }

    /**
     * A null resource hides the error; any other value shows that string.
     */
    private fun showErrorMessageRes(@StringRes errorRes: Int?) {
        getBinding.loginError.isVisible = false
        errorRes?.let {
            getBinding.loginError.isVisible = true
            getBinding.loginError.text = getString(it)
        }
    }

    private fun showErrorMessage(errorMessage: String?) {
        getBinding.loginError.isVisible = false
        // An empty message is treated the same as null, so the error view stays hidden.
        errorMessage?.takeIf { it.isNotEmpty() }?.let {
            getBinding.loginError.isVisible = true
            getBinding.loginError.text = it
        }
    }

    private fun updateCheckIcon(isChecked: Boolean) {
        if (isChecked) {
            getBinding.rememberMeCheckbox.setImageResource(R.drawable.ic_check_on)
        } else {
            getBinding.rememberMeCheckbox.setImageResource(R.drawable.ic_check_off)
        }
        refreshView()
    }

    /**
     * Redraws the screen after the remember-me icon changes.
     */
    private fun refreshView() {
        getBinding.root.invalidate()
    }

    /**
     * The password is nullable; setText with null leaves the field empty.
     */
    private fun fillCredentials(credentials: Pair<String, String?>) {
        getBinding.usernameInput.setText(credentials.first)
        getBinding.passwordInput.setText(credentials.second)
    }

    private fun updateLoadingState(isVisible: Boolean) {
        if (isVisible) {
            getBinding.progressBar.visibility = View.VISIBLE
            // INVISIBLE keeps the button's space in the layout, so the views around it do not
            // shift while the progress bar shows.
            getBinding.loginButton.visibility = View.INVISIBLE
        } else {
            getBinding.progressBar.visibility = View.GONE
            getBinding.loginButton.visibility = View.VISIBLE
        }
    }

    /**
     * A false value does nothing, so the screen stays as it is.
     */
    private fun handleUpdateRequired(isRequired: Boolean) {
        if (isRequired) {
            navigateToUpdate()
        }
    }

    private fun handleMainNavigation(isSuccess: Boolean) {
        if (isSuccess) {
            navigateToMain()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs on every resume, including the return from UpdateActivity, so the version is checked
     * again each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.checkAppVersion()
    }

    /**
     * Undoes what setupToolbar changed, so the next screen gets a visible toolbar and the default
     * status bar colour.
     */
    override fun onStop() {
        super.onStop()
        toolbarViewModel.setVisibility(View.VISIBLE)
        requireActivity().window.statusBarColor = requireContext().getColor(R.color.primary_dark)
    }

    /**
     * Focusing either field clears any shown error before the user types again.
     */
    private fun onEmailFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            viewModel.clearErrors()
        }
    }

    private fun onPasswordFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            viewModel.clearErrors()
        }
    }

    private fun onShowPasswordClick(v: View) {
        viewModel.toggleRememberMe()
    }

    private fun onHidePasswordClick(v: View) {
        viewModel.toggleRememberMe()
    }

    private fun onLoginButtonClick(v: View) {
        attemptLogin()
    }

    private fun onRegisterClick(v: View) {
        logScreenMessage("onRegisterForSocialMediaClick")
        startActivity(RegistrationActivity.createIntent(requireContext()))
    }

    private fun onCantLoginClick(v: View?) {
        logScreenMessage("onCantLoginClick")
        CannotLoginDialog.newInstance().show(requireActivity().supportFragmentManager, "CannotLoginDialog")
    }

    /**
     * Returns true for every action, so the event counts as handled even when the action is not
     * DONE.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            AppUtils.hideKeyboard(requireActivity().currentFocus)
            attemptLogin()
        }
        return true
    }

    /**
     * The keyboard is hidden and errors are cleared before login is called. Loading, errors and
     * navigation all come back through the observers set up in observeViewModel.
     */
    private fun attemptLogin() {
        logScreenMessage("onLoginClick")
        viewModel.clearErrors()
        AppUtils.hideKeyboard(requireActivity().currentFocus)

        val username = AppUtils.getTrimmedText(getBinding.usernameInput)
        val password = AppUtils.getTrimmedText(getBinding.passwordInput)
        viewModel.login(username, password)
    }

    private fun navigateToMain() {
        startActivity(MainActivity.createIntent(requireContext()))
        // Finishing the host activity removes the login screen from the back stack, so pressing
        // back from the main screen does not return here.
        requireActivity().finish()
    }

    private fun navigateToUpdate() {
        startActivity(UpdateActivity.createIntent(requireContext()))
    }

    private fun setLoginButtonEnabled(enabled: Boolean) {
        getBinding.loginButton.isEnabled = enabled
    }
}
