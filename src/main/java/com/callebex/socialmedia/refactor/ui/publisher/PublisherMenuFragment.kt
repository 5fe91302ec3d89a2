/*
 * Shows the publisher menu: per-status post counts, a pending-approval warning, a campaigns entry
 * and a prompt to connect social accounts. PublisherViewModel loads the data through startUp, and
 * observers bound to the view lifecycle copy each LiveData value into the binding. Menu taps first
 * prime activity-scoped view models, then navigate, so the next screen finds its data ready. While
 * the fragment is started, a local broadcast receiver toggles the toolbar navigation icon and
 * refreshes the pending-approval state. The binding exists only between onCreateView and
 * onDestroyView, and every binding!! access relies on that window.
 */
package com.callebex.socialmedia.refactor.ui.publisher

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.campaign.CampaignViewModel
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryType
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel
import com.callebex.socialmedia.refactor.ui.publisher.post.list.PostListViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.enums.PostType
import com.callebex.socialmedia.server.response.CampaignCompany
import com.callebex.socialmedia.server.response.PostsStatusCountsResponse
import app.ui.binding.PublisherMenuBinding

class PublisherMenuFragment : Hilt_PublisherMenuFragment<PublisherViewModel>(PublisherViewModel::class.java) {

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.main_publisher))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.HAMBURGER) {
            handleNavigationClick(it)
        }
        toolbarViewModel.clearAction()
    }

    /**
     * These three are fetched from the activity's ViewModelProvider, so the screens reached by
     * navigation share these instances. They are lazy because requireActivity only works once the
     * fragment is attached.
     */
    private val campaignViewModel: CampaignViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(CampaignViewModel::class.java)
    }
    private val postListViewModel: PostListViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(PostListViewModel::class.java)
    }
    private val postEntryViewModel: PostEntryViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(PostEntryViewModel::class.java)
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; callers that use binding!! must only run
     * while the view exists.
     */
    private var binding: PublisherMenuBinding? = null

    override fun reloadData() {
        viewModel.startUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Data loading starts here, before any view exists. reloadData and the swipe-to-refresh
        // gesture repeat the same startUp call.
        viewModel.startUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PublisherMenuBinding.inflate(inflater, container, false)

        observeViewModels()
        setupMenuClicks()

        binding!!.swipeRefresh.setOnRefreshListener {
            refreshPosts()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep a destroyed view hierarchy alive
        // across back-stack transitions.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so broadcasts sent while the fragment is stopped are
        // never received here.
        registerStatusReceiver()
        // Sent on every start, including each return from another screen.
        sendCheckDisconnectedAccounts()
    }

    override fun onStop() {
        super.onStop()
        unregisterStatusReceiver()
    }

    private fun refreshPosts() {
        viewModel.startUp()
    }

    private val statusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            // A null or empty action is ignored.
            if (TextUtils.isEmpty(action)) {
                return
            }

            // The warning and pending-approval actions are acted on; the sent-posts action does
            // nothing here.
            when(action) {
                "com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING" -> {
                    // The extra defaults to false, so a warning broadcast without it hides the
                    // navigation icon.
                    if (intent.getBooleanExtra("com.callebex.socialmedia.SHOW_MENU_WARNING", false)) {
                        toolbarViewModel.showNavigation()
                    } else {
                        toolbarViewModel.hideNavigation()
                    }
                }
                "com.callebex.socialmedia.ACTION_RELOAD_POSTS_PENDING_APPROVAL_BADGE" -> viewModel.refreshPendingApprovals()
            }
        }
    }

    fun registerStatusReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING")
        intentFilter.addAction("com.callebex.socialmedia.ACTION_OPEN_SENT_POSTS_LIST")
        intentFilter.addAction("com.callebex.socialmedia.ACTION_RELOAD_POSTS_PENDING_APPROVAL_BADGE")

        // The local broadcast manager delivers only within this app's process.
        LocalBroadcastManager
            .getInstance(requireContext())
            .registerReceiver(statusReceiver, intentFilter)
    }

    private fun unregisterStatusReceiver() {
        LocalBroadcastManager
            .getInstance(requireContext())
            .unregisterReceiver(statusReceiver)
    }

    private fun sendCheckDisconnectedAccounts() {
        val intent = Intent("com.callebex.socialmedia.ACTION_CHECK_DISCONNECTED_ACCOUNTS")
        LocalBroadcastManager
            .getInstance(requireContext())
            .sendBroadcast(intent)
    }

    private fun observeViewModels() {
        // The observers use viewLifecycleOwner, so they stop before onDestroyView nulls the
        // binding and their binding!! calls stay valid.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            updateRefreshing(isLoading)
        }

        // The boolean here is whether the pending-approval warning should show, despite the
        // handler's name.
        viewModel.getPendingApprovals().observe(viewLifecycleOwner) { showWarning ->
            updateLoadingVisibility(showWarning)
        }

        viewModel.getCompanies().observe(viewLifecycleOwner) { companies ->
            updateCampaignCount(companies)
        }

        viewModel.getPostCounts().observe(viewLifecycleOwner) { statusCounts ->
            updateStatusCounts(statusCounts)
        }

        viewModel.getAccountConnected().observe(viewLifecycleOwner) { hasAccount ->
            updateAddAction(hasAccount)
        }
    }

    private fun setupMenuClicks() {
        // Each status row loads its post type into the shared PostListViewModel before navigating,
        // so the list screen reads the posts already requested.
        binding!!.pendingApproval.setOnClickListener {
            logAction("onPendingApprovalClick")

            // load posts
            postListViewModel.fetchPosts(PostType.PENDING_APPROVAL)

            // next screen
            findNavController().navigate(R.id.publisher_action_goto_pending_posts)
        }
        binding!!.scheduled.setOnClickListener {
            logAction("onScheduledClick")

            // load posts
            postListViewModel.fetchPosts(PostType.SCHEDULED)

            // next screen
            findNavController().navigate(R.id.publisher_action_goto_scheduled_posts)
        }
        binding!!.drafts.setOnClickListener {
            logAction("onDraftsClick")

            // load posts
            postListViewModel.fetchPosts(PostType.DRAFT)

            // next screen
            findNavController().navigate(R.id.publisher_action_goto_draft_posts)
        }
        binding!!.posted.setOnClickListener {
            logAction("onPostedClick")

            // load posts
            postListViewModel.fetchPosts(PostType.POSTED)

            // next screen
            findNavController().navigate(R.id.publisher_action_goto_posted_posts)
        }

        binding!!.connectAccounts.setOnClickListener {
            logAction("onConnectAccountsClick")

            // next screen
            findNavController().navigate(R.id.global_action_goto_social_accounts)
        }
    }

    /**
     * A null value leaves both areas as they are. True shows the content and a pencil action that
     * opens a new post. False shows the connect-account area and clears the toolbar action.
     */
    private fun updateAddAction(hasAccount: Boolean?) {
        if (hasAccount != null) {
            binding!!.connectAccountArea.visibility = View.GONE
            binding!!.contentArea.visibility = View.VISIBLE

            if (hasAccount) {
                toolbarViewModel.setAction((ToolBarConstants.Action.PENCIL)) {
                    handleAddClick(it)
                }
            } else {
                binding!!.connectAccountArea.visibility = View.VISIBLE
                binding!!.contentArea.visibility = View.GONE
                toolbarViewModel.clearAction()
            }
        }
    }

    private fun updateRefreshing(isLoading: Boolean) {
        binding!!.swipeRefresh.isRefreshing = isLoading
    }

    private fun updateLoadingVisibility(isLoading: Boolean?) {
        if (isLoading != null) {
            binding!!.pendingApprovalWarning.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    /**
     * The count is written only when there is more than one company, so 3 companies show "3". With
     * 0 or 1, the label keeps its previous or layout text. The campaigns click listener is
     * installed only once a non-null list arrives, so taps before that do nothing.
     */
    private fun updateCampaignCount(companies: List<CampaignCompany>?) {
        if (companies != null) {
            val count = companies.size

            if (count > 1) {
                binding!!.campaignsCount.text = count.toString()
            }

            setupCampaignsClick()
        }
    }

    private fun setupCampaignsClick() {
        binding!!.campaigns.setOnClickListener { it ->
            logAction("onCampaignsClick")

            // Reads the current LiveData value at tap time instead of capturing the list from when
            // the listener was set.
            val companies = viewModel.getCompanies().value
            if (companies == null) {
                return@setOnClickListener
            }

            // With exactly one company, that company is selected directly and the company picker
            // is skipped. Any other size, including an empty list, is handed to the company
            // selection screen.
            if (companies.size == 1) {
                campaignViewModel.selectCompany(companies.first())

                findNavController().navigate(R.id.publisher_action_goto_campaign_selection)
            } else {
                campaignViewModel.setCompanies(companies)

                findNavController().navigate(R.id.publisher_action_goto_campaign_company_selection)
            }
        }
    }

    /**
     * Only the status strings SCHEDULED, DRAFT and SENT are matched, and SENT fills the posted
     * label. Other statuses are skipped, and a status missing from the list leaves its label
     * unchanged.
     */
    private fun updateStatusCounts(statusCounts: List<PostsStatusCountsResponse>?) {
        if (statusCounts != null) {
            statusCounts.let {
                for (status in it) {
                    val count = "${status.count}"

                    when(status.status) {
                        "SCHEDULED" -> {
                            binding!!.scheduledCount.text = count
                        }
                        "DRAFT" -> {
                            binding!!.draftsCount.text = count
                        }
                        "SENT" -> {
                            binding!!.postedCount.text = count
                        }
                    }
                }
            }
        }
    }

    private fun handleNavigationClick(view: View) {
        logAction("onNavigationClick")

        // The hamburger icon closes the whole activity rather than opening a drawer.
        requireActivity().finish()
    }

    private fun handleAddClick(view: View) {
        logAction("onAddClick")

        // Resets the shared entry view model to a new post before opening the entry screen, so no
        // earlier post's state carries over.
        postEntryViewModel.init(postEntryType = PostEntryType.NEW)

        findNavController().navigate(R.id.global_action_goto_post_entry)
    }
}
