/*
 * Lets the user choose per-link privacy for a post being written. It uses PostEntryViewModel,
 * which supplies link and settings pairs, loading state and whether the settings differ from a
 * saved baseline. Each delivered list builds a new PrivacyAdapter, whose view holders edit the
 * LinkSettings objects in place. Every edit asks the view model to compare against the baseline,
 * which toggles the toolbar save action. Save hands the adapter's current settings to the view
 * model and navigates up.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentPostPrivacyBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.request.LinkSettings
import com.callebex.socialmedia.server.response.SocialLink
import kotlin.Pair

class PostPrivacyFragment: PostPrivacyFragmentBase<PostEntryViewModel>(
    PostEntryViewModel::class.java) {
    /**
     * This is replaced with a fresh adapter each time a non-empty list arrives, so listeners
     * always point at the current instance.
     */
    private var privacyAdapter: PrivacyAdapter? = null
    private var _binding: FragmentPostPrivacyBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Accessing it outside that window
     * throws from checkNotNull.
     */
    private val binding get() = checkNotNull(_binding)

    @Suppress("unused")
    private fun onSwipeRefresh() {
        reloadPrivacy()
    }

    @Suppress("unused")
    private fun onRefreshingChanged(refreshing: Boolean) {
        binding.screenListLayout.swipeContainer.isRefreshing = refreshing
    }

    @Suppress("unused")
    private fun reloadPrivacy() {
        viewModel.setLinksForPrivacy()
    }

    @Suppress("unused")
    private fun onLinksChanged(links: List<Pair<SocialLink, LinkSettings>>) {
        showLinks(links)
    }

    @Suppress("unused")
    private fun onSaveEnabledChanged(saveEnabled: Boolean) {
        toolbarViewModel.setActionVisible(saveEnabled)
    }

    @Suppress("unused")
    private fun saveSelection() {
        trackEvent("onSaveClick")
        // If no list was ever shown, there is no adapter and an empty list is saved.
        viewModel.setPrivacySettings(privacyAdapter?.selectedLinkSettings() ?: emptyList())
        findNavController().navigateUp()
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {onRefreshingChanged(it)}
        viewModel.linkPrivacyPairs.observe(viewLifecycleOwner) {onLinksChanged(it.orEmpty())}
        viewModel.linkSettingsChangedLive.observe(viewLifecycleOwner) {onSaveEnabledChanged(it)}
        // The reload is requested after the observers are registered, so its results reach
        // onLinksChanged and onRefreshingChanged.
        reloadPrivacy()
    }

    private fun showLinks(links: List<Pair<SocialLink, LinkSettings>>) {

        // An empty list changes nothing. The list stays hidden and the empty view stays visible,
        // as set in onCreateView.
        if (links.isNotEmpty()) {
            val listener = object : PrivacyAdapter.OnItemClickListener {
                override fun onItemClick() {
                    // These are the live LinkSettings objects the view holders just changed, so
                    // the comparison sees the click.
                    val linkSettings = privacyAdapter?.selectedLinkSettings()
                    viewModel.checkLinkSettingsChanged(linkSettings ?: emptyList())
                }
            }
            privacyAdapter = PrivacyAdapter(requireContext(), listener)
            binding.screenListLayout.list.adapter = privacyAdapter
            privacyAdapter?.setItems(links)
            binding.screenListLayout.list.visibility = View.VISIBLE
            binding.screenListLayout.listEmpty.visibility = View.GONE
            // The first non-empty load records a baseline. Copies are needed because the holders
            // mutate the adapter's LinkSettings in place, and a baseline sharing those objects
            // would change with every click and never differ.
            if (viewModel.linkSettings.isEmpty()) {
                privacyAdapter?.let {
                    val selectedSettings = it.selectedLinkSettings()
                    if (selectedSettings.isNotEmpty()) {
                        val setList = mutableListOf<LinkSettings>()
                        for (setting in selectedSettings) {
                            setList.add(
                                LinkSettings(
                                    setting.linkId,
                                    setting.facebookVisibility,
                                    setting.linkedInVisibility,
                                )
                            )
                        }
                        viewModel.linkSettings = setList
                    }
                }
            }
            // This sets the initial save-enabled state. Right after the baseline is taken, the
            // settings should match it.
            viewModel.checkLinkSettingsChanged(privacyAdapter?.selectedLinkSettings() ?: emptyList())
        }
    }

    override fun reloadData() {
        reloadPrivacy()
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(getString(R.string.privacy))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.CLOSE) { navView: View? -> findNavController().navigateUp() }
        toolbarViewModel.setAction(ToolBarConstants.Action.TEXT_SAVE) { navView: View? -> saveSelection() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPostPrivacyBinding.inflate(inflater, container, false)
        // The list stays hidden until showLinks receives at least one link.
        binding.screenListLayout.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            visibility = View.GONE
        }
        binding.screenListLayout.listEmpty.visibility = View.VISIBLE
        binding.screenListLayout.swipeContainer.setOnRefreshListener { onSwipeRefresh() }
        observeViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
