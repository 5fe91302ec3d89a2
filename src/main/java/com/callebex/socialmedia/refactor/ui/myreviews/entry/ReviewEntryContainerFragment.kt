/*
 * Hosts a two-page pager for writing a review, with the pages switched through the view model
 * instead of directly. The preview and edit buttons set the publishable flag, and its observer
 * restyles both buttons and moves the pager. The toolbar post action calls submitReview. When a
 * post response arrives, it is cleared, handed to the activity-scoped PostEntryViewModel as a
 * REVIEW, and the screen navigates to post entry. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.entry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.binding.FragmentReviewEntryContainerBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryType
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants

class ReviewEntryContainerFragment: ReviewEntryContainerHiltFragment<ReviewEntryViewModel>(ReviewEntryViewModel::class.java) {

    private var binding: FragmentReviewEntryContainerBinding? = null
    /**
     * Throws IllegalStateException when read outside the view's lifetime, for example from a
     * callback that runs after onDestroyView.
     */
    private val b: FragmentReviewEntryContainerBinding
        get() = checkNotNull(binding)

    /**
     * Overrides the base hook without doing any work.
     */
    override fun reloadData() {}

    override fun setupToolbar() {
        toolbarViewModel().setTitle(resources.getString(R.string.toolbar_title_editor))

        toolbarViewModel().setNavigation(ToolBarConstants.Navigation.BACK) {
            logEvent("onNavigationClick")
            findNavController().navigateUp()
        }

        // The loading observer below hides this action while loading is true, so it cannot be
        // tapped again during a submit.
        toolbarViewModel().setAction(ToolBarConstants.Action.TEXT_POST) {
            logEvent("onPostClick")
            viewModel().submitReview()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReviewEntryContainerBinding.inflate(inflater, container, false)

        // Position 0 gives ReviewEntryStepFragment, and any other position, here only 1, gives
        // ReviewEntryItemFragment.
        b.contentPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> ReviewEntryStepFragment()
                    else -> ReviewEntryItemFragment()
                }
            }
        }

        b.previewButton.setOnClickListener {
            viewModel().setPublishable(true)
        }

        b.editButton.setOnClickListener {
            viewModel().setPublishable(false)
        }

        viewModel().publishableLiveData.observe(viewLifecycleOwner) {
            updateToggleButtons(it)
            // A true value selects page 0 and false selects page 1, so preview shows the step page
            // and edit shows the item page.
            b.contentPager.setCurrentItem(if (it) 0 else 1)
        }

        // While loading, the progress bar is shown and the toolbar action is hidden
        viewModel().loading.observe(viewLifecycleOwner) {
            if (it) {
                b.progressBar.visibility = View.VISIBLE
                toolbarViewModel().setActionVisible(false)
            } else {
                b.progressBar.visibility = View.GONE
                toolbarViewModel().setActionVisible(true)
            }
        }

        viewModel().postResponseLiveData.observe(viewLifecycleOwner) { postResponse ->
            if (postResponse == null) return@observe
            viewModel().clearPostResponse()

            // Scoping to the activity makes the post entry destination receive the same
            // PostEntryViewModel instance that is initialized here.
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
                .get(PostEntryViewModel::class.java)
                .init(PostEntryType.REVIEW, postResponse)

            findNavController().navigate(R.id.global_action_goto_post_entry)
        }

        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here and any later access
        // through b throws.
        binding = null
    }

    companion object {
    }

    /**
     * When true, preview gets white text and the active left background while edit gets accent
     * text and the plain right background; false swaps them.
     */
    private fun updateToggleButtons(isPreviewActive: Boolean) {
        val activeText = resources.getColor(android.R.color.white, null)
        val inactiveText = resources.getColor(R.color.accent, null)

        b.previewButton.setTextColor(if (isPreviewActive) activeText else inactiveText)
        b.previewButton.setBackgroundResource(if (isPreviewActive) R.drawable.finding_left_button_active else R.drawable.finding_left_button)

        b.editButton.setTextColor(if (isPreviewActive) inactiveText else activeText)
        b.editButton.setBackgroundResource(if (isPreviewActive) R.drawable.finding_right_button else R.drawable.finding_right_button_active)
    }
}
