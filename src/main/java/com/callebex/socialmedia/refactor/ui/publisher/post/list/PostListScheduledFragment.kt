/*
 * Shows scheduled posts under a back-arrow toolbar, fetching them with PostType.SCHEDULED on
 * reloadData and on swipe-to-refresh. It holds two activity-scoped view models, and a tap picks
 * one of them from the post's enrolledCampaignPost flag. A campaign post is loaded into
 * PostDetailsViewModel and opens post details; any other post goes to PostEntryViewModel as a
 * SCHEDULED entry and opens the entry destination.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.post.details.PostDetailsViewModel
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryType
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.enums.PostType
import com.callebex.socialmedia.server.response.PostResponse
import com.callebex.socialmedia.server.response.SocialLink

class PostListScheduledFragment : PostListScheduledFragmentBase() {

    /**
     * Activity-scoped and lazy; it is only used when the tapped post is not a campaign post.
     */
    private val entryViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        ).get(PostEntryViewModel::class.java)
    }

    /**
     * Activity-scoped and lazy; it is only used when the tapped post is a campaign post.
     */
    private val detailsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        ).get(PostDetailsViewModel::class.java)
    }

    /**
     * Same fetch as reloadData, as a no-argument function so it can serve as the refresh
     * listener's method reference.
     */
    private fun refreshScheduled() {
        viewModel.fetchPosts(PostType.SCHEDULED)
    }

    private fun navigateBack(view: View) {
        trackEvent("onNavigationClick")
        // Pops the current destination off the back stack.
        findNavController().popBackStack()
    }
    
    override fun reloadData() {
        viewModel.fetchPosts(PostType.SCHEDULED)
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.publisher_scheduled))
        toolbarViewModel.setNavigation(
            ToolBarConstants.Navigation.BACK
        ) { navigateBack(it) }
        toolbarViewModel.clearAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // super runs before binding is used. The view returned is binding.root rather than super's
        // return value.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.swipeContainer.setOnRefreshListener(::refreshScheduled)
        return binding.root
    }

    override fun onPostClicked(
        post: PostResponse,
        socialLinksForThisPost: List<SocialLink>,
        position: Int
    ) {
        // Stores the tapped position in currentPage whichever destination follows.
        viewModel.currentPage = position

        trackEvent("onPostClick")

        // Campaign posts open read-only details; other scheduled posts open the editor
        val nextDestination =
            if (post.enrolledCampaignPost) {
                // Here linksPreset = true, unlike the pending and posted lists. readOnly is false,
                // despite the comment above calling this path read-only.
                detailsViewModel.loadWithLinks(post.id, socialLinksForThisPost, linksPreset = true, pendingApproval = false, readOnly = false)
                R.id.global_action_goto_post_details
            } else {
                // Loads the post for editing before navigate is called, so the entry destination
                // opens with it in place.
                entryViewModel.init(PostEntryType.SCHEDULED, post)
                R.id.global_action_goto_post_entry
            }

        // Whichever branch ran, its view model was filled before this single navigate call.
        findNavController().navigate(nextDestination)
    }
}
