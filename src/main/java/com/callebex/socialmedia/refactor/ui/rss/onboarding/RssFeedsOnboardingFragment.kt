/*
 * Shows default RSS feeds for the user to select, and after saving the selection it returns to the
 * previous screen. `onCreateView` sets up the list, swipe-to-refresh and the proceed button,
 * registers observers, then asks the view model to load. Each emitted feed list builds a fresh
 * adapter. Adapter selection callbacks toggle the proceed button, which sends the adapter's
 * selection to the view model. When the view model reports the add finished, the flag is reset and
 * the fragment navigates up.
 */
package com.callebex.socialmedia.refactor.ui.rss.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.response.RssFeed
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentRssFeedsOnboardingBinding

@AndroidEntryPoint
class RssFeedsOnboardingFragment :
    Hilt_RssFeedsOnboardingFragment<RssFeedsOnboardingViewModel>(RssFeedsOnboardingViewModel::class.java),
    RssFeedAdapter.SelectionListener {

    private var binding: FragmentRssFeedsOnboardingBinding? = null

    /**
     * This accessor throws if used outside the span from `onCreateView` to `onDestroyView`,
     * because `binding` is null there.
     */
    private val vBinding get() = binding!!

    private var adapter: RssFeedAdapter? = null

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.content_library_rss_articles))
        // Back pops to the content library menu without removing that destination itself.
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK) {
            logEvent("onNavigationClick")
            findNavController().popBackStack(R.id.content_library_menu, false)
        }
        toolbarViewModel.clearAction()
    }

    override fun reloadData() {
        viewModel.getRssDefaultFeeds()
    }

    /**
     * The proceed button is visible only while the adapter reports a non-empty selection.
     */
    override fun onSelectionChanged(visible: Boolean) {
        vBinding.proceedButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRssFeedsOnboardingBinding.inflate(inflater, container, false)

        vBinding.listScreen.list.layoutManager = LinearLayoutManager(requireContext())

        vBinding.listScreen.swipeContainer.setOnRefreshListener { reloadData() }

        // A tap does nothing until an adapter exists and at least one feed is selected.
        vBinding.proceedButton.setOnClickListener {
            adapter?.let {
                it.selectedFeeds
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        viewModel.addRssFeeds(it)
                    }
            }
        }

        // Observers use `viewLifecycleOwner`, so they stop when the view is destroyed and do not
        // touch the cleared binding.
        observeViewModel()
        reloadData()

        return vBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the view hierarchy while the fragment itself may stay
        // alive.
        binding = null
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            vBinding.listScreen.swipeContainer.isRefreshing = it
        }
        viewModel.getAddingState().observe(viewLifecycleOwner) {
            if (it) {
                onAddFinished()
            }
        }
        viewModel.getFeeds().observe(viewLifecycleOwner) {
            showFeeds(it)
        }
    }

    /**
     * This function is called when feeds are fetched from API
     */
    private fun showFeeds(feeds: List<RssFeed?>) {
        // Without an id the adapter is not replaced and loading is not hidden here.
        val nmlsId = viewModel.nmlsIdEx ?: return

        // A new adapter is created on every emission, so picks made before a refresh are discarded
        // along with the old adapter's `selectedFeeds`.
        adapter = RssFeedAdapter(requireContext(), this, nmlsId).apply {
            setItems(feeds)
        }

        vBinding.listScreen.list.adapter = adapter

        updateEmptyState(feeds.isEmpty())

        viewModel.hideLoading()
    }

    private fun onAddFinished() {
        // The flag is reset before leaving, so a later observer of `addingState` sees false and
        // does not navigate again.
        viewModel.resetAddingState()
        findNavController().navigateUp()
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        // `INVISIBLE` rather than `GONE` keeps both views' layout space while they swap.
        vBinding.listScreen.list.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
        vBinding.listScreen.listEmpty.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
    }
}
