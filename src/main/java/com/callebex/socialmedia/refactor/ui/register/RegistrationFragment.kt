/*
 * Runs the first registration screen, which collects email, username, password and repeated
 * password. Clicking register checks the fields locally, shows inline errors and, only if every
 * check passes, hands the fields to the view model. Observed view model LiveData then drives
 * server-side error text, the loading spinner and navigation to the second page once the fields
 * are accepted. The binding exists only between onCreateView and onDestroyView, and editing a
 * field hides that field's error.
 */
package com.callebex.socialmedia.refactor.ui.register

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentRegisterBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Navigation

class RegistrationFragment : RegistrationBaseFragment<RegistrationViewModel>(
    RegistrationViewModel::class.java
) {

    private var _binding: FragmentRegisterBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the view is touched before onCreateView or
     * after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    override fun setupToolbar() {
        toolbarViewModel.setTitle(getString(R.string.register))
        // The close icon opens the cancel dialog in register mode rather than navigating back
        // directly.
        toolbarViewModel.setNavigation(Navigation.CLOSE, ::onToolbarCloseClicked)
        toolbarViewModel.clearAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because this runs in onCreate rather than onCreateView, the view model is reset once per
        // fragment instance and not each time the view is recreated.
        viewModel.reset()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterBinding.inflate(
            inflater,
            container,
            false
        )
        // Observers are bound to viewLifecycleOwner and attached after _binding is set, because
        // their callbacks write to the binding.
        observeViewModel()
        setupListeners()
        return binding.root
    }

    private fun observeViewModel() {
        with(viewModel) {
            getFieldsAccepted().observe(viewLifecycleOwner, this@RegistrationFragment::onNavigateToSecondPage)
            getEmailError().observe(viewLifecycleOwner, this@RegistrationFragment::onEmailErrorChanged)
            getUsernameError().observe(
                viewLifecycleOwner,
                this@RegistrationFragment::onUsernameErrorChanged
            )
            getPasswordError().observe(
                viewLifecycleOwner,
                this@RegistrationFragment::onPasswordErrorChanged
            )
            loading.observe(viewLifecycleOwner, this@RegistrationFragment::onLoadingChanged)
        }
    }

    private fun onNavigateToSecondPage(navigate: Boolean) {
        if (navigate) {
            // The flag is cleared before navigating, so a LiveData that redelivers its last value
            // to a new observer does not navigate a second time.
            viewModel.clearFieldsAccepted()
            findNavController().navigate(R.id.action_register_goto_secondPage)
        }
    }

    private fun onEmailErrorChanged(error: String) {
        // An empty string means no error. These observers only show errors and never hide them,
        // because hiding is left to the text listeners.
        if (error.isNotEmpty()) {
            showEmailError(error)
        }
    }

    private fun onUsernameErrorChanged(error: String) {
        if (error.isNotEmpty()) {
            showUsernameError(error)
        }
    }

    private fun onPasswordErrorChanged(error: String) {
        if (error.isNotEmpty()) {
            showPasswordError(error)
        }
    }

    private fun onLoadingChanged(viewsVisibility: Boolean) {
        // True means loading. The button becomes INVISIBLE, so it keeps its layout space while the
        // progress bar shows.
        if (viewsVisibility) {
            binding.registerButton.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.registerButton.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun reloadData() {
        viewModel.hideLoading()
    }

    private fun setupListeners() = with(binding) {
        // Any edit hides that field's error until the next validation shows it again.
        etRegisterEmail.addTextChangedListener(onTextChanged = { _, _, _, _ ->
            binding.emailError.visibility = View.GONE
        })
        etRegisterUsername.addTextChangedListener(onTextChanged = { _, _, _, _ ->
            binding.usernameError.visibility = View.GONE
        })
        etRegisterPassword.addTextChangedListener(onTextChanged = { _, _, _, _ ->
            binding.passwordError.visibility = View.GONE
        })
        etRegisterRepeatPassword.addTextChangedListener(onTextChanged = { _, _, _, _ ->
            binding.repeatPasswordError.visibility = View.GONE
        })

        registerButton.setOnClickListener(::onRegisterClicked)
    }

    private fun onRegisterClicked(view: View) {
        attemptRegister()
    }

    private fun showEmailError(errorText: String) = with(binding) {
        emailError.text = errorText
        emailError.visibility = View.VISIBLE
    }

    private fun showPasswordError(errorText: String) = with(binding) {
        passwordError.text = errorText
        passwordError.visibility = View.VISIBLE
    }

    private fun showRepeatPasswordError(errorText: String) = with(binding) {
        repeatPasswordError.text = errorText
        repeatPasswordError.visibility = View.VISIBLE
    }

    private fun showUsernameError(errorText: String) = with(binding) {
        usernameError.text = errorText
        usernameError.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onToolbarCloseClicked(view: View) {
        logScreenMessage("onNavigationClick")
        RegistrationCancelDialog.showCancelDialog(requireActivity(), true)
    }

    /**
     * The else branch returns true before the error is shown. For example, "" yields the
     * cannot-be-empty message and a string that Patterns.EMAIL_ADDRESS rejects yields the
     * incorrect-email message.
     */
    private fun validateEmail(email: String): Boolean {
        val errorText = if (email.isEmpty()) {
            getString(R.string.register_email_cannot_be_empty)
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getString(R.string.register_incorrect_email)
        } else return true
        showEmailError(errorText)
        return false
    }

    private fun attemptRegister() {
        val email: String = binding.etRegisterEmail.text.toString()
        val username: String = binding.etRegisterUsername.text.toString()
        val password: String = binding.etRegisterPassword.text.toString()
        val repeatPassword: String = binding.etRegisterRepeatPassword.text.toString()
        // All fields are validated so that every error is shown at once
        val isEmailValid = validateEmail(email)
        val isUsernameValid = validateUsername(username)
        val arePasswordsValid = validatePasswords(
            password,
            repeatPassword
        )
        // Only the first password is submitted, because the repeat only has to match it.
        if (isEmailValid && isUsernameValid && arePasswordsValid) {
            viewModel.submitRegistrationFields(email, username, password)
        }
    }

    private fun validatePasswords(password: String, repeatPassword: String): Boolean {
        // Only the first failed rule is shown. For example, "abc12" has 5 characters and gets the
        // length error even if the repeat differs. "secret1" against "secret2" passes the length
        // check and shows the repeat-field error.
        if (password.length < 6) {
            val errorMessage = getString(R.string.register_password_should_be_6_characters)
            showPasswordError(errorMessage)
            return false
        } else if (password != repeatPassword) {
            val errorMessage = getString(R.string.register_incorrect_repeat_password_field)
            showRepeatPasswordError(errorMessage)
            return false
        }
        return true
    }

    private fun validateUsername(username: String): Boolean {
        // For example, "" gives the empty message, "alice" with 5 characters gives the
        // minimum-length message, and "alice1" passes, since no other rule is checked.
        val errorText = if (username.isEmpty()) {
            getString(R.string.register_username_cannot_be_empty)
        } else if (username.length < 6) {
            getString(R.string.register_username_must_be_at_least_6_characters)
        } else return true
        showUsernameError(errorText)
        return false
    }

}
