/*
 * Shows one connected social account and the publishers who can post through it, and lets the user
 * add or revoke publishers or manage the link itself. When the view is built, the link's name,
 * avatar and network icon are read from viewModel.selectedLink, the observers are registered and a
 * load starts. Each companyUsers emission then rebuilds the list and switches between the list
 * area and the empty area. Activity-scoped view models carry data to the next screen before each
 * navigation, and successful changes set the host activity's result to RESULT_OK.
 */
package com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.utils.text.IntentUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany.SelectCompanyViewModel
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.AddAccountViewModel
import com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher.AddPublisherViewModel
import com.callebex.socialmedia.refactor.ui.socialaccounts.main.SocialLinkDialogFragment
import com.callebex.socialmedia.refactor.ui.socialaccounts.sublist.SocialAccountsSublistViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.PostsPublishersCompany
import com.callebex.socialmedia.server.response.PostsPublishersCompanyUser
import com.callebex.socialmedia.server.response.SocialLink
import app.ui.binding.SocialAccountDetailsFragmentBinding

/**
 * Implements PublisherUserAdapter.Listener so that taps on publisher rows reach onUserClicked.
 */
class SocialAccountDetailsFragment: SocialAccountDetailsFragmentBase<SocialAccountDetailsViewModel>(SocialAccountDetailsViewModel::class.java),
    PublisherUserAdapter.Listener {
    private var _binding: SocialAccountDetailsFragmentBinding? = null
    /**
     * Throws if used while `_binding` is null, so it is only usable after `onCreateView` has
     * inflated the layout and before `onDestroyView` clears it.
     */
    private val binding get() = _binding!!

    /**
     * A new adapter replaces this one on every companyUsers emission, so it only holds the list
     * that was shown last.
     */
    private var publisherAdapter: PublisherUserAdapter? = null

    /**
     * Scoped to the activity, so any fragment in the same activity that asks for this class gets
     * the same instance and sees the count refresh. The lazy delegate waits for first use because
     * requireActivity only works once the fragment is attached.
     */
    private val sublistViewModel: SocialAccountsSublistViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
            .get(SocialAccountsSublistViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, before onCreateView reads
        // viewModel.selectedLink and viewModel.companies.
        viewModel.initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = SocialAccountDetailsFragmentBinding.inflate(inflater, container, false)

        binding.listScreen.list.layoutManager = LinearLayoutManager(requireContext())
        binding.listScreen.list.visibility = View.VISIBLE
        binding.header.headerTitle.setText(R.string.social_account_publishers)
        // This add button stays disabled, and adding goes through
        // socialAccountDetailsAddPublisherBtn instead.
        binding.listScreen.addButton.isEnabled = false

        binding.socialAccountDetailsSwipeContainer.setOnRefreshListener { reloadData() }
        // The name is set to null when there is no selected link.
        binding.socialAccountDetailsNameTxt.text = viewModel.selectedLink?.name

        // A null or empty picture URL falls back to the ic_account drawable, so Glide gets either
        // a URL string or a resource id, both cropped to a circle.
        viewModel.selectedLink?.let { link ->
            val profilePicture = if (!TextUtils.isEmpty(link.profilePictureUrl)) {
                link.profilePictureUrl
            } else {
                R.drawable.ic_account
            }

            Glide.with(requireActivity())
                .load(profilePicture)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.socialAccountDetailsAvatar)

            binding.socialAccountDetailsSocialType.setImageResource(
                link.networkCode.getSocialIcon(link)
            )
        }

        binding.socialAccountDetailsAddPublisherBtn.setOnClickListener { onAddPublisherClick() }

        // The observers are registered before the first load starts, so the loading flag and the
        // results reach the view through them.
        observeViewModel()

        reloadData()

        return binding.root
    }

    override fun setupToolbar() {
        // Falls back to an empty title when no link is selected.
        toolbarViewModel.setTitle(viewModel.selectedLink?.name ?: "")
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK) {
            logScreenMessage("onNavigationClick")
            findNavController().navigateUp()
        }
        // The menu action does nothing while selectedLink is null.
        toolbarViewModel.setAction(ToolBarConstants.Action.MENU_DOTS) {
            viewModel.selectedLink?.let {
                showLinkOptions(it)
            }
        }
    }

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * created, which registerForActivityResult requires. A RESULT_OK from the launched activity is
     * passed on as this activity's result.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requireActivity().setResult(Activity.RESULT_OK)
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view is no longer held; after this, the binding
        // getter throws until onCreateView runs again.
        _binding = null
    }

    override fun onFacebookReady() {
        viewModel.initialize()
        findNavController().navigateUp()
    }

    override fun onGoogleReady() {
        findNavController().popBackStack()
    }

    private fun onAddPublisherClick() {
        logScreenMessage("onAddPublisherClick")
        // With exactly one company, the add-publisher screen opens directly for that company. With
        // more, the company picker opens. With none, nothing opens.
        val size = viewModel.companies.size
        viewModel.selectedLink?.let { selectedLink ->
            if (size == 1) {
                // The nullable cast and the tpoId check mean that a missing company or tpoId opens
                // nothing, even with exactly one company.
                val company =
                    viewModel.companies[0] as PostsPublishersCompany?
                company?.tpoId?.let { tpoId ->
                    openAddPublisher(selectedLink.linkId, tpoId)
                }
            } else if (size > 1) {
                openSelectCompany(selectedLink.linkId, viewModel.companies)

            }
        }
    }


    private fun showLinkOptions(link: SocialLink) {
        val dialog = SocialLinkDialogFragment.newInstance(link)
        dialog.show(requireActivity().supportFragmentManager, "SocialAccountsOptionsDialog")

        dialog.setListener(object : SocialLinkDialogFragment.Listener {
            override fun onReconnect(socialLink: SocialLink) {
                val networkCode = socialLink.networkCode
                // This local viewModel shadows the fragment's only inside onReconnect;
                // onRemoveAccount and onPartnerStatusChanged still use the fragment's viewModel.
                val viewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
                    .get(AddAccountViewModel::class.java)

                // The checks run in order and the first match wins; any network matching none of
                // them uses the generic web login.
                when {
                    SocialLinkCode.isGoogleMyBusiness(networkCode) -> connectGoogleBusiness()
                    SocialLinkCode.isFacebook(networkCode) -> facebookViewModel.initFacebookConnection()
                    SocialLinkCode.isInstagram(networkCode) -> findNavController().navigate(
                        R.id.action_socialAccountDetailsFragment_to_instagram_instructions
                    )
                    SocialLinkCode.isYoutube(networkCode) -> connectYoutube()
                    else -> {
                        // The login starts on the activity-scoped AddAccountViewModel before
                        // navigating, so the web view destination can get that same instance.
                        viewModel.startLogin(socialLink.networkCode)
                        findNavController().navigate(
                            R.id.action_socialAccountDetailsFragment_to_add_accounts_web_view
                        )
                    }
                }
            }

            override fun onOpen(link: String) {
                IntentUtils.openUrlChooser(requireContext(), link)
            }

            override fun onRemoveAccount(id: Long, confirmed: Boolean) {
                viewModel.removeAccount(id, confirmed)
            }

            override fun onPartnerStatusChanged(enabled: Boolean) {
                viewModel.changePartnerStatus(enabled)
            }
        })
    }

    private fun observeViewModel() {
        // The loading flag directly drives the swipe-to-refresh spinner.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.socialAccountDetailsSwipeContainer.isRefreshing = isLoading
        }

        // Each new publisher list also asks the sublist view model to refresh its publisher count
        // for this link.
        viewModel.companyUsers.observe(viewLifecycleOwner) { publishers ->
            refreshSublist()
            showPublishers(publishers)
        }

        // A true value only marks the activity result as RESULT_OK and does not reload the list.
        viewModel.accountUpdated.observe(viewLifecycleOwner) { removed ->
            if (removed) setActivityOk()
        }

        viewModel.partnerStatusChanged.observe(viewLifecycleOwner) { added ->
            if (added) setActivityOk()
        }

        // A true value triggers reloadAfterChange, which shows the progress state, reloads, and
        // refreshes the sublist count.
        viewModel.userRemoved.observe(viewLifecycleOwner) { saved ->
            if (saved) reloadAfterChange()
        }
    }

    private fun setActivityOk() {
        requireActivity().setResult(Activity.RESULT_OK)
    }

    private fun showPublishers(list: List<PostsPublishersCompanyUser>) {
        publisherAdapter = PublisherUserAdapter(requireContext(), this)
        binding.listScreen.list.adapter = publisherAdapter
        publisherAdapter?.setItems(list)
        binding.socialAccountDetailsAddPublisherBtn.visibility = View.VISIBLE

        // For example, 3 publishers shows the plural string with 3, 1 shows the singular string,
        // and 0 hides the count.
        if (list.isNotEmpty()) {
            binding.socialAccountDetailsPublishersCount.visibility = View.VISIBLE
            if (list.size > 1) {
                binding.socialAccountDetailsPublishersCount.text = getString(R.string.social_accounts_d_publishers, list.size)
            } else {
                binding.socialAccountDetailsPublishersCount.text = getString(R.string.social_accounts_d_publisher, list.size)
            }
        } else {
            binding.socialAccountDetailsPublishersCount.visibility = View.GONE
        }

        updateVisibility(list.isEmpty())
        // Clears the loading flag once the list is in place, which also stops the swipe spinner
        // through the loading observer.
        viewModel.hideLoading()
    }

    private fun updateVisibility(empty: Boolean) {
        // The hidden area is made INVISIBLE rather than GONE, so it keeps its layout space while
        // the other area shows; only the progress view is removed from layout.
        binding.socialAccountDetailsListArea.visibility = if (empty) View.INVISIBLE else View.VISIBLE
        binding.socialAccountDetailsNotItemsArea.visibility = if (empty) View.VISIBLE else View.INVISIBLE
        binding.socialAccountDetailsProgress.visibility = View.GONE
    }

    override fun reloadData() {
        viewModel.loadData()
    }

    /**
     * Hides both the list area and the empty area until the next showPublishers call restores one
     * of them through updateVisibility.
     */
    private fun showLoadingState() {
        binding.socialAccountDetailsProgress.visibility = View.VISIBLE
        binding.socialAccountDetailsNotItemsArea.visibility = View.GONE
        binding.socialAccountDetailsListArea.visibility = View.GONE
    }

    private fun reloadAfterChange() {
        showLoadingState()
        reloadData()
        // The count is refreshed now and again when the reloaded list arrives through the
        // companyUsers observer.
        refreshSublist()
    }

    private fun refreshSublist() {
        // Without a selected link, 0L is passed as the link id.
        val linkId = viewModel.selectedLink?.linkId ?: 0L
        sublistViewModel.getPublishersCount(linkId)
    }

    private fun openSelectCompany(linkId: Long, companies: List<PostsPublishersCompany>) {
        val sharedViewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
            .get(SelectCompanyViewModel::class.java)
        // The link id, not a company id, is what gets stored in selectedCompanyId.
        sharedViewModel.selectedCompanyId = linkId
        sharedViewModel.companies = companies
        findNavController().navigate(R.id.action_socialAccountDetailsFragment_to_selectCompanyFragment)
    }

    private fun openAddPublisher(linkId: Long, tpoId: Long) {
        // The activity-scoped AddPublisherViewModel is initialized before navigating, so the
        // add-publisher screen can read the link and tpoId from the same instance.
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
            .get(AddPublisherViewModel::class.java)
            .initialize(linkId, tpoId)
        findNavController().navigate(R.id.action_socialAccountDetailsFragment_to_addPublisherFragment)
    }

    override fun onUserClicked(linkId: Long, fullName: String) {
        logScreenMessage("OnItemClick")
        // The dialog gets this screen's analyticsManager, and the id that its revoke callback
        // returns is passed on to viewModel.revokePublisher.
        val dialog = RevokeAccessDialog.newInstance(linkId, fullName)
        dialog.analyticsManager = analyticsManager
        dialog.show(requireActivity().supportFragmentManager, "RevokePublisherDialog")

        dialog.setListener(object : RevokeAccessDialog.RevokeListener {
            override fun onRevoke(linkId: Long) {
                viewModel.revokePublisher(linkId)
            }
        })
    }
}
