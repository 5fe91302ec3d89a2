/*
 * Shows the review locations as a clickable list and asks for a review by SMS for the chosen one.
 * onCreateView inflates the binding, hooks swipe-to-refresh to reloadData, observes the view model
 * and starts a load. Items arrive through showItems, which either fills a SocialLinkAdapter or
 * leaves for the business setup screen. A click goes to requestReview, and any non-empty request
 * text the view model then publishes is handed to IntentUtils.sendSms. Between onStart and onStop
 * a local broadcast receiver shows or hides the toolbar navigation.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessActivity
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import app.utils.text.IntentUtils
import app.ui.binding.AskForReviewsBinding

class AskForReviewsFragment: HiltAskForReviewsFragment<AskForReviewsViewModel>(
    AskForReviewsViewModel::class.java
), SocialLinkAdapter.OnLinkClickListener {

    private var binding: AskForReviewsBinding? = null

    private lateinit var adapter: SocialLinkAdapter

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView, because
     * binding is null outside the view's lifetime.
     */
    private fun getBinding(): AskForReviewsBinding {
        return binding!!
    }

    // Without items or without any location the user is sent to set up the business
    private fun showItems(items: List<ReviewLocationItem>) {
        // A null count is treated as not yet known and does not block the list. Three items with a
        // null count show the list, while three items with a count of 0 open the business screen.
        if(items.isEmpty() || (viewModel.getLocationCount().value != null && viewModel.getLocationCount().value == 0)) {
            openMyBusiness()
        } else {
            // A new adapter is built on each emission, with this fragment as its click listener.
            adapter = SocialLinkAdapter(requireContext(), this)
            adapter.setItems(items)
            this.getBinding().list.adapter = adapter
            toolbarViewModel.setActionVisible(true)
            this.showContent()
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Observers are tied to the view lifecycle, so updates stop after onDestroyView clears
            // binding.
            loading.observe(viewLifecycleOwner) {
                this@AskForReviewsFragment.getBinding().swipeContainer.isRefreshing = it
            }
            getItems().observe(viewLifecycleOwner) {
                showItems(it)
            }
            getRequestText().observe(viewLifecycleOwner) {
                // Empty text is skipped, so no SMS is started for it.
                if(it.isNotEmpty()) {
                    IntentUtils.sendSms(requireContext(), it)
                }
            }
        }
    }

    // Shows the list once it has rows to show.
    private fun showContent() {
        getBinding().list.visibility = View.VISIBLE
    }

    private fun openMyBusiness() {
        startActivity(MyBusinessActivity.createIntent(requireContext()))
    }

    override fun reloadData() {
        viewModel.loadLinks()
    }

    override fun setupToolbar() {
        toolbarViewModel.setActionVisible(false)
        toolbarViewModel.setTitle(resources.getString(R.string.main_ask_for_reviews))
        // Pops the back stack up to and including this destination, then finishes the hosting
        // activity.
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.HAMBURGER) {
            logAction("onNavigationClick")
            findNavController().popBackStack(R.id.nav_ask_for_reviews, true)
            requireActivity().finish()
        }
        toolbarViewModel.setAction(ToolBarConstants.Action.SETTINGS) {
            findNavController().navigate(
                R.id.action_ask_for_reviews_fragment_to_reviews_edit_sms_template_fragment
            )
        }
    }

    override fun onItemClick(item: ReviewLocationItem) {
        viewModel.requestReview(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = AskForReviewsBinding.inflate(inflater, container, false)

        this.getBinding().swipeContainer.apply {
            setOnRefreshListener { reloadData() }
        }

        this.observeViewModel()

        this.reloadData()

        return this.getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Ignores intents with a null or empty action and reacts only to the menu-warning action. A
     * missing warning extra defaults to false and hides the navigation.
     */
    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.isEmpty(action)) {
                return
            }
            if (action == "com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING") {
                if (intent.getBooleanExtra("com.callebex.socialmedia.SHOW_MENU_WARNING", false)) {
                    toolbarViewModel.showNavigation()
                } else {
                    toolbarViewModel.hideNavigation()
                }
            }
        }
    }

    private fun sendCheckDisconnectedAccountsBroadcast() {
        // Sent through LocalBroadcastManager, so only receivers registered in this process for
        // that action get it.
        val intent = Intent("com.callebex.socialmedia.ACTION_CHECK_DISCONNECTED_ACCOUNTS")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    fun registerActionReceiver() {
        val filter = IntentFilter()
        filter.addAction("com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING")
        filter.addAction("com.callebex.socialmedia.ACTION_OPEN_SENT_POSTS_LIST")
        filter.addAction("com.callebex.socialmedia.ACTION_RELOAD_POSTS_PENDING_APPROVAL_BADGE")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(actionReceiver, filter)
    }

    private fun unregisterActionReceiver() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(actionReceiver)
    }

    /**
     * Registering here and removing in onStop keeps the receiver active only while the fragment is
     * started. The check broadcast goes out after the receiver is registered.
     */
    override fun onStart() {
        super.onStart()
        registerActionReceiver()
        sendCheckDisconnectedAccountsBroadcast()
    }

    override fun onStop() {
        super.onStop()
        unregisterActionReceiver()
    }
}
