/*
 * Shows already posted items under a back-arrow toolbar, fetching them with PostType.POSTED on
 * reloadData and on swipe-to-refresh. Tapping a post records its position, loads the post's id and
 * social links into the activity-scoped PostDetailsViewModel in read-only mode, and navigates to
 * the post details destination.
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
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.enums.PostType
import com.callebex.socialmedia.server.response.PostResponse
import com.callebex.socialmedia.server.response.SocialLink

class PostListPostedFragment : PostListPostedFragmentBase() {

    /**
     * Activity-scoped, so fragments of the same activity share this one PostDetailsViewModel.
     * Lazy, so requireActivity is only called on first access.
     */
    private val detailsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        ).get(PostDetailsViewModel::class.java)
    }

    /**
     * Same fetch as reloadData, kept as a no-argument function for use as a refresh-listener
     * method reference.
     */
    private fun refreshPosted() {
        viewModel.fetchPosts(PostType.POSTED)
    }

    private fun navigateBack(view: View) {
        trackEvent("onNavigationClick")
        // Pops the current destination off the navigation back stack.
        findNavController().popBackStack()
    }

    override fun reloadData() {
        viewModel.fetchPosts(PostType.POSTED)
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.publisher_posted))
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
        // super runs before binding is touched, and binding.root is returned in place of super's
        // result.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.swipeContainer.setOnRefreshListener(::refreshPosted)
        return binding.root
    }

    override fun onPostClicked(
        post: PostResponse,
        socialLinksForThisPost: List<SocialLink>,
        position: Int
    ) {
        // Records the tapped position in currentPage before navigating away.
        viewModel.currentPage = position

        trackEvent("onPostClick")
        // Must run before navigate so the details screen finds the post already loaded. readOnly =
        // true here, unlike the pending list, which passes false with pendingApproval = true.
        detailsViewModel.loadWithLinks(post.id, socialLinksForThisPost, linksPreset = false, pendingApproval = false, readOnly = true)

        findNavController().navigate(R.id.global_action_goto_post_details)
    }
}
