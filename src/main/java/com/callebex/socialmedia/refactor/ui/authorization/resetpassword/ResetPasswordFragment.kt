/*
 * A screen for entering a new password twice and submitting it. Both text fields copy their text
 * into the view model on every keystroke and call validateInputs, and its LiveData outputs show or
 * hide the length error label and the toolbar save action. Save calls changePassword; when
 * passwordChanged turns true the fragment resets the view model, shows a toast and pops back to
 * loginFragment. Close and back press also reset before popping to the same destination. The
 * binding is usable only between onCreateView and onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.authorization.resetpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import app.ui.binding.FragmentChangePasswordBinding
import app.utils.text.AppUtils

class ResetPasswordFragment : HiltResetPasswordBaseFragment<ResetPasswordViewModel>(ResetPasswordViewModel::class.java) {
    private var _binding: FragmentChangePasswordBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding: FragmentChangePasswordBinding
        get() = _binding!!

    override fun reloadData() {
    }

    public override fun setupToolbar() {
        toolbarViewModel.setTitle(getString(R.string.settings_change_password))
        // Resetting before leaving clears the flags, so passwordChanged is false again and the
        // save action is hidden. The false flag keeps the popBackStack to loginFragment from
        // running a second time.
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.CLOSE) { v ->
            viewModel.reset()
            findNavController().popBackStack(R.id.loginFragment, false)
        }
        toolbarViewModel.setAction(ToolBarConstants.Action.TEXT_SAVE) { v ->
            logScreenMessage("onSaveClick")
            // Any visible length error is hidden before the request starts, so a stale message is
            // not shown beside the loading indicator.
            clearLengthError()
            AppUtils.hideKeyboard(requireActivity().getCurrentFocus())
            viewModel.changePassword()
        }
        // Validating here gives passwordsMatch a value for the current field contents, and that
        // value decides whether the save action is shown.
        viewModel.validateInputs()
    }

    fun observeViewModel() {
        viewModel.passwordChanged.observe(
            getViewLifecycleOwner()
        ) { changed: Boolean ->
            if (changed) {
                // LiveData hands its last value to each new observer, so setting passwordChanged
                // back to false stops a later observer from showing the toast and navigating
                // again.
                viewModel.reset()
                Toast.makeText(
                    requireContext(),
                    R.string.change_password__password_changed,
                    Toast.LENGTH_SHORT
                ).show()
                findNavController().popBackStack(R.id.loginFragment, false)
            }
        }
        // This observer only shows the label. Hiding it is done by lengthValid, by focusing the
        // new password field, or by clearLengthError, because validateInputs never sets
        // lengthError back to false.
        viewModel.lengthError.observe(
            getViewLifecycleOwner()
        ) { visible: Boolean ->
            if (visible) {
                binding.newPasswordError.setVisibility(View.VISIBLE)
                binding.newPasswordError.setText(R.string.register_password_should_be_6_characters)
            }
        }
        // passwordsMatch is true only when validateInputs accepted both fields, so the save action
        // stays hidden until the input is valid.
        viewModel.passwordsMatch.observe(
            getViewLifecycleOwner()
        ) { visible: Boolean? ->
            toolbarViewModel.setActionVisible(visible!!)
        }
        viewModel.lengthValid.observe(
            getViewLifecycleOwner()
        ) { hide: Boolean ->
            if (hide) {
                binding.newPasswordError.setVisibility(View.GONE)
            }
        }
        viewModel.loading.observe(
            getViewLifecycleOwner()
        ) { visible: Boolean ->
            binding.validationLoading.setVisibility(if (visible) View.VISIBLE else View.GONE)
        }
    }

    private fun clearLengthError() {
        binding.newPasswordError.setVisibility(View.GONE)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChangePasswordBinding.inflate(inflater, container, false)
        // The local val shadows the property, so the listeners below capture this binding instance
        // instead of reading _binding!! when they fire.
        val binding = binding

        binding.changePasswordRepeatPassword.addTextChangedListener(object : TextWatcher {
            public override fun afterTextChanged(editable: Editable?) {
            }

            public override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int
            ) {
            }

            public override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int
            ) {
                // For example, with password "abc123", typing a final "3" into the repeat field
                // turns "abc12" into "abc123", and passwordsMatch becomes true.
                viewModel.repeatPassword = charSequence.toString()
                viewModel.validateInputs()
            }
        })
        binding.changePasswordNewPassword.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (hasFocus) {
                binding.newPasswordError.setVisibility(View.GONE)
            }
        }
        binding.changePasswordNewPassword.addTextChangedListener(object : TextWatcher {
            public override fun afterTextChanged(editable: Editable?) {
            }

            public override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int
            ) {
            }

            public override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i2: Int,
                i3: Int
            ) {
                // The new password is stored untrimmed. validateInputs trims it for the length
                // check but compares the raw strings for the match.
                viewModel.password = charSequence.toString()
                viewModel.validateInputs()
            }
        })

        // Passing the view lifecycle owner removes this back callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(getViewLifecycleOwner()) {
            viewModel.reset()
            findNavController().popBackStack(R.id.loginFragment, false)
        }
        // Observers are attached with the view lifecycle owner, so they stop receiving updates
        // when the view is destroyed.
        observeViewModel()
        return binding.getRoot()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    public override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
