/*
 * Shows the social accounts of one network, chosen by viewModel.networkCode, and sends each add,
 * connect, detail and options action to the flow for that network. onCreateView sets up the list,
 * pull-to-refresh and add button, then observes the sublist view model. reloadAccounts fetches all
 * links through the activity-scoped SocialAccountsViewModel. It keeps only this network's links,
 * passes them to the sublist view model and shows them sorted by name. The firstTimeResume flag,
 * set when an add starts, makes the next onResume reload exactly once.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.sublist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SocialAccountsSublistBinding
import app.utils.text.IntentUtils
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails.SocialAccountDetailsViewModel
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.AddAccountViewModel
import com.callebex.socialmedia.refactor.ui.socialaccounts.main.SocialAccountsViewModel
import com.callebex.socialmedia.refactor.ui.socialaccounts.main.SocialLinkDialogFragment
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.SocialLink

class SocialAccountsSublistFragment : HiltSocialAccountsSublistFragment<SocialAccountsSublistViewModel>(
    SocialAccountsSublistViewModel::class.java
), SocialAccountsAdapter.SocialAccountsListener {
    private var _binding: SocialAccountsSublistBinding? = null
    /**
     * Valid only from onCreateView until onDestroyView clears _binding; any use outside that window
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * Replaced by a new instance on every showAccounts call; publisher counts set on an earlier
     * adapter are not copied to the new one.
     */
    private var adapter: SocialAccountsAdapter? = null
    /**
     * Set only by onAddAccountRequested and cleared by the next onResume, so returning from the
     * add flow triggers one reload.
     */
    private var firstTimeResume = false
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { reloadData() }

    private fun startFacebookConnect() {
        facebookViewModel.initFacebookConnection()
    }

    private fun openInstagramInstructions() {
        findNavController().navigate(R.id.action_socialAccountsFragment_to_instagram_instructions)
    }

    private fun startLinkedInConnect() {
        // Activity scope lets this AddAccountViewModel outlive the fragment and be shared with any
        // fragment that requests it from the same activity; startLogin runs before navigate so the
        // login state exists when the destination opens.
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
            .get(AddAccountViewModel::class.java)
            .startLogin(SocialLinkCode.LI)
        findNavController().navigate(R.id.action_socialAccountsFragment_to_add_accounts_web_view)
    }

    private fun startTwitterConnect() {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
            .get(AddAccountViewModel::class.java)
            .startLogin(SocialLinkCode.TW)
        findNavController().navigate(R.id.action_socialAccountsFragment_to_add_accounts_web_view)
    }


    /**
     * The title comes from the sublist view model; the back action pops this fragment off the
     * navigation stack.
     */
    override fun setupToolbar() {
        toolbarViewModel.setTitle(viewModel.title)
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK) {
            logEvent("onNavigationClick")
            findNavController().popBackStack()
        }
        toolbarViewModel.setVisibility(View.VISIBLE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment system attaches the returned root itself.
        _binding = SocialAccountsSublistBinding.inflate(inflater, container, false)

        binding.accountsList.layoutManager = LinearLayoutManager(requireContext())

        binding.refreshLayout.setOnRefreshListener { reloadAccounts() }
        binding.addButton.setOnClickListener { onAddAccountRequested() }

        observeViewModel()
        reloadData()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cleanup when fragment is destroyed
        _binding = null
    }

    private fun observeViewModel() {
        viewModel.getSocialLinks().observe(viewLifecycleOwner) { links ->
            showAccounts(links)
        }
        // Only a true value acts: loading is stopped and the fragment pops itself; false values
        // are ignored.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (!loading) {
                return@observe
            }

            viewModel.stopLoading()
            findNavController().popBackStack()
        }
        viewModel.getPublisherCountsLiveData().observe(viewLifecycleOwner) { counts ->
            for (code in counts.keys) {
                // Keys whose value is null are skipped rather than passed to the adapter.
                val count = counts[code] ?: continue
                // The safe call means counts that arrive before the first showAccounts are
                // dropped.
                adapter?.setPublisherCount(code, count)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload once after returning from the add-account flow
        if (firstTimeResume) {
            firstTimeResume = false
            reloadAccounts()
        }
    }

    override fun onFacebookReady() {
        reloadAccounts()
    }

    override fun onGoogleReady() {
        reloadAccounts()
    }

    override fun reloadData() {}

    private fun onAddAccountRequested() {
        firstTimeResume = true
        // This local shadows the property; inside the when, this.viewModel is the sublist view
        // model and viewModel is the activity-scoped AddAccountViewModel.
        val viewModel =
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(
                AddAccountViewModel::class.java
            )
        when (this.viewModel.networkCode) {
            SocialLinkCode.GMB -> {
                viewModel.startLogin(SocialLinkCode.GMB)
                connectGoogleBusiness()
            }
            // Facebook and Instagram do not call startLogin; any code not listed clears the add
            // state and opens the generic add screen.
            SocialLinkCode.FB -> {
                facebookViewModel.initFacebookConnection()
            }

            SocialLinkCode.TW -> {
                viewModel.startLogin(SocialLinkCode.TW)
                findNavController().navigate(R.id.action_socialAccountsSublistFragment_to_add_accounts_web_view)
            }

            SocialLinkCode.LI -> {
                viewModel.startLogin(SocialLinkCode.LI)
                findNavController().navigate(R.id.action_socialAccountsSublistFragment_to_add_accounts_web_view)
            }
            SocialLinkCode.YT -> {
                viewModel.startLogin(SocialLinkCode.YT)
                connectYoutube()
            }
            SocialLinkCode.IG -> {
                findNavController().navigate(R.id.action_socialAccountsSublistFragment_to_instagram_instructions)
            }
            else -> {
                viewModel.resetState()
                findNavController().navigate(R.id.action_socialAccountsSublistFragment_to_add_other_account)
            }
        }
    }

    /**
     * Uses the activity-scoped SocialAccountsViewModel. removeObservers drops every observer this
     * view lifecycle registered on each LiveData, so repeated refreshes do not stack duplicate
     * observers.
     */
    private fun reloadAccounts() {
        val viewModel =
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(
                SocialAccountsViewModel::class.java
            )
        // The pull-to-refresh control is disabled while loading is true.
        viewModel.loading.removeObservers(viewLifecycleOwner)
        viewModel.getLinks().removeObservers(viewLifecycleOwner)
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.refreshLayout.isEnabled = !loading
            binding.refreshLayout.isRefreshing = loading
        }
        viewModel.getLinks().observe(viewLifecycleOwner) { socialLinks ->
            if (socialLinks.isEmpty()) {
                return@observe
            }
            // Takes this network's entry from the links map; if the map has no entry for
            // networkCode, nothing is updated.
            val networkLinks = viewModel.getLinksMap()[this.viewModel.networkCode]?.toList() ?: return@observe
            // The sublist view model receives the unsorted copy; only the displayed list is
            // sorted.
            this.viewModel.updateSocialLinks(networkLinks)
            // Plain String comparison is case-sensitive: names "b", "A", "a" are shown as "A",
            // "a", "b".
            val sortedLinks = networkLinks.sortedWith { first, second ->
                compareValues(
                    first.name,
                    second.name
                )
            }
            showAccounts(sortedLinks)
        }
        // Observers are registered first, so the fetch result reaches them.
        viewModel.fetchLinks()
    }

    private fun showAccounts(links: List<SocialLink>) {
        // Each call builds a fresh adapter and assigns it to the RecyclerView, replacing the old
        // one.
        adapter =
            SocialAccountsAdapter(requireContext(), this).apply { setItems(links) }
        adapter?.refreshStatusPositions()

        binding.accountsList.adapter = adapter

        // An empty list leaves the visibility as it was; this method never hides the list.
        if (links.isNotEmpty()) {
            binding.accountsList.visibility = View.VISIBLE
        }
    }

    override fun onConnectRequested(socialLink: SocialLink) {
        logEvent("onConnectClick")
        val code = socialLink.networkCode
        // The checks are tried in order and the first match wins; a code that matches none does
        // nothing. Here Google Business and YouTube connect without calling startLogin, and
        // LinkedIn and Twitter use the socialAccountsFragment navigation actions.
        when {
            SocialLinkCode.isGoogleMyBusiness(code) -> {
                connectGoogleBusiness()
            }
            SocialLinkCode.isFacebook(code) -> {
                startFacebookConnect()
            }
            SocialLinkCode.isTwitter(code) -> {
                startTwitterConnect()
            }
            SocialLinkCode.isLinkedIn(code) -> {
                startLinkedInConnect()
            }
            SocialLinkCode.isYoutube(code) -> {
                connectYoutube()
            }
            SocialLinkCode.isInstagram(code) -> {
                openInstagramInstructions()
            }
        }
    }

    override fun onDisconnectRequested(socialLink: SocialLink?) {
        // The event is logged before the null check, so a null link is still logged but opens
        // nothing.
        logEvent("openAccountDetails")
        if (socialLink == null) return
        val viewModel =
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(
                SocialAccountDetailsViewModel::class.java
            )
        // The link is stored in the activity-scoped details view model before navigating, so it is
        // set by the time the details screen opens.
        viewModel.selectedLink = socialLink
        findNavController().navigate(R.id.action_socialAccountsSublistFragment_to_socialAccountDetailsFragment)
    }

    override fun onRemoveRequested(socialLink: SocialLink?) {
        logEvent("openDialogOptionsScreen")
        val dialog = SocialLinkDialogFragment.newInstance(socialLink)
        // The dialog is shown through the activity's fragment manager under this tag; the listener
        // is attached right after show.
        dialog.show(requireActivity().supportFragmentManager, "SocialAccountsOptionsDialog")
        dialog.setListener(object : SocialLinkDialogFragment.Listener {
            override fun onOpen(url: String) {
                logEvent("onLinkClick")
                IntentUtils.openUrlChooser(requireContext(), url)
            }

            override fun onReconnect(test_enable_account: SocialLink) {
            }

            override fun onRemoveAccount(accountId: Long, enabled: Boolean) {
                logEvent("updateAccount")
                // Forwards the id and enabled flag unchanged to the sublist view model.
                viewModel.updateAccount(accountId, enabled)
            }

            override fun onPartnerStatusChanged(enabled: Boolean) {
                logEvent("changePartnerStatus")
                viewModel.changePartnerStatus(enabled)
            }
        })
    }
}
