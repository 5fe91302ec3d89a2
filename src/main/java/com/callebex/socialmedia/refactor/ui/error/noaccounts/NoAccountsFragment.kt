/*
 * Shows a screen whose only button leaves it and opens the social-accounts destination. The view
 * binding exists only between onCreateView and onDestroyView, and reloadData does nothing.
 * setupToolbar passes 4 to the toolbar view model and onPause passes 0, so leaving the screen
 * resets that toolbar state.
 */
package com.callebex.socialmedia.refactor.ui.error.noaccounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentNoAccountsConnectedBinding
import com.callebex.socialmedia.R
import base.BaseViewModelFragment

class NoAccountsFragment : BaseViewModelFragment() {

    private var binding: FragmentNoAccountsConnectedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared binding.
     */
    private val b get() = binding!!

    override fun reloadData() {}

    override fun setupToolbar() {
        toolbarViewModel.setVisibility(4)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNoAccountsConnectedBinding.inflate(inflater, container, false)

        b.connectAccountsButton.setOnClickListener {
            // Pops this screen first, so Back from the accounts screen does not return here.
            findNavController().popBackStack()
            findNavController().navigate(R.id.global_action_goto_social_accounts)
        }

        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        toolbarViewModel.setVisibility(0)
    }
}
