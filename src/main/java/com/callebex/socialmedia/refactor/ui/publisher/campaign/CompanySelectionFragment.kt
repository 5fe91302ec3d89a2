/*
 * Shows the companies held by CampaignViewModel and passes the user's choice to it. onCreateView
 * inflates the binding, attaches CompanyAdapter to the RecyclerView, and observes the companies
 * and loading LiveData. An empty list hides the RecyclerView and shows the empty view. Tapping a
 * company calls selectCompany, which starts the campaign fetch, and then navigates to campaign
 * selection.
 */
package com.callebex.socialmedia.refactor.ui.publisher.campaign

import adapters.CompanyAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.response.CampaignCompany
import app.ui.binding.FragmentTemplateCompanyListBinding

class CompanySelectionFragment: Hilt_CompanySelectionFragment<CampaignViewModel>(CampaignViewModel::class.java), CompanyAdapter.Listener {

    private var binding: FragmentTemplateCompanyListBinding? = null

    /**
     * Lazy creation defers requireContext until first use, which happens in onCreateView.
     */
    private val adapter by lazy { CompanyAdapter(requireContext(), this) }
    /**
     * Throws if read outside the window between onCreateView and onDestroyView, while binding is
     * null.
     */
    private val viewBinding: FragmentTemplateCompanyListBinding
        get() = binding!!

    override fun onCompanySelected(company: CampaignCompany) {
        viewModel.selectCompany(company)
        findNavController().navigate(R.id.publisher_action_goto_campaign_selection)
    }

    private fun showCompanies(companies: List<CampaignCompany>) {
        companies.isNotEmpty().let {
            if (it) {
                adapter.submitList(companies)
                viewBinding.recyclerView.visibility = View.VISIBLE
                viewBinding.emptyView.visibility = View.GONE
            } else {
                viewBinding.recyclerView.visibility = View.GONE
                viewBinding.emptyView.visibility = View.VISIBLE
            }
        }
    }

    private fun setRefreshing(refreshing: Boolean) { viewBinding.swipeRefresh.isRefreshing = refreshing }
    private fun navigateBack(view: View) {
        logEvent("onNavigationClick")
        findNavController().navigateUp()
    }

    override fun reloadData() {}

    /**
     * The back handler logs the click before navigating up, although the navigation control is
     * hidden right after it is registered.
     */
    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.campaigns))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK) { navigateBack(it) }
        toolbarViewModel.clearAction()
        toolbarViewModel.hideNavigation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentTemplateCompanyListBinding.inflate(inflater, container, false).apply {
            binding = this
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            // Pull gestures are disabled, so the spinner reflects only the loading LiveData
            // through setRefreshing.
            swipeRefresh.isEnabled = false

            // Observers use viewLifecycleOwner, so they stop before onDestroyView clears the
            // binding that showCompanies reads.
            viewModel.getCompanies().observe(viewLifecycleOwner) { showCompanies(it) }
            viewModel.loading.observe(viewLifecycleOwner) { setRefreshing(it) }
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the RecyclerView before the binding reference is dropped.
        binding?.recyclerView?.adapter = null
        binding = null
    }
}
