/*
 * Shows attestation text and lets the user confirm it as one step of the social wizard. Screen
 * state and one-off events come from a fragment-scoped AttestationViewModel, and each is routed to
 * a handler lambda that drives the Next button, the progress bar and the text. Clicking Next runs
 * the view model's confirm action. A NavigateNext event then marks the activity-wide wizard as in
 * progress and moves on to the confirmation screen. The view binding exists only from onCreateView
 * to onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.attestation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentAttestationBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardViewModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

class SocialWizardAttestationFragment : HiltAttestationFragment() {

    private var _binding: FragmentAttestationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so only view-lifecycle code may
     * use it.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the inProgress flag set here is visible to the other wizard
     * fragments.
     */
    private val socialWizardViewModel: SocialWizardViewModel by activityViewModels()
    private val attestationViewModel: AttestationViewModel by viewModels()

    private val eventHandler: (AttestationEvent) -> Unit = { event ->
        when (event) {
            AttestationEvent.NavigateNext -> {
                // Set before navigating, so the flag is already true when the confirmation screen
                // reads the shared view model.
                socialWizardViewModel.inProgress = true
                findNavController().navigate(AttestationFragmentDirections.toSocialWizardConfirmationFragment())
            }
            AttestationEvent.ShowError -> {
                // Because setLoading(false) re-enables Next, any caller that needs it off must
                // disable it again afterwards.
                setLoading(false)
                Snackbar.make(
                    binding.root,
                    requireContext().getString(R.string.unable_to_complete_attestation),
                    Snackbar.LENGTH_SHORT
                )
                    .show()
            }
        }
    }

    private val viewUpdateHandler: (AttestationState) -> Unit = { state ->
        when (state) {
            AttestationState.Loading -> {
                updateNextButton(false)
                setLoading(true)
            }
            is AttestationState.Update -> {
                setLoading(false)
                // Must follow setLoading(false), which always enables the button; this call then
                // applies the real enabled value from the state.
                updateNextButton(state.data.nextButtonEnabled)
                binding.attestationTextView.text = state.data.attestationText
            }
            is AttestationState.Error -> {
                // The message and a hidden spinner, but Next stays off: no attestation text loaded.
                eventHandler(AttestationEvent.ShowError)
                updateNextButton(false)
            }
        }
    }

    private fun updateNextButton(enabled: Boolean) {
        binding.nextButton.isEnabled = enabled
        binding.nextButton.background = requireContext().getDrawable(
            if (enabled) R.drawable.common_button else R.drawable.button_grey
        )
    }

    private fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        // Disable the button while loading is true.
        updateNextButton(!loading)
    }

    private fun setupNextButton() {
        binding.nextButton.setOnClickListener {
            // The property is read on each click, so a replaced action takes effect without
            // resetting the listener.
            val action = attestationViewModel.confirmAttestationAction
            action()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAttestationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views while it sits on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, and the new state collector
            // receives the current state again. Each collect suspends indefinitely, so the two
            // need separate child coroutines.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                launch {
                    attestationViewModel.uiState.collect { state ->
                        viewUpdateHandler(state)
                    }
                }
                launch {
                    attestationViewModel.events.collect { event ->
                        eventHandler(event)
                    }
                }
            }
        }
        setupNextButton()
    }
}
