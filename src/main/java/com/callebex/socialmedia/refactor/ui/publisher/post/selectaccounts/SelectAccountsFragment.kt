/*
 * Lists connected social accounts for selection and hands the choice back to the view model on
 * Done. onCreateView builds the adapter, seeded with the view model's current selection, then
 * starts observing the loading and link LiveData and triggers a load. Each emitted list is pushed
 * into the adapter and switches between the list and the empty view. Pull-to-refresh and
 * reloadData both repeat the load. The binding exists only between onCreateView and onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.enums.SocialLinkName
import com.callebex.socialmedia.server.response.SocialLink
import app.ui.binding.SelectAccountsBinding

class SelectAccountsFragment :
    SelectAccountsBaseFragment<SelectAccountsViewModel>(SelectAccountsViewModel::class.java) {

    private var _binding: SelectAccountsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = _binding!!
    private var adapter: SelectAccountsAdapter? = null

    private fun loadLinks() {
        viewModel.loadLinks()
    }

    private fun showLinks(socialLinks: List<SocialLink>) {

        adapter?.setItems(socialLinks)

        // If the adapter is null, the comparison is false and the else branch shows the list. An
        // empty result shows the empty view plus the restriction label when codes are set.
        if (adapter?.getItemCount() == 0) {
            binding.screenList.recyclerView.setVisibility(View.GONE)
            binding.screenList.emptyView.setVisibility(View.VISIBLE)
            updateTargetNetworksLabel(viewModel.targetNetworkCodes.isNotEmpty())
        } else {
            binding.screenList.recyclerView.setVisibility(View.VISIBLE)
            binding.screenList.emptyView.setVisibility(View.GONE)
        }

        viewModel.hideLoading()
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this.getViewLifecycleOwner()) {
            binding.screenList.swipeRefresh.setRefreshing(it)
        }

        viewModel.getLinksLiveData().observe(this.getViewLifecycleOwner()) {
            showLinks(it)
        }
    }

    private fun onDoneClick() {
        logEvent("onDoneClick")

        adapter?.let {
            // The selection is written back only if some row was toggled; otherwise the view model
            // keeps its previous selection. Navigation goes up either way.
            if (it.hasChanged()) {
                val list = it.selectedLinks.toList()
                viewModel.setSelection(list)
            }
        }
        NavHostFragment.findNavController(this@SelectAccountsFragment).navigateUp()
    }

    private fun updateTargetNetworksLabel(show: Boolean) {

        // When show is false, the container is hidden and the text is left unchanged. With two
        // codes, the text becomes the prefix followed by both names joined with ", ".
        binding.screenList.accountRestrictions.container.visibility = if (show) View.VISIBLE else View.GONE
        val list = ArrayList<String>()
        if (show) {
            for (code in viewModel.targetNetworkCodes) {
                val name = SocialLinkName().getNameFromCode(code)
                list.add(name)
            }
            val label = TextUtils.join(", ", list)
            binding.screenList.accountRestrictions.descriptionText.text =
                getString(R.string.target_network_codes_prefix) + label
        }
    }

    override fun reloadData() {
        loadLinks()
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(
            resources.getString(R.string.select_accounts)
        )
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.CLOSE) { NavHostFragment.findNavController(this@SelectAccountsFragment).navigateUp() }
        toolbarViewModel.setAction(ToolBarConstants.Action.TEXT_DONE) {
            onDoneClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding = SelectAccountsBinding.inflate(inflater, container, false)

        binding.screenList.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.screenList.recyclerView.visibility = View.GONE
        binding.screenList.emptyView.visibility = View.VISIBLE

        binding.screenList.swipeRefresh.setOnRefreshListener { loadLinks() }
        // The adapter is seeded from the plain selectedLinks field, not from
        // selectedLinksLiveData.
        adapter = SelectAccountsAdapter(
            context = requireContext(), targetNetworkCodes = viewModel.targetNetworkCodes
        ).apply {
            addSelected(viewModel.selectedLinks)
        }


        binding.screenList.recyclerView.adapter = adapter

        // Observers are tied to the view lifecycle owner, so they stop delivering once the view is
        // destroyed and are not doubled when it is recreated.
        observeViewModel()

        viewModel.loadLinks()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
