/*
 * Screen where the user enters the SMS code sent during registration. Clicks on submit and resend
 * go to the shared RegistrationViewModel. Its LiveData streams for code errors, loading, resend
 * cooldown, destination and attempt limit are observed for the view's lifetime; they update the
 * layout, open a dialog or move to another activity. The view binding exists only between
 * onCreateView and onDestroyView, so every handler reaches it through requireBinding.
 */
package com.callebex.socialmedia.refactor.ui.register.sms

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.ui.binding.FragmentRegisterSmsBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.AuthorizationActivity
import com.callebex.socialmedia.refactor.ui.register.RegistrationCancelDialog
import com.callebex.socialmedia.refactor.ui.register.RegistrationViewModel
import com.callebex.socialmedia.refactor.ui.register.requested.RegistrationRequestedActivity
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants

class RegistrationSMSFragment :
    RegistrationSMSFragmentBase<RegistrationViewModel>(RegistrationViewModel::class.java) {
    /**
     * Null outside the view's lifetime. It is cleared in onDestroyView so the fragment does not
     * keep the old view hierarchy.
     */
    private var binding: FragmentRegisterSmsBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val requireBinding get() = binding!!

    private fun onResendClicked(view: View) {
        viewModel.resendCode()
    }

    /**
     * An empty field shows a local error and never reaches the view model. Whitespace is not
     * trimmed, so a code made of spaces is sent as it is.
     */
    private fun onSubmitClicked(view: View) {
        val code = requireBinding.etRegisterSmsCode.text.toString()
        if (code.isEmpty()) {
            val error = getString(R.string.sms_validation_please_enter_authentication_code)
            showErrorMessage(error)
            return
        }
        viewModel.confirmCode(code)
    }

    /**
     * An empty string means no error and changes nothing. The value 422 gets the localized
     * invalid-code message, and any other value is shown as received.
     */
    private fun onCodeResultReceived(codeError: String) {
        if (codeError.isNotEmpty()) {
            requireBinding.codeError.visibility = View.VISIBLE
            if (codeError == "422") {
                showInvalidCodeError()
            } else {
                showError(codeError)
            }
        }
    }

    /**
     * While loading, the confirm button is hidden so it cannot be pressed again, and the progress
     * bar shows in its place. The button is made INVISIBLE, so it keeps its space.
     */
    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            requireBinding.confirmButton.visibility = View.INVISIBLE
            requireBinding.progressBar.visibility = View.VISIBLE
        } else {
            requireBinding.confirmButton.visibility = View.VISIBLE
            requireBinding.progressBar.visibility = View.GONE
        }
    }

    /**
     * While the cooldown is active, the resend text is greyed out with the hint color, and both
     * the entered code and its error are cleared. When the cooldown ends, the text turns blue
     * again.
     */
    private fun onResendStateChanged(cooldownActive: Boolean) {
        if (cooldownActive) {
            requireBinding.resendText.setText(R.string.sms_validation_you_can_resend_code)
            requireBinding.resendText.setTextColor(requireContext().getColor(R.color.hint))
            requireBinding.etRegisterSmsCode.setText("")
            requireBinding.codeError.visibility = View.GONE
        } else {
            requireBinding.resendText.setText(R.string.sms_validation_resend_code)
            requireBinding.resendText.setTextColor(requireContext().getColor(R.color.text_blue))
        }
    }

    /**
     * A null destination, or any other value, does nothing. Both targets finish the hosting
     * activity after starting the next screen.
     */
    private fun onDestinationChanged(destination: RegistrationSMSDestination?) {
        when (destination) {
            RegistrationSMSDestination.GOTO_LOGIN -> {
                // A new login screen (the task cleared), which logs in with the stored registration.
                startActivity(AuthorizationActivity.createIntent(requireContext(), true))
                requireActivity().finish()
            }

            // The waiting screen's intent starts a new task and clears the current one.
            RegistrationSMSDestination.GOTO_VERIFICATION_PENDING -> {
                startActivity(RegistrationRequestedActivity.createIntent(requireContext()))
                requireActivity().finish()
            }

            else -> {}
        }
    }

    private fun onMaxAttemptsChanged(maxReached: Boolean) {
        if (maxReached) {
            showMaxAttemptsDialog()
        }
    }

    private fun showErrorMessage(message: String) {
        requireBinding.codeError.visibility = View.VISIBLE
        requireBinding.codeError.text = message
    }

    /**
     * Kept in the inherited dialog field so that onPause can dismiss it.
     */
    private fun showMaxAttemptsDialog() {
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.sms_validation_failed_to_register)
            .setMessage(R.string.sms_validation_maximum_attempts_reached)
            .setPositiveButton(R.string.app_ok, ::onMaxAttemptsDialogConfirmed).create()
        dialog!!.show()
    }

    /**
     * Confirming the dialog finishes the hosting activity, which ends the registration flow on
     * this screen.
     */
    private fun onMaxAttemptsDialogConfirmed(dialog: DialogInterface, which: Int) {
        logScreenMessage("showMaximumAttemptsReachedDialog Finish")
        requireActivity().finish()
    }

    private fun showInvalidCodeError() {
        val message = getString(R.string.sms_validation_invalid_code_try_again)
        showErrorMessage(message)
    }

    private fun showError(message: String) {
        showErrorMessage(message)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The button and progress bar are reset here before any observer runs, so the screen
        // starts in the not-loading state.
        binding = FragmentRegisterSmsBinding.inflate(inflater, container, false)
        requireBinding.confirmButton.visibility = View.VISIBLE
        requireBinding.progressBar.visibility = View.GONE
        requireBinding.numberText.text = viewModel.getFormattedPhoneNumber()

        // Any edit hides the error message, so an old error does not stay next to a changed code.
        requireBinding.etRegisterSmsCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireBinding.codeError.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        requireBinding.resendText.setOnClickListener(::onResendClicked)
        requireBinding.confirmButton.setOnClickListener(::onSubmitClicked)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, matching
        // the binding's lifetime. A recreated view receives the latest values again, including the
        // destination.
        viewModel.getCodeError().observe(viewLifecycleOwner, ::onCodeResultReceived)
        viewModel.loading.observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.getCooldownActive().observe(viewLifecycleOwner, ::onResendStateChanged)
        viewModel.getSmsDestination().observe(viewLifecycleOwner, ::onDestinationChanged)
        viewModel.getMaxAttemptsReached().observe(viewLifecycleOwner, ::onMaxAttemptsChanged)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Dismissing the dialog here keeps it from staying up while the screen is in the background.
     * It appears again only if a true max-attempts value is delivered again.
     */
    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
    }

    /**
     * Back in the toolbar opens the cancel dialog instead of leaving the screen directly.
     */
    private fun onNavigationClick(view: View) {
        logScreenMessage("onNavigationClick")
        RegistrationCancelDialog.showCancelDialog(requireActivity(), true)
    }

    override fun reloadData() {

    }

    /**
     * The shared toolbar gets this screen's title, a back button routed to onNavigationClick, and
     * no action.
     */
    override fun setupToolbar() {
        toolbarViewModel.setTitle(getString(R.string.register))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK, ::onNavigationClick)
        toolbarViewModel.clearAction()
    }
}
