/*
 * Lists the companies held in SelectCompanyViewModel and, on a tap, passes both the view model's
 * selectedCompanyId and the tapped id to the activity-scoped AddPublisherViewModel before
 * navigating to the add-publisher screen. companies is read only in onCreateView, so it must be
 * set before the view is created, and reassigning it later shows nothing until the view is
 * recreated. The view binding lives from onCreateView to onDestroyView, and self reads it. The
 * toolbar shows a title and a back arrow that navigates up.
 */
package com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SelectCompanyScreenListBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher.AddPublisherViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants

class SelectCompanyFragment :
    SelectCompanyFragmentBase<SelectCompanyViewModel>(SelectCompanyViewModel::class.java),
    SelectCompanyAdapter.SelectCompanyListener {

    private var binding: SelectCompanyScreenListBinding? = null
    /**
     * Throws if read while binding is null, which is before onCreateView and after onDestroyView.
     */
    private val self: SelectCompanyScreenListBinding
        get() = binding!!

    override fun reloadData() {
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(getString(R.string.social_account_select_company))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK) { onBackClicked(it) }
        toolbarViewModel.clearAction()
    }

    /**
     * The clicked view is not used; only the up navigation matters.
     */
    private fun onBackClicked(v: View) {
        logAction("onNavigationClick")
        // navigateUp pops to the previous destination in the navigation graph.
        findNavController().navigateUp()
    }

    override fun onCompanyClick(companyId: Long) {
        logAction("onItemClock")
        // The provider is scoped to the activity, so other fragments of this activity, including
        // the destination reached next, get this same instance. initialize must run before
        // navigate so that screen finds the ids already set.
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
            .get(AddPublisherViewModel::class.java).apply {
                initialize(viewModel.selectedCompanyId, companyId)
            }
        findNavController().navigate(R.id.action_selectCompanyFragment_to_addPublisherFragment)
    }

    /**
     * Exactly one of the list and the empty view is visible, and isInvisible keeps the hidden
     * one's layout space. For example, isEmpty true hides recyclerView and shows listEmpty.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        self.recyclerView.isInvisible = isEmpty
        self.listEmpty.isInvisible = isEmpty.not()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container.
        binding = SelectCompanyScreenListBinding.inflate(inflater, container, false)

        self.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = SelectCompanyAdapter(requireContext(), listener = this)
        adapter.setItems(viewModel.companies)
        // The empty state is worked out once here from the same list handed to the adapter.
        updateEmptyState(viewModel.companies.isEmpty())
        self.recyclerView.adapter = adapter

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding once the view is gone stops the fragment from holding a destroyed
        // view hierarchy while it stays on the back stack.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

}
