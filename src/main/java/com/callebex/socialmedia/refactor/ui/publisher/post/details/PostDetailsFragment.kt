/*
 * Shows one publisher post as a list built from PostDetailsViewModel state, with pull-to-refresh.
 * It reacts to the adapter's callbacks: approval decisions go to the view model, and attachment
 * taps either open YouTube or fill AttachmentViewModel and navigate to the attachment screen.
 * After an approval succeeds, it reloads the post list and pending approvals through
 * activity-scoped view models and navigates up. The toolbar action is set for each state.
 * AttachmentViewModel and PostEntryViewModel come from the activity's store, so other fragments of
 * the same activity that request them share the data set here.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.details

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.notification.NotificationActivity
import com.callebex.socialmedia.refactor.ui.publisher.PublisherViewModel
import com.callebex.socialmedia.refactor.ui.publisher.post.attachment.AttachmentViewModel
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryType
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.PostEntryViewModel
import com.callebex.socialmedia.refactor.ui.publisher.post.list.PostListViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.enums.AttachmentTypeEnum
import com.callebex.socialmedia.server.request.PendingApprovalPostBody
import com.callebex.socialmedia.server.response.Comment
import app.ui.binding.PostDetailsFragmentBinding
import app.datetime.HoursFormatter
import app.links.YouTubeLauncher
import javax.inject.Inject

class PostDetailsFragment : BasePostDetailsFragment<PostDetailsViewModel>(PostDetailsViewModel::class.java),
    PostDetailsAdapter.PostActionListener {

    @Inject
    lateinit var dateHelper: HoursFormatter

    /**
     * Lazy because requireActivity only works once the fragment is attached. The first access
     * happens in click handlers.
     */
    private val attachmentViewModel: AttachmentViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[AttachmentViewModel::class.java]
    }

    private val postEntryViewModel: PostEntryViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[PostEntryViewModel::class.java]
    }

    private var _binding: PostDetailsFragmentBinding? = null
    private val binding get() = _binding!!

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.publisher_post))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.CLOSE, this::onNavigationClicked)
        toolbarViewModel.clearAction()
    }

    override fun reloadData() {
        reloadPostDetails()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PostDetailsFragmentBinding.inflate(inflater, container, false)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        // Both views stay hidden until the first state arrives. bindPostData then shows exactly
        // one of them.
        binding.list.visibility = View.GONE
        binding.listEmpty.visibility = View.GONE
        binding.swipeContainer.setOnRefreshListener(this::onSwipeRefresh)
        observeViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onApprovalDecided(postId: Long, body: PendingApprovalPostBody) {
        // The outcome comes back through getApprovalSuccess and is handled in onPostSent.
        viewModel.processPendingApprovalPost(body)
    }

    override fun onAttachmentsClicked(commentAttachments: List<Comment.CommentAttachment>, index: Int) {
        logAction("OnItemClick")
        // The index must be a position within commentAttachments. The view holder derives it from
        // the row position.
        val attachment = commentAttachments[index]
        val type = attachment.type
        if (AttachmentTypeEnum.isYoutube(type)) {
            val activity = requireContext()
            // A YouTube attachment's id serves as the video id, and the video opens outside this
            // screen.
            YouTubeLauncher.openVideo(context = activity, youtubeVideoId = attachment.id)
        } else if (attachment.isVideo) {
            // A video is shown alone, so the pager gets a one-item list at page 0.
            attachmentViewModel.selectAttachment(attachment)
            findNavController().navigate(R.id.global_action_goto_attachment_details)
        } else {
            // Images open as the whole list, starting at the tapped one. For example, tapping the
            // third of three images gives page 2.
            attachmentViewModel.setAttachments(commentAttachments, index)
            findNavController().navigate(R.id.global_action_goto_attachment_details)
        }
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner so they stop at onDestroyView, while the
        // binding is still valid.
        viewModel.loading.observe(viewLifecycleOwner) { this.onRefreshingChanged(it) }
        viewModel.getApprovalSuccess.observe(viewLifecycleOwner) { this.onPostSent(it) }
        viewModel.getDetails.observe(viewLifecycleOwner) { this.bindPostData(it) }
    }

    private fun onRefreshingChanged(refreshing: Boolean) {
        binding.swipeContainer.isRefreshing = refreshing
    }

    private fun onPostSent(sent: Boolean) {
        // A false value means no completed approval, so the screen stays open.
        if (!sent) {
            return
        }
        // Other screens are refreshed before leaving, so their lists show the decision.
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[PostListViewModel::class.java].reload()
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[PublisherViewModel::class.java].refreshPendingApprovals()
        findNavController().navigateUp()
    }

    private fun onSwipeRefresh() {
        reloadPostDetails()
    }

    private fun bindPostData(postData: PostDetailsState?) {
        // A null state keeps whatever is currently shown.
        if (postData == null) {
            return
        }

        if (postData.listItems.isEmpty()) {
            binding.list.visibility = View.GONE
            binding.listEmpty.visibility = View.VISIBLE
        } else {
            // A new adapter is built for every state. A null scheduledDate is passed on as -1.
            val adapter = PostDetailsAdapter(
                context = requireContext(),
                items = postData.listItems,
                isScheduled = postData.sentPost,
                dateHelper = dateHelper,
                nmlsId = postData.nmlsId,
                requestId = postData.scheduledDate ?: -1L,
                clickListener = this,
                linkPreview = postData.linkPreview,
            )
            binding.list.adapter = adapter
            binding.list.visibility = View.VISIBLE
            binding.listEmpty.visibility = View.GONE
        }

        if (postData.pendingMode) {
            // The lambda captures this state, so a resend uses the postResponse shown when the
            // action was set.
            toolbarViewModel.setAction(ToolBarConstants.Action.TEXT_CREATE_POST) { this.onResendClicked(postData, it) }
        } else {
            toolbarViewModel.clearAction()
        }
    }

    private fun onResendClicked(postData: PostDetailsState, view: View) {
        // PostEntryViewModel is initialised before navigating, so the entry screen finds the
        // RESEND data when it opens.
        postEntryViewModel.init(PostEntryType.RESEND, postData.postResponse)
        findNavController().navigate(R.id.action_postDetails_goto_postEntry)
    }

    private fun onNavigationClicked(view: View) {
        logAction("onNavigationClick")
        val activity: Activity = requireActivity()
        // When hosted by NotificationActivity, that activity is finished instead of navigating up.
        if (activity is NotificationActivity) {
            activity.finish()
        } else {
            findNavController().navigateUp()
        }
    }

    private fun reloadPostDetails() {
        // Results arrive through the loading and getDetails observers.
        viewModel.getPostDetails()
    }

}
