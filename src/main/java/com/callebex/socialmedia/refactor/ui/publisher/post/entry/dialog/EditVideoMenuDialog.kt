/*
 * Shows a small menu for a video attachment with edit-thumbnail, delete and cancel buttons. It
 * reads the current attachment from the VideoAttachmentViewModel scoped to the host activity,
 * which decides whether edit-thumbnail is offered. Edit and delete log the click, forward it to
 * the Listener when one has been set, and then dismiss. Cancel only logs and dismisses.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.EditVideoDialogBinding
import com.callebex.socialmedia.refactor.ui.publisher.post.entry.video.VideoAttachmentViewModel

/**
 * Displays various options for editing video attachments.
 */
class EditVideoMenuDialog : EditVideoMenuDialogBase() {

    /**
     * Scoped to the activity, so it yields the same instance as any other fragment of that
     * activity asking for this class. First used in onCreateView, when requireActivity can
     * resolve.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
            .get(VideoAttachmentViewModel::class.java)
    }

    /**
     * Set only through newInstance. It is not restored when the system recreates the dialog, so
     * the click handlers skip it when it has not been assigned.
     */
    private lateinit var listener: Listener
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses below rely on that window.
     */
    private var binding: EditVideoDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = EditVideoDialogBinding.inflate(inflater, container, false)
        binding!!.editThumbnailButton.setOnClickListener(this::onEditThumbnailClick)
        binding!!.deleteVideoButton.setOnClickListener(this::onDeleteClick)
        binding!!.cancelButton.setOnClickListener(this::onCancelClick)
        // only show the edit thumbnail option if the upload did not fail and thumbnails exist
        val attachment = viewModel.getAttachment()
        // A null attachment, a failed upload or missing thumbnails each hide the button.
        if (attachment != null && !attachment.uploadFailed && attachment.thumbnails != null) {
            binding!!.editThumbnailButton.visibility = View.VISIBLE
        } else {
            binding!!.editThumbnailButton.visibility = View.GONE
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the dialog holds no views after its view is destroyed.
        binding = null
    }

    private fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun onEditThumbnailClick(view: View) {
        logScreenMessage("onEditThumbnailClick")
        if (::listener.isInitialized) listener.onEditThumbnail()
        // The listener runs before dismiss, while the dialog is still showing.
        dismiss()
    }

    private fun onDeleteClick(view: View) {
        logScreenMessage("onDeleteClick")
        if (::listener.isInitialized) listener.onDelete()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        logScreenMessage("onCancelClick")
        // Cancel tells the listener nothing.
        dismiss()
    }

    interface Listener {
        fun onEditThumbnail()
        fun onDelete()
    }

    companion object {

        private val TAG = EditVideoMenuDialog::class.java.simpleName

        fun getTag() = TAG

        /**
         * The listener is attached only here, not through the fragment arguments.
         */
        fun newInstance(
            listener: Listener
        ) = EditVideoMenuDialog().also {
            it.setListener(listener)
        }
    }
}
