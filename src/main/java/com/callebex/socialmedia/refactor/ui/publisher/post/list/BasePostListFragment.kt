/*
 * Shows a paged list of posts and sends attachment clicks either to a YouTube launcher or to an
 * attachment details screen. onCreateView inflates the binding and observes the view model's
 * loading and state values. Each non-null state builds a new PostAdapter and starts two
 * collectors: one feeds the paging stream into the adapter, the other turns its refresh state into
 * the spinner, the empty view and a one-time scroll. The view model's currentPage is set by a
 * click and is used and cleared by the next finished refresh.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.links.YouTubeLauncher
import app.ui.binding.FragmentPostListBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.publisher.post.attachment.AttachmentViewModel
import com.callebex.socialmedia.server.enums.AttachmentTypeEnum
import com.callebex.socialmedia.server.response.Comment
import com.callebex.socialmedia.utils.ImageSizer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

abstract class BasePostListFragment : PostListBaseFragment<PostListViewModel>(PostListViewModel::class.java), PostAdapter.PostActionListener {
    /**
     * This is scoped to the activity, so the attachment details destination can read the same
     * instance that setAttachments fills here.
     */
    private val viewModelAttachment: AttachmentViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(
            AttachmentViewModel::class.java)
    }

    private var _binding: FragmentPostListBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView. Reading it outside that window
     * throws.
     */
    protected val binding get() = _binding!!

    /**
     * This must be assigned before the first state arrives, because bindPosts hands it to every
     * new adapter.
     */
    lateinit var adapterUtil: ImageSizer

    private var postStreamJob: Job? = null
    private var loadStateJob: Job? = null


    override fun onAttachmentsClicked(
        convertedAttachments: List<Comment.CommentAttachment>,
        index: Int,
        page: Int,
    ) {
        viewModel.currentPage = page
        trackEvent("onImageClick")

        // Only the first attachment's type picks the branch, and an empty list throws here. The
        // index is passed on only to the details screen.
        val clickedAttachment = convertedAttachments[0]
        if (AttachmentTypeEnum.isYoutube(clickedAttachment.type)) {
            YouTubeLauncher.openVideo(requireContext(), clickedAttachment.id)
        } else {
            viewModelAttachment.setAttachments(convertedAttachments, index)
            findNavController().navigate(R.id.global_action_goto_attachment_details)
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner, { loading -> observeRefreshing(loading) })
        viewModel.state.observe(viewLifecycleOwner, { data -> bindPosts(data) })
    }

    private fun observeRefreshing(refreshing: Boolean) {
        binding.swipeContainer.isRefreshing = refreshing
    }

    private fun bindPosts(data: PostListState?) {
        if (data == null)
            return

        // A new adapter is built for every state emission, replacing the previous one on the list.
        val adapter = PostAdapter(requireContext(), adapterUtil, this)
        adapter.updateData(data)
        binding.list.adapter = adapter

        // Cancelling the earlier collectors stops the old stream from feeding an adapter that is
        // no longer shown.
        postStreamJob?.cancel()
        loadStateJob?.cancel()
        postStreamJob = lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                data.postStream.collectLatest { adapter.submitData(it) }
            }
        }

        loadStateJob = lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                adapter.loadStateFlow.collectLatest { combinedLoadState ->
                    val refreshState = combinedLoadState.source.refresh
                    // A refresh in the Error state without end of pagination changes neither the
                    // spinner nor the empty view.
                    if (refreshState is LoadState.NotLoading || refreshState.endOfPaginationReached) {
                        viewModel.setLoading(false)

                        if (adapter.itemCount == 0) {
                            binding.listEmpty.visibility = VISIBLE
                        } else {
                            binding.listEmpty.visibility = GONE

                            // Scroll to a previously stored position.
                            viewModel.currentPage?.let { page ->
                                viewModel.currentPage = null
                                // currentPage is cleared first, so the scroll happens once.
                                // Posting the scroll delays it until the list has laid out its new
                                // items.
                                binding.list.post { binding.list.scrollToPosition(page) }
                            }
                        }
                    } else if (refreshState is LoadState.Loading) {
                        viewModel.setLoading(true)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentPostListBinding.inflate(inflater, container, false)
        binding.list.setLayoutManager(LinearLayoutManager(requireContext()))
        observeViewModel()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}
