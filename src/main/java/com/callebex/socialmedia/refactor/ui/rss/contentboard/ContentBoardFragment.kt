/*
 * Shows RSS articles as a list driven by ContentBoardViewModel. Each view creation registers
 * observers and requests a refresh. Each feed-map emission rebuilds the adapter, single-item
 * updates are patched into the current adapter, and a new-feed count of exactly zero sends the
 * user to onboarding. The toolbar leads back or to feed management. Tapping an article seeds an
 * activity-scoped post-entry view model and then opens post entry.
 */
package com.callebex.socialmedia.refactor.ui.rss.contentboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryType
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.response.RssFeed
import com.callebex.socialmedia.server.response.RssFeedDetails
import app.ui.binding.ScreenListBinding
import app.datetime.HoursFormatter
import javax.inject.Inject

class ContentBoardFragment : ContentBoardFragmentBase<ContentBoardViewModel>(
    ContentBoardViewModel::class.java
), ContentBoardAdapter.OnFeedClickListener {
    private var binding: ScreenListBinding? = null
    private var adapter: ContentBoardAdapter? = null

    @Inject
    lateinit var dateHelper: HoursFormatter

    /**
     * Valid only between onCreateView and onDestroyView, which clears binding.
     */
    private val b: ScreenListBinding get() = binding!!

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.content_library_rss_articles))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK) { onBackClick(it) }
        toolbarViewModel.setAction(ToolBarConstants.Action.SETTINGS) { onSettingsClick(it) }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so every view recreation registers them again and
     * also triggers a fresh refreshFeeds(true).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        binding = ScreenListBinding.inflate(inflater, container, false)

        b.list.layoutManager = LinearLayoutManager(requireContext())
        observeViewModel()
        reloadData()

        return b.root
    }

    /**
     * After this, b throws instead of touching a destroyed view. The adapter field stays set until
     * the next showFeeds replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun reloadData() {
        viewModel.refreshFeeds(true)
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { handleRefreshing(it) }
        viewModel.getFeedItems().observe(viewLifecycleOwner) { handleFeeds(it) }
        viewModel.getNewFeedCount().observe(viewLifecycleOwner) { handleEmptyState(it) }
        viewModel.getUpdatedItem().observe(viewLifecycleOwner) { handleUpdatedItem(it) }
    }

    private fun handleRefreshing(refreshing: Boolean) {
        b.swipeContainer.isRefreshing = refreshing
    }

    /**
     * A null map or a null nmlsIdEx leaves the current list as it is. Only the map's values are
     * shown, in its iteration order, and its keys are ignored.
     */
    private fun handleFeeds(group: Map<*, FeedItem>?) {
        if (group != null) {
            viewModel.nmlsIdEx?.let { nmlsId ->
                showFeeds(group.values.toList(), viewModel.getFeedsByUrl(), nmlsId)
            }
        }
    }

    /**
     * Only an exact 0 leads to onboarding. Null and positive counts change nothing.
     */
    private fun handleEmptyState(count: Int?) {
        if (count != null && count == 0) {
            navigateToOnboarding()
        }
    }

    private fun handleUpdatedItem(item: FeedItem) {
        adapter?.updateItem(item)
    }

    private fun navigateToOnboarding() {
        // LiveData gives its latest value to each new observer. A count still at 0 when this view
        // is recreated would therefore trigger onboarding again, so the count is cleared before
        // leaving.
        viewModel.clearNewFeedCount()
        findNavController().navigate(R.id.action_content_board_fragment_to_rssFeedsOnboardingFragment)
    }

    /**
     * A new adapter is built on every emission, replacing the previous one. handleUpdatedItem
     * patches whichever adapter was built last, and updates that arrive before the first emission
     * are dropped while adapter is null.
     */
    private fun showFeeds(feeds: List<FeedItem>, feedMap: Map<String, RssFeed>, nmlsId: String) {
        adapter = ContentBoardAdapter(
            requireContext(),
            feedMap,
            nmlsId,
            dateHelper,
            this
        )

        b.list.adapter = adapter
        adapter?.setItems(feeds)

        showEmptyState(feeds.isEmpty())
    }

    /**
     * INVISIBLE keeps the hidden view's layout space, so toggling between the list and the empty
     * message does not shift the layout.
     */
    private fun showEmptyState(empty: Boolean) {
        b.list.visibility = if (empty) View.INVISIBLE else View.VISIBLE
        b.listEmpty.visibility = if (empty) View.VISIBLE else View.INVISIBLE
    }

    private fun onBackClick(view: View) {
        logEvent("onNavigationClick")
        findNavController().popBackStack()
    }

    private fun onSettingsClick(view: View) {
        findNavController().navigate(R.id.action_content_board_fragment_to_manageFeedsFragment)
    }

    /**
     * A null feed is ignored: nothing is logged and there is no navigation.
     */
    override fun onFeedClick(feed: RssFeedDetails?) {
        if (feed != null) {
            logEvent("onItemClick")
            // Activity-scoped view model, built with this fragment's default factory
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
                .get(PostEntryViewModel::class.java)
                .init(PostEntryType.RSS, rssFeed = feed)
            // Navigation follows init, so the post-entry screen finds the shared activity-scoped
            // instance already set to an RSS entry for this feed.
            findNavController().navigate(R.id.global_action_goto_post_entry)
        }
    }
}
