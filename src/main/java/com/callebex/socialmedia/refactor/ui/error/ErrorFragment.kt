/*
 * Shows an error screen whose text comes from the activity-scoped ErrorViewModel, and leaves that
 * screen by navigating up. Each non-null message is cleared in the view model before it is
 * displayed. The retry button and the toolbar back action both set backPressed before navigating
 * up, so onPause navigates up on its own only when the screen is paused in some other way.
 */
package com.callebex.socialmedia.refactor.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentErrorBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Navigation
import com.callebex.socialmedia.refactor.ui.toolbar.ToolbarViewModel

class ErrorFragment : ErrorBaseFragment() {

    private var _binding: FragmentErrorBinding? = null
    private var backPressed: Boolean = false

    /**
     * Scoped to the activity, so this instance is shared with any other screen in it that asks the
     * same way.
     */
    val viewModel: ErrorViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[ErrorViewModel::class.java]
    }

    val toolbarViewModel: ToolbarViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[ToolbarViewModel::class.java]
    }

    /**
     * Throws IllegalStateException if read outside the span from onCreateView to onDestroyView.
     */
    private val binding: FragmentErrorBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentErrorBinding.inflate(inflater, container, false)

        viewModel.getMessage().observe(viewLifecycleOwner) {
            if (it != null) {
                // Clearing sets message to null, which notifies this observer again; the null
                // check skips that call, and it still holds the text set below.
                viewModel.clearMessage()
                binding.errorDescription.text = it
            }
        }

        binding.retryButton.setOnClickListener {
            backPressed = true
            viewModel.dismiss()
            findNavController().navigateUp()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        if (!backPressed) {
            findNavController().navigateUp()
        }
    }

    override fun onStart() {
        super.onStart()
        toolbarViewModel.clearAction()
        toolbarViewModel.setTitle(this.getString(R.string.default_error))
        toolbarViewModel.setNavigation(Navigation.BACK) {
            backPressed = true
            findNavController().navigateUp()
        }
    }
}
