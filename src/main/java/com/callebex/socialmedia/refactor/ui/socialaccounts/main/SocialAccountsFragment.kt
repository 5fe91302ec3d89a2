/*
 * Shows the user's social accounts in a swipe-to-refresh list and sends each row's taps to
 * connect, manage or options flows. onCreateView builds the binding and adapter, then observes
 * view model LiveData that pushes links and counts into the adapter. onResume and swipe refreshes
 * call reloadData, which broadcasts a disconnected-accounts check and fetches the links, the
 * discovery count and the publisher request count. Between onStart and onStop, a local broadcast
 * receiver switches toolbar navigation and the adapter's requests state as publisher request
 * broadcasts arrive.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SocialAccountsListBinding
import app.utils.text.IntentUtils
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.AddAccountViewModel
import com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountsSublistViewModel
import com.callebex.socialmedia.refactor.ui.socialdiscovery.SocialDiscoveryActivity
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.SocialLink

/**
 * Registers itself as the adapter's Listener, so row taps arrive in onLinkConnect, onLinkAction,
 * onLinkManage, onRequestsTapped and onDiscoveryTapped.
 */
class SocialAccountsFragment : HiltSocialAccountsFragment<SocialAccountsViewModel>(SocialAccountsViewModel::class.java),
    SocialLinkAdapter.Listener {

    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var _binding: SocialAccountsListBinding? = null
    /**
     * Throws if used while _binding is null, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Null until the first onCreateView, so every use goes through a safe call and updates that
     * arrive earlier are dropped.
     */
    private var adapter: SocialLinkAdapter? = null

    /**
     * The Activity Result API needs registration during fragment construction, which is why these
     * are field initialisers; both reload data when the launched activity returns, whatever its
     * result code.
     */
    private val discoveryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { reloadData() }
    private val accountResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { reloadData() }

    // Reacts to menu warning and publisher request broadcasts sent inside the app
    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Actions are matched by exact string; an intent with no action or an unlisted action
            // matches no branch and is ignored.
            if (!action.isNullOrEmpty() && action == "com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING") {
                val showWarning =
                    intent.getBooleanExtra("com.callebex.socialmedia.SHOW_MENU_WARNING", false)
                // A missing extra defaults to false, which hides navigation.
                if (showWarning) {
                    toolbarViewModel.showNavigation()
                } else {
                    toolbarViewModel.hideNavigation()
                }
            } else if (!action.isNullOrEmpty() && action == "com.callebex.socialmedia.ACTION_CHECK_NEW_PUBLISHER_REQUESTS") {
                // This fragment's own checkNewPublisherRequests sends this action, so while
                // registered it also receives its own broadcast and marks requests inactive again.
                setLoadingState(false)
            } else if (!action.isNullOrEmpty() && action == "com.callebex.socialmedia.ACTION_ON_GOT_PUBLISHER_REQUEST_COUNT") {
                // A missing count extra gives 0.
                val count = intent.getIntExtra("com.callebex.socialmedia.PUBLISHER_REQUEST_COUNT", 0)
                setPublisherRequestCount(count)
                // setPublisherRequestCount has already activated requests; this sets the same
                // state again.
                setLoadingState(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SocialAccountsListBinding.inflate(inflater, container, false)
        with(binding) {
            list.layoutManager = LinearLayoutManager(requireContext())
            adapter = SocialLinkAdapter(requireContext(), this@SocialAccountsFragment)
            list.adapter = adapter

            addButton.visibility = View.VISIBLE
            addButton.setOnClickListener {
                findNavController().navigate(R.id.action_socialAccountsFragment_to_add_accounts)
            }

            // A swipe runs the same pair of calls as onResume.
            swipeContainer.setOnRefreshListener {
                reloadData()
                checkNewPublisherRequests()
            }
        }

        // Observers are tied to viewLifecycleOwner, so they are removed with the view and added
        // again on the next onCreateView.
        observeViewModel()
        return binding.root
    }

    private fun observeViewModel() {
        with(viewModel) {
            loading.observe(viewLifecycleOwner) { loading -> binding.swipeContainer.isRefreshing = loading }
            getLinks().observe(viewLifecycleOwner) { links -> showSocialLinks(links) }
            getSocialDiscoveryCount().observe(viewLifecycleOwner) { discoveryCount -> adapter?.showDiscoveryCount(discoveryCount) }
            getPublisherRequestCount().observe(viewLifecycleOwner) { requestCount -> adapter?.setRequestCount(requestCount) }
            // The pair's first value is converted to Long and the second to Int before it goes to
            // the adapter; for example, (3, 5) becomes putPublisherCount(3L, 5).
            getPublishersCount().observe(viewLifecycleOwner) { counter -> adapter?.putPublisherCount(counter.first.toLong(), counter.second.toInt()) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance may still
        // live on the back stack.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Each time the fragment resumes, including on return from the navigated screens, it
        // refreshes links, counts and publisher requests.
        reloadData()
        checkNewPublisherRequests()
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered only while started; onStop removes it, so broadcasts sent
        // while stopped are missed.
        registerActionReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterActionReceiver()
    }

    /**
     * Results arrive through the observers set up in observeViewModel rather than as return
     * values. The discovery count is hidden until a new value comes in, and the requests entry is
     * marked active before the counts are fetched.
     */
    override fun reloadData() {
        sendCheckDisconnectedAccounts()
        viewModel.fetchLinks()
        adapter?.hideDiscoveryCount()
        setLoadingState(true)
        viewModel.fetchSocialDiscoveryCount()
        viewModel.fetchPublisherRequestCount()
    }

    override fun setupToolbar() {
        toolbarViewModel.setActionVisible(false)
        toolbarViewModel.setTitle(getString(R.string.main_social_accounts))
        // The hamburger pops the back stack up to and including nav_social_accounts and then
        // finishes the hosting activity.
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.HAMBURGER, {
            logAction("onNavigationClick")
            findNavController().popBackStack(R.id.nav_social_accounts, true)
            requireActivity().finish()
        })
        toolbarViewModel.clearAction()
    }

    override fun onLinkConnect(link: SocialLink?) {
        logAction("openDialogOptionsScreen")
        // The listener is attached right after show, and each dialog callback is routed back into
        // this fragment or its view model.
        val dialog = SocialLinkDialogFragment.newInstance(link)
        dialog.show(requireActivity().supportFragmentManager, "SocialAccountsOptionsDialog")
        dialog.setListener(object : SocialLinkDialogFragment.Listener {
            override fun onOpen(url: String) {
                logAction("onLinkClick")
                IntentUtils.openUrlChooser(requireActivity(), url)
            }

            override fun onReconnect(socialLink: SocialLink) {
                logAction("onClickReconnect")
                // Reconnect reuses the same network dispatch as a row's connect action.
                onLinkAction(socialLink)
            }

            override fun onPartnerStatusChanged(isActive: Boolean) {
                logAction("changePartnerStatus")
                viewModel.changePartnerStatus(isActive)
            }

            override fun onRemoveAccount(socialAccountId: Long, remove: Boolean) {
                logAction("updateAccount")
                viewModel.updateAccount(socialAccountId, remove)
            }
        })
    }

    override fun onLinkAction(link: SocialLink) {
        logAction("onConnectClick")
        val networkCode = link.networkCode
        // The first matching check wins, and with no else branch a network code that matches none
        // of them does nothing.
        when {
            SocialLinkCode.isGoogleMyBusiness(networkCode) -> connectGoogleBusiness()
            SocialLinkCode.isFacebook(networkCode) -> connectFacebook()
            SocialLinkCode.isTwitter(networkCode) -> connectTwitter()
            SocialLinkCode.isLinkedIn(networkCode) -> connectLinkedIn()
            SocialLinkCode.isYoutube(networkCode) -> connectYoutube()
            SocialLinkCode.isInstagram(networkCode) -> openInstagramInstructions()
        }
    }

    override fun onLinkManage(link: SocialLink?) {
        logAction("openAccountDetails")
        // A null link or a network code absent from the map gives an empty list; the result is
        // copied into a new mutable list.
        val socialLinks = viewModel.getLinksMap()[link?.networkCode].orEmpty().toMutableList()
        if (link != null) {
            // The view model is scoped to the activity, so the sublist fragment reached by the
            // navigation below sees this title and these links. A null link neither updates it nor
            // navigates.
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
                .get(SocialAccountsSublistViewModel::class.java)
                .apply {
                    title = link.name
                    updateSocialLinks(socialLinks)
                }
            findNavController().navigate(R.id.action_socialAccountsFragment_to_socialAccountsSublistFragment)
        }
    }

    override fun onRequestsTapped() {
        logAction("onPublisherRequestsClick")
        findNavController().navigate(R.id.action_socialAccountsFragment_to_socialPublisherRequestListFragment)
    }

    override fun onDiscoveryTapped() {
        logAction("onSocialDiscoveryClick")
        // When SocialDiscoveryActivity returns, the launcher's callback calls reloadData.
        discoveryLauncher.launch(Intent(requireContext(), SocialDiscoveryActivity::class.java))
    }

    override fun onFacebookReady() {
        reloadData()
    }

    override fun onGoogleReady() {
        reloadData()
    }

    private fun connectLinkedIn() {
        // The activity-scoped AddAccountViewModel is given the network code before navigation, so
        // the web view destination works with the same instance.
        val viewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(AddAccountViewModel::class.java)
        viewModel.startLogin(SocialLinkCode.LI)
        findNavController().navigate(R.id.action_socialAccountsFragment_to_add_accounts_web_view)
    }

    private fun connectTwitter() {
        val viewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(AddAccountViewModel::class.java)
        viewModel.startLogin(SocialLinkCode.TW)
        findNavController().navigate(R.id.action_socialAccountsFragment_to_add_accounts_web_view)
    }

    private fun openInstagramInstructions() {
        findNavController().navigate(R.id.action_socialAccountsFragment_to_instagram_instructions)
    }

    private fun connectFacebook() {
        // Completion comes back through onFacebookReady, which reloads the data.
        facebookViewModel.initFacebookConnection()
    }

    private fun showSocialLinks(links: List<SocialLink>) {
        adapter?.setItems(links)
        adapter?.refreshIndices()
        // Swipe stays enabled after links are shown; hideLoading clears loading, and the observer
        // in observeViewModel then stops the refresh spinner.
        binding.swipeContainer.isEnabled = true
        showEmptyState(links.isEmpty())
        viewModel.hideLoading()
    }

    private fun showEmptyState(isEmpty: Boolean) {
        // INVISIBLE rather than GONE keeps both views' layout space.
        binding.list.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
        binding.listEmpty.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
    }

    private fun setLoadingState(isLoading: Boolean) {
        // The flag goes straight to setRequestsActive, so true marks the requests entry active.
        adapter?.setRequestsActive(isLoading)
    }

    private fun setPublisherRequestCount(count: Int) {
        adapter?.setRequestCount(count)
        adapter?.setRequestsActive(true)
    }

    private fun registerActionReceiver() {
        val filter = IntentFilter()
        filter.addAction("com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING")
        filter.addAction("com.callebex.socialmedia.ACTION_CHECK_NEW_PUBLISHER_REQUESTS")
        filter.addAction("com.callebex.socialmedia.ACTION_ON_GOT_PUBLISHER_REQUEST_COUNT")
        // LocalBroadcastManager delivers only within this app's process.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(actionReceiver, filter)
    }

    private fun unregisterActionReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(actionReceiver)
    }

    private fun sendCheckDisconnectedAccounts() {
        val intent = Intent("com.callebex.socialmedia.ACTION_CHECK_DISCONNECTED_ACCOUNTS")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    private fun checkNewPublisherRequests() {
        // Requests are marked inactive before the broadcast goes out; a later count broadcast
        // handled by actionReceiver turns them active again.
        setLoadingState(false)
        val intent = Intent("com.callebex.socialmedia.ACTION_CHECK_NEW_PUBLISHER_REQUESTS")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }
}
