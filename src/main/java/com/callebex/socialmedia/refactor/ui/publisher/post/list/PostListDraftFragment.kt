/*
 * Shows the draft posts under a back-arrow toolbar, fetching them with PostType.DRAFT both on
 * reloadData and on swipe-to-refresh. Tapping a post records its position, hands the post to the
 * activity-scoped PostEntryViewModel as a DRAFT entry, and then navigates to the post entry
 * destination.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryType
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.enums.PostType
import com.callebex.socialmedia.server.response.PostResponse
import com.callebex.socialmedia.server.response.SocialLink

class PostListDraftFragment : PostListDraftFragmentBase() {

    /**
     * Scoped to the activity, so every fragment in that activity asking for PostEntryViewModel
     * gets this same instance. Lazy, so requireActivity runs on first use, not at construction.
     */
    private val entryViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        ).get(PostEntryViewModel::class.java)
    }

    /**
     * Does the same fetch as reloadData. It is a no-argument function so it can be passed as a
     * method reference to the refresh listener.
     */
    private fun refreshDrafts() {
        viewModel.fetchPosts(PostType.DRAFT)
    }

    private fun navigateBack(view: View) {
        trackEvent("onNavigationClick")
        // Removes the current destination from the navigation back stack, returning to the
        // previous screen.
        findNavController().popBackStack()
    }
    
    override fun reloadData() {
        viewModel.fetchPosts(PostType.DRAFT)
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.publisher_drafts))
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
        // super runs before binding is touched. The view handed back is binding.root, not super's
        // return value.
        super.onCreateView(inflater, container, savedInstanceState)
        binding.swipeContainer.setOnRefreshListener(::refreshDrafts)
        return binding.root
    }

    override fun onPostClicked(
        post: PostResponse,
        socialLinksForThisPost: List<SocialLink>,
        position: Int
    ) {
        // Stores the tapped row's position in currentPage before leaving this screen.
        viewModel.currentPage = position

        trackEvent("onPostClick")
        // Runs before navigate, so the shared entry view model already holds the post when the
        // entry destination opens.
        entryViewModel.init(PostEntryType.DRAFT, post)

        findNavController().navigate(R.id.global_action_goto_post_entry)
    }
}
