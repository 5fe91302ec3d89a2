/*
 * Shows a task's comments as a paged, swipe-to-refresh list and titles the toolbar with the
 * comment count. onCreateView inflates the binding and observes three view-model sources: a paging
 * stream, the task post and a loading flag. Each stream is bound to a new adapter. The adapter's
 * load states set the view model's loading flag, and that flag in turn drives the refresh spinner,
 * so the spinner's state always passes through the view model. Before navigating, an attachment
 * click hands the attachment to an activity-scoped view model so the destination screen can read
 * it.
 */
package com.callebex.socialmedia.refactor.ui.tasks.comments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ScreenListBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.post.attachment.AttachmentViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.response.Comment
import com.callebex.socialmedia.server.response.CommentContainer
import com.callebex.socialmedia.server.response.ReviewPost
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TaskCommentFragment : TaskCommentFragmentBase<TaskCommentViewModel>(TaskCommentViewModel::class.java), CommentAdapter.CommentClickListener {
    private var binding: ScreenListBinding? = null
    /**
     * Both jobs are kept so that the next bindCommentStream call can cancel the previous stream's
     * collectors before it launches new ones.
     */
    private var commentStreamJob: Job? = null
    private var loadStateJob: Job? = null

    /**
     * This throws if called before onCreateView inflates the binding or after onDestroyView clears it.
     */
    private fun getBinding()=binding!!
    /**
     * The swipe only asks for a retry. The spinner turns off once the load-state collector reports
     * a finished refresh and the loading LiveData changes.
     */
    private fun onRefresh() {
        viewModel.retry()
    }

    private fun bindCommentStream(stream: Flow<PagingData<CommentContainer>>?) {
        // A null stream leaves the current adapter and its collectors as they are.
        if (stream==null) return
        val context = requireContext()
        val adapter = CommentAdapter(context, this)
        getBinding().list.adapter = adapter
        // Each non-null stream gets a fresh adapter and its own collectors. These run only while
        // the view lifecycle is at least STARTED; the previous stream's collectors are cancelled.
        commentStreamJob?.cancel()
        loadStateJob?.cancel()
        commentStreamJob = lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stream.collectLatest(adapter::submitData)
            }
        }
        loadStateJob = lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Monitor changes in the loading state.
                adapter.loadStateFlow.collectLatest { loadStates ->
                    // A finished refresh (or the end of the data) shows either the list or the empty view
                    if (loadStates.source.refresh is LoadState.NotLoading || loadStates.source.refresh is LoadState.Error || loadStates.source.refresh.endOfPaginationReached) {
                        viewModel.setLoading(false)
                        // For example, a refresh that ends in an Error with no items clears the
                        // loading flag, shows the empty view and hides the list.
                        if (adapter.itemCount == 0) {
                            getBinding().listEmpty.visibility = View.VISIBLE
                            getBinding().list.visibility = View.GONE
                        } else {
                            getBinding().listEmpty.visibility = View.GONE
                            getBinding().list.visibility = View.VISIBLE
                        }
                    } else if (loadStates.source.refresh is LoadState.Loading) {
                        viewModel.setLoading(true)
                    }
                }
            }
        }
    }

    private fun bindCommentCount(post: ReviewPost?) {
        if (post==null) return
        // A post without a comments object counts as 0. Only a count of exactly 1 picks the
        // singular string, so 0 and 2 both use the plural form.
        val count = post.comments?.totalElements ?: 0
        (if (count == 1) getString(R.string.chat_s_comment, count)
        else  getString(R.string.chat_s_comments, count)).also { toolbarViewModel.setTitle(it) }
    }
    private fun bindRefreshing(refreshing: Boolean) {
        getBinding().swipeContainer.isRefreshing = refreshing
    }

    private fun onNavigationClick(view: View) {
        logEvent("onNavigationClick")
        findNavController().navigateUp()
    }

    /**
     * This triggers the same view-model retry as the swipe gesture.
     */
    override fun reloadData() {
        viewModel.retry()
    }

    override fun setupToolbar() {
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.CLOSE) { view -> onNavigationClick(view) }
        toolbarViewModel.clearAction()
    }

    override fun onAttachmentClick(commentAttachment: Comment.CommentAttachment) {
        // Fetching from the activity's store gives the destination fragment the same
        // AttachmentViewModel instance. Index 0 selects the only attachment in the one-element
        // list.
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[AttachmentViewModel::class.java]
            .setAttachments(listOf(commentAttachment),0)
        findNavController().navigate(R.id.action_commentFragment_to_attachmentContainerFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        analyticsManager.logTaskCommentsOpened()
        binding = ScreenListBinding.inflate(inflater, container, false)
        getBinding().list.layoutManager = LinearLayoutManager(requireContext())
        getBinding().swipeContainer.setOnRefreshListener { onRefresh() }
        // These observers are bound to the view lifecycle. When the view is recreated, LiveData
        // redelivers its latest value, so the current stream is bound again to a fresh adapter.
        viewModel.getPagingLiveData().observe(viewLifecycleOwner) { bindCommentStream(it) }
        viewModel.getTaskPostLiveData().observe(viewLifecycleOwner) { bindCommentCount(it) }
        viewModel.loading.observe(viewLifecycleOwner) { bindRefreshing(it)}
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is cleared, getBinding throws, so no view code may run after onDestroyView.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
