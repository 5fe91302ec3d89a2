/*
 * Shows posts awaiting approval under a back-arrow toolbar, fetching them with
 * PostType.PENDING_APPROVAL on reloadData and on swipe-to-refresh. Tapping a post records its
 * position, loads that post's id and social links into the activity-scoped PostDetailsViewModel,
 * flagged as pending approval and editable, and then navigates to the post details destination.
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

class PostListPendingFragment : PostListPendingFragmentBase() {

    /**
     * Scoped to the activity, so every fragment in that activity asking for PostDetailsViewModel
     * gets this same instance. Lazy, so requireActivity is only called on first use.
     */
    private val detailsViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        ).get(PostDetailsViewModel::class.java)
    }

    /**
     * Same fetch as reloadData, written as a no-argument function so the refresh listener can take
     * it as a method reference.
     */
    private fun refreshPending() {
        viewModel.fetchPosts(PostType.PENDING_APPROVAL)
    }

    private fun navigateBack(view: View) {
        trackEvent("onNavigationClick")
        // Removes the current destination from the back stack.
        findNavController().popBackStack()
    }
    
    override fun reloadData() {
        viewModel.fetchPosts(PostType.PENDING_APPROVAL)
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.publisher_pending_approval))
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
        // super runs before binding is used. The view returned is binding.root, not super's return
        // value.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.swipeContainer.setOnRefreshListener(::refreshPending)
        return binding.root
    }

    override fun onPostClicked(
        post: PostResponse,
        socialLinksForThisPost: List<SocialLink>,
        position: Int
    ) {
        // Keeps the tapped row's position in currentPage before this screen is left.
        viewModel.currentPage = position

        trackEvent("onPostClick")
        // Called before navigate so the details view model is loaded when its destination opens.
        // Only this list passes pendingApproval = true; links are not preset and the post is not
        // read-only.
        detailsViewModel.loadWithLinks(post.id, socialLinksForThisPost, linksPreset = false, pendingApproval = true, readOnly = false)

        findNavController().navigate(R.id.global_action_goto_post_details)
    }
}
