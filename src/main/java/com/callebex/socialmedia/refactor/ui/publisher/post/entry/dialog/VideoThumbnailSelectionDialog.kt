/*
 * Shows the video's thumbnails in a horizontal list and lets the user pick one. The list comes
 * from LiveData on the activity-scoped VideoAttachmentViewModel, and each emission builds a new
 * adapter marked with the attachment's selected thumbnail id. The dialog passes itself to the
 * adapter as its ThumbnailSelectionListener. A pick is therefore recorded in the view model first
 * and then forwarded to the outer listener, if one was given. Done only dismisses.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.VideoThumbnailSelectionDialogBinding
import app.utils.text.AppUtils
import attachment.AttachmentAdapter
import attachment.ThumbnailSelectionListener
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.video.VideoAttachmentViewModel
import attachment.AttachmentItem

class VideoThumbnailSelectionDialog : VideoThumbnailSelectionDialogBase(), ThumbnailSelectionListener {

    /**
     * Activity-scoped, so the selection recorded here is visible to other fragments of the same
     * activity using this view model.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(VideoAttachmentViewModel::class.java)
    }

    /**
     * Set only by newInstance and not restored on recreation, hence the isInitialized guard before
     * use.
     */
    private lateinit var listener: ThumbnailSelectionListener
    private var binding: VideoThumbnailSelectionDialogBinding? = null
    /**
     * The view model is updated before the outer listener hears of the pick.
     */
    override fun onThumbnailSelected(thumbnailId: Long) {
        viewModel.selectThumbnail(thumbnailId)
        if (::listener.isInitialized) listener.onThumbnailSelected(thumbnailId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VideoThumbnailSelectionDialogBinding.inflate(inflater, container, false)
        binding!!.doneButton.setOnClickListener(this::onDoneClick)
        // set the layout manager for the recycler view to horizontal layout
        binding!!.thumbnailsRecyclerView.visibility = View.VISIBLE
        // Horizontal and not reversed, so the first thumbnail sits at the start edge.
        binding!!.thumbnailsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Bound to the view lifecycle, so updates stop at onDestroyView and binding is non-null
        // whenever updateThumbnails runs.
        viewModel.getThumbnails().observe(viewLifecycleOwner, this::updateThumbnails)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setListener(listener: ThumbnailSelectionListener) {
        this.listener = listener
    }

    private fun onDoneClick(view: View) {
        logScreenMessage("onDoneClick")
        dismiss()
    }

    private fun updateThumbnails(thumbnails: List<AttachmentItem>) {
        // With no attachment, or no selected thumbnail id, the adapter is left unchanged.
        val videoAttachment = viewModel.getAttachment() ?: return
        val selectedThumbnailId = videoAttachment.thumbnails?.selectedThumbnailId ?: return
        // A third of the screen width: 1080 px gives 360 px items, about three across.
        val itemWidth = AppUtils.getDisplayMetrics(context).widthPixels / 3
        // Each emission swaps in a fresh adapter rather than updating the old one.
        binding!!.thumbnailsRecyclerView.adapter = AttachmentAdapter(
            requireContext(),
            thumbnails,
            itemWidth,
            selectedThumbnailId,
            this
        )
    }

    companion object {

        private val TAG = VideoThumbnailSelectionDialog::class.java.simpleName

        fun getTag() = TAG

        fun newInstance(
            listener: ThumbnailSelectionListener
        ) = VideoThumbnailSelectionDialog().also {
            // The listener travels only through this call, not through fragment arguments.
            it.setListener(listener)
        }
    }
}
