/*
 * Offers two ways out for a user who cannot log in: a forgotten password or a forgotten username.
 * Each choice logs a screen message, starts the activity-scoped ForgotViewModel with the matching
 * ForgotCredentialType, navigates to the enter-mobile destination and dismisses itself. Both
 * choices lead to the same destination, so the credential type stored on the shared view model is
 * what tells the two flows apart.
 */
package com.callebex.socialmedia.refactor.ui.authorization.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.DialogCannotLoginBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.BaseAnalyticsFragment
import com.callebex.socialmedia.refactor.ui.authorization.forgot.ForgotCredentialType
import com.callebex.socialmedia.refactor.ui.authorization.forgot.ForgotViewModel

class CannotLoginDialog : BaseAnalyticsFragment() {
    private var binding: DialogCannotLoginBinding? = null
    private val getBinding get() = binding!!

    /**
     * Lazy, so requireActivity is first called from a click handler, after the fragment is
     * attached. Taking the provider from the activity returns the instance shared with any
     * fragment of that activity that asks for ForgotViewModel.
     */
    private val viewModelForgotten by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[ForgotViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCannotLoginBinding.inflate(inflater, container, false)
        getBinding.forgotPassword.setOnClickListener(this::onForgotPasswordClick)
        getBinding.forgotUserName.setOnClickListener(this::onForgotUsernameClick)
        return getBinding.root
    }

    private fun onForgotPasswordClick(v: View?) {
        logScreenMessage("onForgotPassword")
        // The type is set on the shared view model before navigating, so it is already in place
        // when the destination is created.
        viewModelForgotten.start(ForgotCredentialType.FORGOT_PASSWORD)
        findNavController().navigate(R.id.action_login_to_enterMobile)
        dismiss()
    }

    private fun onForgotUsernameClick(v: View?) {
        logScreenMessage("onForgotUserName")
        viewModelForgotten.start(ForgotCredentialType.FORGOT_USERNAME)
        findNavController().navigate(R.id.action_login_to_enterMobile)
        dismiss()
    }

    companion object {
        fun newInstance() = CannotLoginDialog()
    }
}
