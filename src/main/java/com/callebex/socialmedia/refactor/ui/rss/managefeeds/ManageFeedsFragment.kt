/*
 * Shows a swipe-refreshable list of RSS feeds where the user can pick feeds to add or confirm
 * deleting saved ones, leaving all loading and saving to ManageFeedsViewModel. onCreateView
 * inflates the binding, wires the refresh and proceed handlers, passes the section titles to the
 * view model, subscribes to its LiveData and starts the first load. Each feedItems emission builds
 * a fresh adapter and switches between the list and the empty view. Adapter selection callbacks
 * show or hide the proceed button, and the binding only exists between onCreateView and
 * onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.rss.managefeeds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Action
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants.Navigation
import app.ui.binding.FragmentRssFeedsOnboardingBinding

class ManageFeedsFragment : Hilt_ManageFeedsFragment<ManageFeedsViewModel>(ManageFeedsViewModel::class.java),
    RssFeedSelectionAdapter.SelectionListener {

    private var binding: FragmentRssFeedsOnboardingBinding?
        = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared binding.
     */
    private val getBinding: FragmentRssFeedsOnboardingBinding get() = binding!!
    private var adapter: RssFeedSelectionAdapter? = null

    /**
     * Each read builds a new listener, and a pull to refresh goes through reloadData, the same
     * path as the first load.
     */
    private val onRefreshRequested
        get() = SwipeRefreshLayout.OnRefreshListener { reloadData() }

    private fun showFeeds(feeds: List<FeedItem>) {
        // Without an nmlsId nothing on screen changes, and hideLoading below is not reached.
        val nmlsId = viewModel.nmlsIdEx ?: return;
        // A new adapter per emission means any selection in the previous list is dropped whenever
        // the list reloads, such as after a delete.
        adapter = RssFeedSelectionAdapter(requireContext(), this, nmlsId)
        getBinding.listScreen.list.adapter = adapter
        adapter?.setItems(feeds)
        adapter?.let {
            showEmptyState(it.itemCount == 0)
        }
        viewModel.hideLoading()
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            getBinding.listScreen.swipeContainer.isRefreshing = isLoading
        }
        // Navigation is reset to false before popping, because LiveData hands its latest value to
        // a new observer and a lingering true would pop again when the view is recreated.
        viewModel.navigateBack.observe(viewLifecycleOwner) { shouldNavigateBack ->
            if (shouldNavigateBack) {
                navigateBack()
            }
        }
        viewModel.feedItems.observe(viewLifecycleOwner) { feeds ->
            showFeeds(feeds)
        }
    }

    private fun navigateBack() {
        viewModel.resetNavigateBack()
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun showEmptyState(show: Boolean) {
        // INVISIBLE keeps each view's layout space, and the list and the empty view are always set
        // to opposite states.
        getBinding.listScreen.list.visibility = if (show) View.INVISIBLE else View.VISIBLE
        getBinding.listScreen.listEmpty.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The feed is deleted only when the bottom sheet confirms, and the view model then reloads the
     * list.
     */
    override fun onFeedUrlClicked(url: String) {
        logEvent("onOpenDetailsClick")
        ManageFeedsBottomSheet.create(object : ManageFeedsBottomSheet.OnConfirmListener {
            override fun onConfirm() {
                viewModel.deleteRssFeed(url)
            }
        }).show(
            childFragmentManager,
            "DeleteFeedDialog"
        )
    }

    override fun reloadData() {
        viewModel.reloadFeeds()
    }

    override fun setupToolbar() {
        toolbarViewModel.let { model ->
            model.setTitle(resources.getString(R.string.manage_feeds))
            model.setNavigation(Navigation.BACK) { view ->
                logEvent("onNavigationClick")
                NavHostFragment.findNavController(this@ManageFeedsFragment).popBackStack()
            }
            model.setAction(Action.ADD) { view ->
                NavHostFragment.findNavController(this).navigate(R.id.action_manageFeedsFragment_to_add_feed_fragment)
            }
        }
    }

    /**
     * The proceed button is hidden when the adapter reports no selection.
     */
    override fun onSelectionChanged(selected: Boolean) {
        logEvent("showProceedButton")
        getBinding.proceedButton.visibility = if (selected) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRssFeedsOnboardingBinding.inflate(inflater, container, false).apply {
            listScreen.swipeContainer.setOnRefreshListener(onRefreshRequested)
            listScreen.list.layoutManager = LinearLayoutManager(requireContext())
            proceedButton.setOnClickListener { v ->
                logEvent("onProceedClick")
                val selectedFeeds = adapter?.selectedFeeds

                // Nothing is sent when there is no adapter yet or no feed is selected. The button
                // is disabled before saving so repeated taps cannot submit twice, and this class
                // never re-enables it.
                if (selectedFeeds?.isNotEmpty() == true) {
                    proceedButton.isEnabled = false
                    viewModel.addRssFeeds(selectedFeeds)
                }
            }
        }
        // Titles must be set before reloadData, because the view model writes them onto the first
        // item of each section when it rebuilds the list.
        viewModel.setUserFeedsTitle(getString(R.string.manage_your_rss))
        viewModel.setSuggestedTitle(getString(R.string.manage_suggested))
        observeViewModel()
        reloadData()

        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, while the view model and its LiveData
        // live on.
        binding = null
    }
}
