/*
 * Lets the user pick which social links to enroll in the selected campaign and whether it
 * auto-posts, then saves those choices. The link list, the loading spinner and the save result all
 * come from view model LiveData observed for the view's lifetime. Each link tap and each auto-post
 * toggle asks hasEnrollmentChanges whether anything differs and shows or hides the toolbar save
 * action to match. Saving passes the switch state to the view model, and a true value from
 * getEnrollmentSaved navigates away and clears that flag.
 */
package com.callebex.socialmedia.refactor.ui.publisher.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import adapter.EnrollmentSelectionAdapter
import app.ui.binding.FragmentCampaignEnrollmentBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Action
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Navigation
import com.callebex.socialmedia.server.response.SocialLink

@AndroidEntryPoint
class CampaignEnrollmentSelectionFragment :
    Hilt_CampaignEnrollmentSelectionFragment<CampaignViewModel>(CampaignViewModel::class.java),
    EnrollmentSelectionAdapter.EnrollmentSelectionListener {

    private var _binding: FragmentCampaignEnrollmentBinding? = null
    /**
     * Created lazily on first use in onCreateView, so it keeps the context of that first view even
     * if the view is later recreated.
     */
    private val adapter by lazy { EnrollmentSelectionAdapter(binding.root.context, this) }

    private val binding: FragmentCampaignEnrollmentBinding
        get() = _binding!!

    override fun reloadData() {
        viewModel.fetchLinksForEnrollmentSelection()
    }

    override fun setupToolbar() {
        with(toolbarViewModel) {
            setTitle(resources.getString(R.string.campaigns_enroll))
            setNavigation(Navigation.BACK) { handleBackClick(it) }
            setAction(Action.TEXT_SAVE) { handleSaveClick(it) }
            // Save starts hidden, and only updateSaveButton shows it.
            setActionVisible(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCampaignEnrollmentBinding.inflate(inflater, container, false)

        binding.list.layoutManager = LinearLayoutManager(binding.root.context)
        binding.list.adapter = adapter

        viewModel.loading.observe(viewLifecycleOwner) { applyRefreshing(it) }
        // The switch is set up only when a campaign is already selected. isChecked is assigned
        // before the listener is attached, so the initial value does not fire onAutoPostChanged.
        viewModel.getSelectedCampaign().value?.let {
            binding.campaignsAutoPostSwitch.isChecked = it.autoPost
            binding.campaignsAutoPostSwitch.setOnCheckedChangeListener { autoPost, b ->
                onAutoPostChanged(
                    autoPost,
                    b
                )
            }
        }
        viewModel.getLinks().observe(viewLifecycleOwner) { showEnrollments(it) }
        binding.swipeContainer.setOnRefreshListener { onRefreshRequested() }
        viewModel.getEnrollmentSaved().observe(viewLifecycleOwner) { onSavedResult(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun applyRefreshing(refreshing: Boolean) {
        binding.swipeContainer.isRefreshing = refreshing
    }

    /**
     * first holds the links to list, and second, a set of ids, goes with them to the adapter. An
     * empty list shows the placeholder and leaves the adapter's earlier links unchanged.
     */
    private fun showEnrollments(data: Pair<List<SocialLink>, Set<Long>>) {
        if (data.first.isEmpty()) {
            binding.list.isGone = true
            binding.listEmpty.isVisible = true
        } else {
            binding.list.isVisible = true
            binding.listEmpty.isGone = true
            adapter.setLinks(data.first, data.second)
        }
    }

    override fun onLinkSelected(link: SocialLink) {
        viewModel.toggleLink(link)
        updateSaveButton()
    }

    private fun updateSaveButton() {
        // Passes the switch's current state, so the change check covers auto-post as well as link
        // toggles.
        toolbarViewModel.setActionVisible(viewModel.hasEnrollmentChanges(binding.campaignsAutoPostSwitch.isChecked))
    }

    private fun handleBackClick(view: View) {
        logAction("onNavigationClick")
        findNavController().navigateUp()
    }

    private fun onRefreshRequested() {
        viewModel.fetchLinksForEnrollmentSelection()
    }

    private fun onAutoPostChanged(button: CompoundButton, checked: Boolean) {
        // Only the description text changes here; the auto-post value is read from the switch when
        // saving.
        binding.campaignsAutoPostDescription.setText(
            if (checked) {
                R.string.campaigns_enroll_yes
            } else {
                R.string.campaigns_enroll_no
            }
        )
        updateSaveButton()
    }

    private fun handleSaveClick(view: View) {
        viewModel.saveEnrollmentChanges(binding.campaignsAutoPostSwitch.isChecked)
    }

    private fun onSavedResult(saved: Boolean) {
        // A false result does nothing. After navigating, the flag is cleared so a stale true
        // cannot trigger navigation again.
        if (saved) {
            findNavController().navigate(R.id.action_enrollment_back_to_list)
            viewModel.clearEnrollmentSaved()
        }
    }
}
