/*
 * Screen that lists template companies and opens the template list for the one the user picks.
 * onCreateView inflates the binding and attaches the lazily built adapter. It then observes the
 * view model's company list and its loading flag. Company updates switch between the list and an
 * empty view, and the loading flag drives the refresh spinner. A row tap is delivered back to this
 * fragment, which records the company on the view model and then navigates. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentTemplateCompanyListBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.contentlibrary.ContentLibraryViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.response.TemplateCompany

class TemplateCompanyListFragment() :
    TemplateCompanyListBaseFragment<ContentLibraryViewModel>(
        ContentLibraryViewModel::class.java
    ), TemplateCompanyAdapter.OnCompanySelectListener {

    /**
     * Non-null only while the view exists. onDestroyView sets it back to null.
     */
    private var binding: FragmentTemplateCompanyListBinding? = null
    /**
     * Built on first use in onCreateView, because requireContext() throws before the fragment is
     * attached. After that it lives as long as the fragment, across view recreations.
     */
    private val companyAdapter by lazy { TemplateCompanyAdapter(requireContext(), this) }

    private fun getAdapter(): TemplateCompanyAdapter { return companyAdapter }
    /**
     * Throws IllegalStateException if called while there is no view, for example after
     * onDestroyView.
     */
    private fun getBinding(): FragmentTemplateCompanyListBinding = checkNotNull(binding)

    private fun showCompanies(companies: List<TemplateCompany>?) {
        // A null emission changes nothing, so the list or empty view from before stays visible.
        if (companies == null) return
        // Only a non-empty list is handed to the adapter. For an empty list the adapter keeps
        // whatever it held, and only the visibility flips: the recycler is hidden and the empty
        // view is shown.
        if (companies.isNotEmpty()) {
            getAdapter().setItems(companies)
            getBinding().recyclerView.visibility = View.VISIBLE
            getBinding().emptyView.visibility = View.GONE
        } else {
            getBinding().recyclerView.visibility = View.GONE
            getBinding().emptyView.visibility = View.VISIBLE
        }
    }

    private fun updateRefreshing(refreshing: Boolean) {
        getBinding().swipeRefresh.isRefreshing = refreshing
    }

    private fun onNavigateBackClick(v: View) {
        trackEvent("onNavigationClick")
        findNavController().navigateUp()
    }

    override fun reloadData() { }

    override fun setupToolbar() {
        // Setup toolbar
        toolbarViewModel.setTitle(resources.getString(R.string.social_account_select_company))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK) { v -> onNavigateBackClick(v) }
        toolbarViewModel.clearAction()
    }

    override fun onCompanySelected(company: TemplateCompany) {
        // The company is stored on the view model before navigating, so the selection is already
        // set when the template list destination opens.
        viewModel.selectCompany(company)
        // Navigate to template list
        findNavController().navigate(R.id.action_templateCompanyList_to_templateList)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTemplateCompanyListBinding.inflate(inflater, container, false)

        getBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())
        getBinding().recyclerView.adapter = getAdapter()

        // Pull-to-refresh is turned off, so the spinner only moves when the view model's loading
        // flag changes.
        getBinding().swipeRefresh.isEnabled = false

        // Observing with viewLifecycleOwner stops updates when the view is destroyed. This matters
        // because showCompanies and updateRefreshing use getBinding(), which would throw once the
        // binding is null.
        viewModel.getCompanies().observe(viewLifecycleOwner) { companies -> showCompanies(companies) }
        viewModel.loading.observe(viewLifecycleOwner) { refreshing -> updateRefreshing(refreshing) }
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter must happen while the binding is still set. The adapter outlives
        // the view, so without this the destroyed RecyclerView stays registered with it and is
        // kept in memory.
        getBinding().recyclerView.adapter = null
        binding = null
    }
}
