/*
 * Shows the user's message threads in a swipe-to-refresh list that SocialMessagesViewModel feeds
 * and PaginationHelper pages. Each emission of the view model's messageThreads LiveData reaches
 * showMessageThreads. On a reset it rebuilds the adapter and pagination; otherwise it pushes the
 * merged list into the existing adapter. Tapping a review row primes the shared
 * MessageDetailsViewModel and navigates to the details screen. While started, the fragment listens
 * for local broadcasts, and only the menu-warning action changes anything: it toggles the toolbar
 * navigation.
 */
package com.callebex.socialmedia.refactor.ui.messages.list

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
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ScreenListBinding
import com.callebex.socialmedia.R
import pagination.PaginationHelper
import com.callebex.socialmedia.refactor.ui.messages.details.MessageDetailsViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.response.MessageThreadsData

class SocialMessagesFragment : SocialMessagesFragmentBase<SocialMessagesViewModel>(SocialMessagesViewModel::class.java) {
    private var binding: ScreenListBinding? = null

    private var adapter: MessageThreadsAdapter? = null
    private var paginationListener: PaginationHelper? = null

    /**
     * Scoped to the activity, so the details screen reached by navigation sees the ids set through
     * open.
     */
    val messageDetailsViewModel by lazy { ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[MessageDetailsViewModel::class.java] }

    /**
     * Valid only between onCreateView and onDestroyView, and it throws outside that window.
     */
    private fun getBinding() = binding!!

    fun registerReceiver() {
        val filter = IntentFilter().apply {
            addAction("com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING")
            addAction("com.callebex.socialmedia.ACTION_OPEN_SENT_POSTS_LIST")
            addAction("com.callebex.socialmedia.ACTION_RELOAD_POSTS_PENDING_APPROVAL_BADGE")
        }

        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, filter)
    }

    private fun sendCheckDisconnectedAccountsBroadcast() {
        val intent = Intent("com.callebex.socialmedia.ACTION_CHECK_DISCONNECTED_ACCOUNTS")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    private fun clearPagination() {
        // Dropping the scroll listeners and the adapter makes showMessageThreads build a fresh
        // adapter and PaginationHelper, so paging starts again from the new first page.
        getBinding().list.clearOnScrollListeners()
        adapter = null
    }

    override fun reloadData() {
        viewModel.refresh(reset = true)
    }

    private fun showMessageThreads(items: List<MessageThreadsData>, reset: Boolean) {
        if (reset) clearPagination()

        if (adapter == null) {
            adapter = MessageThreadsAdapter(
                requireContext(),
                items,
                object : MessageThreadsAdapter.OnMessageClickListener {
                    override fun onItemClick(companyNmlsId: Long, reviewId: Long) {
                        messageDetailsViewModel.open(companyNmlsId, reviewId)
                        findNavController().navigate(R.id.action_messageList_goto_messageDetails)
                    }
                })
            getBinding().list.adapter = adapter

            // The view model is passed as the PaginationHelper.Refreshable, whose refresh() with
            // no arguments loads the next page without a reset.
            paginationListener = PaginationHelper.create(getBinding().list, viewModel).build()

        } else {
            adapter!!.setItems(items)
        }

        // The empty state follows the adapter's count after the update, so an empty first page
        // shows the no-messages text instead of the list.
        setEmptyStateVisible(adapter!!.itemCount == 0)
        viewModel.hideLoading()
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) { this.updateRefreshing(it) }
        viewModel.messageThreads.observe(viewLifecycleOwner) { this.onMessageThreadsChanged(it) }
    }

    private fun updateRefreshing(isRefreshing: Boolean) {
        getBinding().swipeContainer.isRefreshing = isRefreshing
    }

    private fun onMessageThreadsChanged(threads: List<MessageThreadsData>) {
        // isRefreshing is true only when the latest refresh call passed reset = true, and that
        // selects the rebuild path in showMessageThreads.
        showMessageThreads(threads, viewModel.isRefreshing)
    }

    private fun onRefresh() {
        reloadData()
    }

    private fun setEmptyStateVisible(isEmpty: Boolean) {
        getBinding().list.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
        getBinding().listEmpty.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
    }

    override fun setupToolbar() {
        toolbarViewModel.apply {
            setTitle(resources.getString(R.string.main_messages))
            setNavigation(ToolBarConstants.Navigation.HAMBURGER) { onNavigationClick(it) }
            clearAction()
        }
    }

    private fun unregisterReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Intents without an action are ignored.
            if (TextUtils.isEmpty(action)) {
                return
            }

            if ("com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING" == action) {
                // show/hide the menu warning
                val showMenuWarning =
                    intent.getBooleanExtra("com.callebex.socialmedia.SHOW_MENU_WARNING", false)
                if (showMenuWarning) {
                    toolbarViewModel.showNavigation()
                } else {
                    toolbarViewModel.hideNavigation()
                }
            }

        }
    }

    private fun onNavigationClick(view: View) {
        logEvent("onNavigationClick")
        // Removes the messages destination from the back stack and then closes the hosting
        // activity.
        findNavController().popBackStack(R.id.nav_messages, true)
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScreenListBinding.inflate(inflater, container, false)
        getBinding().swipeContainer.setOnRefreshListener { this.onRefresh() }
        getBinding().list.layoutManager = LinearLayoutManager(requireContext())
        getBinding().listEmpty.text = requireContext().getString(R.string.social_messages_no_messages)
        // Loading starts before observing, and LiveData hands its latest value to a new observer,
        // so a list that is already published is not missed.
        reloadData()
        observeViewModel()

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone at this point, so the binding reference is dropped with it.
        binding = null
    }


    override fun onStart() {
        super.onStart()
        // Registration here and removal in onStop mean broadcasts reach the fragment only while it
        // is started, and each start also asks for a disconnected-accounts check.
        registerReceiver()
        sendCheckDisconnectedAccountsBroadcast()
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver()
    }

}
