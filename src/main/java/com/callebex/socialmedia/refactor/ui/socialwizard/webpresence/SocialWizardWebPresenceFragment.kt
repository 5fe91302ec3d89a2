/*
 * Shows the web presence review screen and moves on to attestation when Next is tapped. The view
 * binding exists only between onCreateView and onDestroyView. Click handling is wired in
 * onViewCreated, after the binding has been inflated.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.webpresence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.binding.WebPresenceReviewBinding

class SocialWizardWebPresenceFragment : HiltWebPresenceFragment() {
    private var binding: WebPresenceReviewBinding? = null
    /**
     * Throws if it is read outside the view lifecycle, when binding is null.
     */
    private val getBinding: WebPresenceReviewBinding get() = binding!!

    private fun onNextClicked(view: View) {
        findNavController().navigate(WebPresenceFragmentDirections.toAttestationFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebPresenceReviewBinding.inflate(inflater, container, false)

        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to the destroyed view tree; a later
        // onCreateView inflates a new one.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.nextButton.setOnClickListener(::onNextClicked)
    }
}
