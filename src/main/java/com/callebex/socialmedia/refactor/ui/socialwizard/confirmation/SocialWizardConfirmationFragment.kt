/*
 * Shows the social wizard's final confirmation screen and closes the wizard through the
 * activity-scoped SocialWizardViewModel, from either the confirm button or a back press. The view
 * binding exists only between onCreateView and onDestroyView, and _binding throws if it is read
 * outside that window.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import app.ui.binding.SocialWizardConfirmationBinding
import com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardViewModel

class SocialWizardConfirmationFragment : HiltConfirmationFragment() {

    /**
     * Scoped to the activity, so this screen shares its view model instance with the activity's
     * other wizard screens.
     */
    private val viewModel by activityViewModels<SocialWizardViewModel>()
    private var binding: SocialWizardConfirmationBinding? = null
    private val _binding: SocialWizardConfirmationBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press closes the wizard just like the confirm button
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { viewModel.closeWizardAction() }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SocialWizardConfirmationBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view hierarchy, while the fragment
        // instance may outlive it.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.confirmButton.setOnClickListener {
            // Disabling the button first stops repeated taps from calling closeWizardAction again.
            it.isEnabled = false
            viewModel.closeWizardAction()
        }
    }

}
