/*
 * Collects the mobile number in the forgot username or password flow and passes it to
 * ForgotViewModel.verifyNumber once it passes local checks. The loading flag from the view model
 * swaps the submit button for a progress bar. A non-zero countdown marks a finished request. Its
 * value, the trimmed number and the username-or-password mode are copied into the activity-scoped
 * SmsValidationViewModel before navigating to SMS validation. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.authorization.forgot.entermobile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.EnterMobileBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.authorization.forgot.ForgotCredentialType
import com.callebex.socialmedia.refactor.ui.authorization.forgot.ForgotViewModel
import com.callebex.socialmedia.refactor.ui.authorization.smsvalidation.SmsValidationViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Navigation

class EnterMobileFragment :
    EnterMobileFragmentBase<ForgotViewModel>(ForgotViewModel::class.java) {

    private var binding: EnterMobileBinding? = null
    private val requireBinding: EnterMobileBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EnterMobileBinding.inflate(inflater, container, false)

        requireBinding.etEnterMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            // Any edit hides the error from the last failed check. INVISIBLE keeps its space, so
            // the layout does not shift.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                requireBinding.errorText.visibility = View.INVISIBLE
            }

            override fun afterTextChanged(s: Editable?) {
                // no-op
            }
        })

        requireBinding.enterButton.setOnClickListener {
            validateAndSubmit(requireBinding.etEnterMobile.text.toString())
        }

        // An invisible button gets no clicks, so this also stops resubmits while a request runs.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                requireBinding.enterButton.visibility = View.INVISIBLE
                requireBinding.progressBar.visibility = View.VISIBLE
            } else {
                requireBinding.enterButton.visibility = View.VISIBLE
                requireBinding.progressBar.visibility = View.GONE
            }
        }

        viewModel.getCountdown().observe(viewLifecycleOwner) {
            // Zero is the initial and reset value in ForgotViewModel, so only a countdown set by
            // verifyNumber triggers the hand-off.
            if (it != 0L) {
                // Owned by the activity, so any caller using the activity as owner gets this same
                // instance with the values set below.
                val verificationViewModel = ViewModelProvider(
                    requireActivity(),
                    defaultViewModelProviderFactory
                ).get(SmsValidationViewModel::class.java)

                verificationViewModel.requestId = it
                verificationViewModel.phoneNumber = viewModel.getPhoneNumber().trim()
                // Any type other than FORGOT_USERNAME, including none, counts as password mode.
                // This matches the fallback in verifyNumber.
                verificationViewModel.forgotUsernameMode = (
                    viewModel.getCredentialType() == ForgotCredentialType.FORGOT_USERNAME
                )

                findNavController().navigate(
                    R.id.action_enterMobileNumberFragment_to_smsValidationFragment
                )
            }
        }

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(
            getString(
                if (viewModel.getCredentialType() == ForgotCredentialType.FORGOT_USERNAME) {
                    R.string.enter_mobile_forgot_user_name
                } else {
                    R.string.enter_mobile_forgot_password
                }
            )
        )

        // Close goes up one step in the nav graph and does not finish the activity.
        toolbarViewModel.setNavigation(Navigation.CLOSE) {
            logScreenMessage("onNavigationClick")
            findNavController().navigateUp()
        }
        toolbarViewModel.showNavigation()
    }

    override fun reloadData() {
        // no-op
    }

    private fun validateAndSubmit(phoneNumber: String) {
        // The checks run in order on the raw text, spaces included. For example, an empty field
        // shows the empty error, 9 characters show the length error, and exactly 10 call
        // verifyNumber.
        val errorMessageId = when {
            phoneNumber.isEmpty() -> {
                R.string.register_mobile_phone_cannot_be_empty
            }
            phoneNumber.length != 10 -> {
                R.string.register_mobile_phone_should_be_10_characters
            }
            else -> {
                viewModel.verifyNumber(phoneNumber)
                // Returns early so the error text below is only set for a failed check.
                return
            }
        }

        requireBinding.errorText.text = getString(errorMessageId)
        requireBinding.errorText.visibility = View.VISIBLE
    }
}
