/*
 * Shows the user's reviews in a vertical list, with a horizontal row of review-source filters
 * above it, all driven by MyReviewsViewModel. onCreateView builds the views and starts observing
 * the view model, then either asks for a fresh load or replays the reviews the view model already
 * holds. Each reviews update passes through updateReviews, which picks the no-reviews,
 * filtered-empty or list state and hands the rows to showReviews. Between onStart and onStop a
 * local broadcast receiver handles menu-warning and reload actions. onStop also stores the list's
 * scroll position in the view model so that onResume and the next onCreateView can use it.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.datetime.HoursFormatter
import app.ui.binding.MyReviewsListBinding
import decoration.SpacingItemDecoration
import pagination.PaginationHelper
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessActivity
import com.callebex.socialmedia.refactor.ui.myreviews.details.ReviewDetailsViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.response.Review
import javax.inject.Inject

class MyReviewsFragment : MyReviewsHiltBase<MyReviewsViewModel>(
    MyReviewsViewModel::class.java
), ReviewsAdapter.ReviewClickListener, ReviewSourceFilterAdapter.FilterChangeListener {

    /**
     * Injected before use, and only passed on to each new ReviewsAdapter.
     */
    @Inject
    lateinit var dateHelper: HoursFormatter
    /**
     * Set only between onCreateView and onDestroyView; getBinding throws outside that span.
     */
    private var binding: MyReviewsListBinding? = null
    /**
     * Dropped by clearAdapterAndPaginator on a reset, and rebuilt by the next showReviews call.
     */
    private var reviewsAdapter: ReviewsAdapter? = null
    private var paginationHelper: PaginationHelper? = null
    /**
     * Scoped to the activity rather than this fragment, so the details screen opened from
     * onReviewClick can share the instance on which loadReview was called here. It is created on
     * first access, which needs the fragment to be attached.
     */
    private val reviewDetailsViewModel: ReviewDetailsViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[ReviewDetailsViewModel::class.java]
    }
    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing or empty action is ignored. The menu warning and reload actions change
            // anything; any other action falls through the when.
            if (intent.action.isNullOrEmpty()) return

            when (intent.action) {
                "com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING" -> {
                    // When the extra is missing it counts as false, so the navigation is hidden.
                    val show = intent.getBooleanExtra("com.callebex.socialmedia.SHOW_MENU_WARNING", false)
                    if (show) {
                        toolbarViewModel.showNavigation()
                    } else {
                        toolbarViewModel.hideNavigation()
                    }
                }
                "com.callebex.socialmedia.ACTION_RELOAD_LIST" -> reloadData()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyReviewsListBinding.inflate(inflater, container, false)
        with(getBinding()) {
            swipeContainer.setOnRefreshListener { reloadData() }
            connectAccountsButton.setOnClickListener { openConnectAccounts() }

            val linearLayoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            reviewsProviderFiltersList.layoutManager = linearLayoutManager
            setupRecyclerView()
        }
        observeViewModel()

        // The view loads afresh when the held list is empty or no scroll position was saved, as on
        // first creation. Otherwise, for example when coming back from the details screen, the
        // cached reviews are shown without a new request. A null list together with a saved
        // position does neither.
        if (viewModel.reviewsLiveData.value?.isEmpty() == true || viewModel.savedScrollState == null) {
            reloadData()
        } else {
            viewModel.reviewsLiveData.value?.let { updateReviews(it) }
        }
        return getBinding().getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next showReviews builds a new helper bound to the new RecyclerView.
        paginationHelper = null
        binding = null
    }

    override fun setupToolbar() {
        val title = resources.getString(R.string.main_my_reviews)
        toolbarViewModel.setTitle(title)
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.HAMBURGER) {
            logAction("onNavigationClick")
            // Pops back to nav_messages, including that destination itself, then finishes the
            // activity.
            findNavController().popBackStack(R.id.nav_messages, true)
            requireActivity().finish()
        }
        toolbarViewModel.setAction(ToolBarConstants.Action.SETTINGS) {
            findNavController().navigate(R.id.action_myReviewsFragment_to_autoPostSettingsFragment)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hidden on every pause; while the fragment is started, a warning broadcast can show it
        // again.
        toolbarViewModel.hideNavigation()
    }

    override fun onStart() {
        super.onStart()
        // Registering before sending means the receiver is already listening when the check
        // request goes out. It stays registered only until onStop.
        registerWarningReceiver()
        sendCheckDisconnectedAccounts()
    }

    override fun onStop() {
        super.onStop()
        unregisterWarningReceiver()
        // Saved while the view still exists; it stays null if the list has no layout manager.
        viewModel.savedScrollState = getBinding().recyclerView.layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        viewModel.savedScrollState?.let { scrollState ->
            getBinding().recyclerView.layoutManager?.onRestoreInstanceState(scrollState)
        }
    }

    private fun setupRecyclerView() {
        with(getBinding()) {
            // Fixed size means changes to the adapter contents do not resize the RecyclerView
            // itself.
            recyclerView.setHasFixedSize(true)
            val linearLayoutManager = LinearLayoutManager(requireContext())
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    resources.getDimensionPixelSize(R.dimen.app_margin_medium)
                )
            )
            // The listener gets the same layout manager, so its first-visible-position check reads
            // this list.
            recyclerView.addOnScrollListener(
                ReviewsScrollListener(
                    this,
                    linearLayoutManager
                )
            )
        }
    }

    private fun observeViewModel() {
        // The loading flag drives the pull-to-refresh spinner directly.
        viewModel.loading.observe(viewLifecycleOwner) { refreshing ->
            getBinding().swipeContainer.setRefreshing(refreshing)
        }
        viewModel.getReviewSourcesLiveData().observe(viewLifecycleOwner) { reviewSources ->
            val reviewProviderFilterItemMargin =
                resources.getDimension(R.dimen.app_margin_small).toInt()
            // Each emission builds a new filter adapter, with this fragment as the
            // FilterChangeListener that receives its onFilterChanged calls.
            val filterListAdapter = ReviewSourceFilterAdapter(
                requireContext(),
                this,
                reviewProviderFilterItemMargin
            )
            filterListAdapter.setItems(reviewSources)
            getBinding().reviewsProviderFiltersList.adapter = filterListAdapter
        }
        viewModel.reviewsLiveData.observe(viewLifecycleOwner) { reviews ->
            updateReviews(reviews)
        }
    }

    private fun hideEmptyIndicator() {
        getBinding().divider.visibility = View.INVISIBLE
    }

    private fun sendCheckDisconnectedAccounts() {
        val intent = Intent("com.callebex.socialmedia.ACTION_CHECK_DISCONNECTED_ACCOUNTS")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    private fun showRefreshLayout() {
        getBinding().swipeContainer.visibility = View.VISIBLE
    }

    private fun showErrorState() {
        getBinding().recyclerView.visibility = View.GONE
        getBinding().filteredListEmpty.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        getBinding().filteredListEmpty.visibility = View.GONE
        getBinding().recyclerView.visibility = View.VISIBLE
    }

    private fun showNoReviewsState() {
        getBinding().recyclerView.visibility = View.GONE
        getBinding().allListEmpty.visibility = View.VISIBLE
    }

    /**
     * When shouldReset is true, the old adapter and the pagination state are cleared and a new
     * adapter is made. When it is false, the rows go to the existing adapter's setItems. The
     * adapter is reassigned to the RecyclerView on every call.
     */
    fun showReviews(reviews: List<Review>, shouldReset: Boolean) {
        if (shouldReset) {
            clearAdapterAndPaginator()
        }
        if (reviewsAdapter == null) {
            reviewsAdapter = ReviewsAdapter(requireContext(), this.dateHelper, this)
        }
        getBinding().recyclerView.adapter = reviewsAdapter
        getBinding().reviewsProviderFiltersList.visibility = View.VISIBLE
        // clearAdapterAndPaginator clears the paginator but keeps it, so it is built only once
        // per view.
        if (paginationHelper == null) {
            paginationHelper = PaginationHelper
                .create(getBinding().recyclerView, viewModel)
                .build()
        }
        // An empty list leaves the adapter's contents as they are but still triggers a redraw.
        if (reviews.isNotEmpty()) {
            reviewsAdapter?.setItems(reviews)
        }
        notifyContentUpdated()
    }

    // Redraws the list rows once the shown reviews have changed.
    private fun notifyContentUpdated() {
        reviewsAdapter?.notifyDataSetChanged()
    }

    private fun showReviewsList() {
        getBinding().reviewsProviderFiltersList.visibility = View.VISIBLE
    }

    override fun onFilterChanged(
        selectAllSelected: Boolean,
        selectedProviderIds: List<Long>,
        selectedSocialNetworks: List<String>
    ) {
        // The filter choice is only forwarded here; the resulting list arrives later through
        // reviewsLiveData.
        viewModel.applyFilters(selectAllSelected, selectedProviderIds, selectedSocialNetworks)
    }

    override fun onReviewClick(reviewId: Long) {
        // Loading starts on the shared view model before navigating, so the details screen finds
        // the request already made.
        reviewDetailsViewModel.loadReview(reviewId)
        findNavController().navigate(R.id.action_goto_review_details)
    }

    private fun openConnectAccounts() {
        logAction("onConnectAccountsClick")
        startActivity(MyBusinessActivity.createIntent(requireContext()))
        // Finishing the activity keeps Back from returning to this list after the switch.
        requireActivity().finish()
    }

    override fun reloadData() {
        // Every reload path goes through here: pull-to-refresh, the reload broadcast and first
        // creation.
        viewModel.loadData(true)
    }

    private fun updateReviews(reviews: List<Review>) {
        // Cases are checked in order. For example, with an empty list, isInitialLoad false and
        // isRefreshing true, the second case shows filteredListEmpty and the filter row. A
        // non-empty list always reaches the last case.
        when {
            reviews.isEmpty() && viewModel.isInitialLoad(viewModel.isRefreshing) -> {
                val shouldDoNotShowLoading = viewModel.isRestoring()
                showNoReviewsState()
                // When the view model is restoring, the refresh layout stays as it is.
                if (!shouldDoNotShowLoading) showRefreshLayout()
            }

            reviews.isEmpty() && viewModel.isRefreshing -> {
                showErrorState()
                showReviewsList()
                hideEmptyIndicator()
            }

            else -> {
                // On a refresh with no saved scroll position, filteredListEmpty is hidden and the
                // list shown again before the new rows are set.
                if (viewModel.isRefreshing && viewModel.savedScrollState == null) {
                    showEmptyState()
                    hideEmptyIndicator()
                }
                showReviews(
                    viewModel.attachSocialLinks(viewModel.getSocialLinks(), reviews),
                    viewModel.isRefreshing
                )
            }
        }
    }

    private fun clearAdapterAndPaginator() {
        // The helper is cleared but kept. The adapter is emptied and set to null so that
        // showReviews creates a fresh one.
        paginationHelper?.clear()
        reviewsAdapter?.clearItems()
        reviewsAdapter = null
    }

    private fun getBinding(): MyReviewsListBinding {
        // Throws if called before onCreateView or after onDestroyView.
        return binding!!
    }

    private fun registerWarningReceiver() {
        val intent = IntentFilter()
        intent.addAction("com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING")
        // These two actions are the ones the receiver's when statement handles.
        intent.addAction("com.callebex.socialmedia.ACTION_RELOAD_LIST")

        LocalBroadcastManager
            .getInstance(requireContext())
            .registerReceiver(actionReceiver, intent)
    }

    private fun unregisterWarningReceiver() {
        LocalBroadcastManager
            .getInstance(requireContext())
            .unregisterReceiver(actionReceiver)
    }

    // Shows the divider while the list scrolls and hides it once the list rests at the top.
    class ReviewsScrollListener(
        private val binding: MyReviewsListBinding,
        private val manager: LinearLayoutManager
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The divider hides only once scrolling has stopped and the first row is at least
            // partly on screen.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                && manager.findFirstVisibleItemPosition() == 0
            ) {
                binding.divider.visibility = View.INVISIBLE
            }
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // && binds tighter than ||, so any downward scroll (dy 5) shows the divider, and an
            // upward scroll (dy -3) shows it only if it is hidden. dy 0 changes nothing.
            if (dy > 0 || dy < 0 && binding.divider.visibility ==
                View.INVISIBLE
            ) {
                binding.divider.visibility = View.VISIBLE
            }
        }
    }
}
