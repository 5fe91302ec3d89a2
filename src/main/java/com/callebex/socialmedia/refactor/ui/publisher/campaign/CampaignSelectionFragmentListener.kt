/*
 * Lists the campaigns held by CampaignViewModel, with swipe-to-refresh and two tabs that switch
 * the view model's show-all setting. The campaign list and loading state come from LiveData
 * observed for the view's lifetime. Both reloadData and a swipe call fetchCampaignsForCompany.
 * Picking a campaign stores it with selectCampaign before navigating to the detail screen, which
 * reads it back through getSelectedCampaign.
 */
package com.callebex.socialmedia.refactor.ui.publisher.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import adapter.CampaignSelectionAdapter
import app.ui.binding.FragmentCampaignSelectionBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Navigation
import com.callebex.socialmedia.server.response.Campaign

@AndroidEntryPoint
class CampaignSelectionFragmentListener :
    Hilt_CampaignSelectionFragment<CampaignViewModel>(CampaignViewModel::class.java),
    CampaignSelectionAdapter.CampaignItemListener {

    private var _binding: FragmentCampaignSelectionBinding? = null
    /**
     * requireContext throws if the adapter is first touched while detached; its first use is in
     * onCreateView, where a context exists.
     */
    private val adapter by lazy { CampaignSelectionAdapter(requireContext(), this) }

    private val binding: FragmentCampaignSelectionBinding
        get() = _binding!!

    override fun reloadData() {
        viewModel.fetchCampaignsForCompany()
    }

    override fun setupToolbar() {
        with(toolbarViewModel) {
            setTitle(resources.getString(R.string.campaigns))
            setNavigation(Navigation.BACK) { handleBackClick(it) }
            clearAction()
            hideNavigation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCampaignSelectionBinding.inflate(inflater, container, false)

        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter

        // Both observers use viewLifecycleOwner, so their callbacks stop before onDestroyView
        // clears the binding they write to.
        viewModel.getCampaigns().observe(viewLifecycleOwner) { showCampaigns(it) }
        viewModel.loading.observe(viewLifecycleOwner) { applyRefreshing(it) }

        binding.swipeContainer.setOnRefreshListener { onRefreshRequested() }
        binding.campaignsListAllTab.setOnClickListener { onFirstTabClick(it) }
        binding.campaignsListEnrolledTab.setOnClickListener { onSecondTabClick(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * An empty list only swaps visibility, and the adapter keeps its previous campaigns.
     */
    private fun showCampaigns(list: List<Campaign>) {
        if (list.isNotEmpty()) {
            adapter.setCampaigns(list)
            binding.list.isVisible = true
            binding.listEmpty.isGone = true
        } else {
            binding.list.isGone = true
            binding.listEmpty.isVisible = true
        }
    }

    /**
     * The selection must be stored before navigating, because the detail screen binds from
     * getSelectedCampaign as soon as its view is created.
     */
    override fun onCampaignSelected(campaign: Campaign) {
        viewModel.selectCampaign(campaign)
        findNavController().navigate(R.id.publisher_action_goto_campaign_detail)
    }

    private fun onRefreshRequested() {
        viewModel.fetchCampaignsForCompany()
    }

    private fun applyRefreshing(refreshing: Boolean) {
        binding.swipeContainer.isRefreshing = refreshing
    }

    private fun onFirstTabClick(view: View) {
        // Tab styling changes only when setShowAll returns true; a false result leaves both tabs
        // as they are.
        if (viewModel.setShowAll(true)) {
            updateTabs(true)
        }
    }

    private fun onSecondTabClick(view: View) {
        if (viewModel.setShowAll(false)) {
            updateTabs(false)
        }
    }

    /**
     * Each branch styles both tabs in one call. The active tab gets white text and its active
     * drawable, and the other gets accent text and its plain drawable.
     */
    private fun updateTabs(showAll: Boolean) {
        val activeText = resources.getColor(android.R.color.white, null)
        val inactiveText = resources.getColor(R.color.accent, null)

        if (showAll) {
            // The enrolled tab is reached through binding even inside this block, so both tabs
            // change together.
            with(binding.campaignsListAllTab) {
                setTextColor(activeText)
                setBackgroundResource(R.drawable.finding_left_button_active)
                binding.campaignsListEnrolledTab.setTextColor(inactiveText)
                binding.campaignsListEnrolledTab.setBackgroundResource(R.drawable.finding_right_button)
            }
        } else {
            with(binding.campaignsListAllTab) {
                setTextColor(inactiveText)
                setBackgroundResource(R.drawable.finding_left_button)
                binding.campaignsListEnrolledTab.setTextColor(activeText)
                binding.campaignsListEnrolledTab.setBackgroundResource(R.drawable.finding_right_button_active)
            }
        }
    }

    /**
     * Logs the action before leaving this screen by navigating up.
     */
    private fun handleBackClick(view: View) {
        logAction("onNavigationClick")
        findNavController().navigateUp()
    }
}
