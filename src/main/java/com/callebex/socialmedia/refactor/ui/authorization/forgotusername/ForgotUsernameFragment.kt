package com.callebex.socialmedia.refactor.ui.authorization.forgotusername

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.ui.binding.ForgotUsernameBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Navigation

/**
 * Shows the username held in ForgotUsernameViewModel and lets the user copy it to the clipboard.
 */
class ForgotUsernameFragment :
    ForgotUsernameFragmentBase<ForgotUsernameViewModel>(ForgotUsernameViewModel::class.java) {

    private var binding: ForgotUsernameBinding? = null
    /**
     * Throws if read while binding is null, which is before onCreateView or after onDestroyView.
     */
    private val getBinding get() = binding!!

    override fun reloadData() {
        // No additional view initialization needed for this fragment
    }

    override fun setupToolbar() {
        // Set the toolbar title and setup navigation
        toolbarViewModel.setTitle(getString(R.string.login_forgot_user_name))
        // Close pops back to the login destination and keeps it on the stack (inclusive = false),
        // so every screen above login is removed.
        toolbarViewModel.setNavigation(Navigation.CLOSE) { navigateToLogin(it) }
        toolbarViewModel.clearAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ForgotUsernameBinding.inflate(inflater, container, false)

        // Set up click listener for the username button
        getBinding.usernameButton.setOnClickListener { copyUsernameToClipboard(it) }

        // Observe and update the username text when the ViewModel's username changes
        observeUsername()

        return getBinding.root
    }

    /**
     * Observes the username LiveData from the ViewModel and updates the UI.
     */
    private fun observeUsername() {
        // Tied to the view lifecycle, so no update reaches the label after the view is destroyed.
        viewModel.usernameLiveData.observe(viewLifecycleOwner) {
            updateUsernameText(it)
        }
    }

    /**
     * Updates the username TextView with the fetched username from the ViewModel.
     */
    private fun updateUsernameText(username: String) {
        getBinding.usernameLabel.text = username
    }

    /**
     * Copies the username text to the clipboard and shows a Toast message.
     */
    private fun copyUsernameToClipboard(v: View?) {
        logScreenMessage("onUsernameClick")

        // Get the clipboard manager
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // Falls back to an empty string when no username was posted, so an empty clip is still
        // copied.
        val clip = ClipData.newPlainText("username", viewModel.usernameLiveData.value ?: "")

        // Set the clipboard content and show a toast notification
        clipboard?.setPrimaryClip(clip)
        // The toast is shown whether or not a clipboard manager was found.
        Toast.makeText(requireContext(), R.string.forgot_username_name_saved_in_the_buffer, Toast.LENGTH_LONG).show()
    }

    /**
     * Navigates back to the login screen.
     */
    private fun navigateToLogin(v: View?) {
        logScreenMessage("onNavigationClick")

        // Pop back stack to login destination
        findNavController().popBackStack(R.id.loginFragment, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clean up binding
        binding = null
    }
}
