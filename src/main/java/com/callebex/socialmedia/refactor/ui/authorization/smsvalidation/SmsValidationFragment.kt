/*
 * Runs the SMS code check for both the forgot-username and the forgot-password flows. The fragment
 * inflates a view binding, sends clicks to the view model and starts its resend countdown. It then
 * shows the view model's LiveData as error text, a progress indicator and the resend label. A
 * success either posts a worker id to the activity-scoped ForgotUsernameViewModel or passes the
 * verified code and request id to the activity-scoped ResetPasswordViewModel before moving on.
 * Leaving through confirmed back or close, or through the max-attempts dialog, clears the
 * verification and pops back to loginFragment.
 */
package com.callebex.socialmedia.refactor.ui.authorization.smsvalidation

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.forgotusername.ForgotUsernameViewModel
import com.callebex.socialmedia.refactor.ui.authorization.resetpassword.ResetPasswordViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import app.ui.binding.SmsValidationBinding
import dialog.GeneratedComponent
import logging.Logger
import app.utils.text.AppUtils

class SmsValidationFragment : HiltSmsValidationBaseFragment<SmsValidationViewModel>(SmsValidationViewModel::class.java) {
    /**
     * Nullable so onDestroyView can release the views; getBinding unwraps it for the rest of the
     * class.
     */
    private var binding: SmsValidationBinding? = null

    override fun reloadData() {
    }

    override fun setupToolbar() {
        // The view model's mode picks the title, since one screen serves both flows.
        if (viewModel.forgotUsernameMode) {
            toolbarViewModel.setTitle(getString(R.string.login_forgot_user_name))
        } else {
            toolbarViewModel.setTitle(getString(R.string.login_forgot_password))
        }
        // The close icon goes through the same confirmation as system back.
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.CLOSE) { onCloseClick(it) }
        toolbarViewModel.clearAction()
    }

    private fun onBackPressed() {
        // The first lambda clears the pending verification and pops to loginFragment, keeping
        // loginFragment itself on the stack because inclusive is false; the second lambda does
        // nothing.
        GeneratedComponent.showConfirmation(requireContext(), false, {
            logScreenMessage("onNavigationClick")
            viewModel.clearVerification()
            findNavController().popBackStack(R.id.loginFragment, false)
        }, {})
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SmsValidationBinding.inflate(layoutInflater)
        // This local shadows the nullable field, so the listeners below capture a non-null
        // binding.
        val binding = getBinding()

        binding.numberText.text = AppUtils.formatPhone(viewModel.phoneNumber)
        binding.confirmButton.setOnClickListener { onConfirmClick(binding, it) }
        binding.resendCode.setOnClickListener { onResendClick(it) }
        binding.codeInput.setOnEditorActionListener { view, actionId, event -> onEditorAction(view, actionId, event) }

        // Bound to this fragment's view lifecycle, so system back asks for confirmation only while
        // this screen's view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            onBackPressed()
        }

        observeViewModel()

        viewModel.startCountdown()

        // LiveData delivers to viewLifecycleOwner only once the view is started, so these defaults
        // apply first and the observers' latest values replace them afterwards.
        setupInitialState()

        return getBinding().root
    }

    private fun onConfirmClick(
        binding: SmsValidationBinding,
        view: View,
    ) {
        logScreenMessage("onConfirmClick")
        // Clears any old error before the new request, so a stale message does not stay on screen
        // while it runs.
        hideErrorMessage()
        viewModel.sendSmsCode(AppUtils.getTrimmedText(binding.codeInput))
    }

    private fun onResendClick(view: View) {
        logScreenMessage("onResendClick")
        viewModel.requestCode()
    }

    private fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // Done only hides the keyboard and does not submit the code. Returning true consumes the
        // action; any other action returns false and gets default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard()
            return true
        }
        return false
    }

    private fun hideErrorMessage() {
        getBinding().codeError.visibility = View.GONE
    }

    /**
     * A fresh screen shows no error and the waiting text until the countdown allows a resend.
     */
    private fun setupInitialState() {
        hideErrorMessage()
        updateResendText(false)
    }

    /**
     * True shows the blue resend prompt; false shows the hint-colored waiting text.
     */
    private fun updateResendText(enabled: Boolean) {
        if (enabled) {
            getBinding().resendCode.text = getString(R.string.sms_validation_resend_code)
            getBinding().resendCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_blue))
        } else {
            getBinding().resendCode.text = getString(R.string.sms_validation_you_can_resend_code)
            getBinding().resendCode.setTextColor(ContextCompat.getColor(requireContext(), R.color.hint))
        }
    }

    private fun showMaxAttemptsDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.sms_validation_failed_to_register)
            .setMessage(R.string.sms_validation_maximum_attempts_reached)
            .setPositiveButton(R.string.app_ok, this::onMaxAttemptsDialogOk)
            .create()
            .show()
    }

    /**
     * Leaves the screen the same way as a confirmed back, but without asking.
     */
    private fun onMaxAttemptsDialogOk(di: DialogInterface, i: Int) {
        logScreenMessage("showMaximumAttemptsReachedDialog Finish")
        viewModel.clearVerification()
        findNavController().popBackStack(R.id.loginFragment, false)
    }

    private fun onCloseClick(view: View) {
        onBackPressed()
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that range the !! throws.
     */
    private fun getBinding(): SmsValidationBinding = this.binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onForgotUsernameChanged(workerId: String?) {
        // Null means no worker id yet, so only a non-null value navigates.
        if (workerId != null) {
            navigateToForgotUsername(workerId)
        }
    }

    private fun navigateToForgotUsername(workerId: String) {
        viewModel.clearVerification()

        // The instance is scoped to the activity, so it outlives this fragment and the next screen
        // can read the posted id.
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(ForgotUsernameViewModel::class.java)
            .postUsername(workerId)

        findNavController().navigate(R.id.action_smsValidationFragment_to_forgotUsernameFragment)
    }

    private fun hideKeyboard() {
        try {
            // currentFocus may be null; any exception is logged rather than rethrown.
            AppUtils.hideKeyboard(requireActivity().currentFocus)
        } catch (ex: Exception) {
            Logger.error(ex)
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            loading.observe(viewLifecycleOwner, ::setProgressVisible)
            // codeInvalid, sendFailed and errorMessage all write the same codeError view, so
            // whichever emits last sets the shown text.
            codeInvalid.observe(viewLifecycleOwner, ::onAuthCodeRequiredChanged)
            sendFailed.observe(viewLifecycleOwner, ::onInvalidCodeChanged)
            resendEnabled.observe(viewLifecycleOwner, ::onResendEnabledChanged)
            verificationCode.observe(viewLifecycleOwner, ::onForgotUsernameChanged)
            // Inside run, this is the view model, so it is passed on explicitly.
            verifiedCode.observe(viewLifecycleOwner, { navigateToResetPassword(this, it) })
            attemptsExhausted.observe(viewLifecycleOwner, ::onMaxAttemptsChanged)
            errorMessage.observe(viewLifecycleOwner, ::showErrorMessage)
        }
    }

    private fun navigateToResetPassword(viewModel: SmsValidationViewModel, verifiedCode: Int?) {
        // A null code means nothing has been verified, so this does nothing.
        if(verifiedCode == null)
            return

        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(ResetPasswordViewModel::class.java)
            .apply {
                // The numeric code is stored as text, so for example 123456 becomes "123456", and
                // the user id comes from the view model's requestId.
                this.oldPassword = verifiedCode.toString()
                this.userId = viewModel.requestId
            }

        // Runs only after the code and requestId have been copied into ResetPasswordViewModel.
        viewModel.clearVerification()
        findNavController().navigate(R.id.action_smsValidationFragment_to_resetPasswordFragment)
    }

    private fun onMaxAttemptsChanged(reached: Boolean) {
        // False is ignored; the dialog opens only on true.
        if (reached) {
            showMaxAttemptsDialog()
        }
    }

    private fun showErrorMessage(message: String?) {
        // Null means there is no message to show.
        if(message == null)
            return

        getBinding().codeError.visibility = View.VISIBLE
        // An empty message falls back to the generic invalid-code text; any other message is shown
        // as it is.
        if(message.isEmpty()) {
            getBinding().codeError.text = getString(R.string.sms_validation_invalid_code_try_again)
        }
        else {
            getBinding().codeError.text = message
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        getBinding().loading.isVisible = visible
    }

    private fun onAuthCodeRequiredChanged(visible: Boolean) {
        // True shows the prompt to enter a code; false hides the shared error view.
        if (visible) {
            getBinding().codeError.visibility = View.VISIBLE
            getBinding().codeError.text = getString(R.string.sms_validation_please_enter_authentication_code)
        } else {
            getBinding().codeError.visibility = View.GONE
        }
    }

    private fun onInvalidCodeChanged(visible: Boolean) {
        // True shows the invalid-code text; false hides the same error view.
        if (visible) {
            getBinding().codeError.visibility = View.VISIBLE
            getBinding().codeError.text = getString(R.string.sms_validation_invalid_code_try_again)
        } else {
            getBinding().codeError.visibility = View.GONE
        }
    }

    private fun onResendEnabledChanged(enabled: Boolean) {
        updateResendText(enabled)
    }
}
