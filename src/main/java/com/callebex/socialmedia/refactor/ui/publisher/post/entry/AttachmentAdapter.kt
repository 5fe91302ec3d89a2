/*
 * Shows a post's attachments as square thumbnails in a list, with an image row or a video row
 * depending on whether each attachment is a video. getItemViewType picks the row type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the item to that
 * holder's bind. Each bind sizes its container to thumbnailSize. While the item is a placeholder
 * it shows only a progress indicator. Otherwise it loads the thumbnail with Glide and routes taps
 * to the AttachmentListener passed to the constructor.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.Attachment
import app.ui.binding.AttachmentImgBinding
import app.ui.binding.ItemAttachmentVideoBinding

class AttachmentAdapter(
    context: Context,
    items: List<AttachmentItem>,
    private val thumbnailSize: Int,
    private val listener: AttachmentListener,
) : ListAdapterBase<AttachmentItem, ItemViewHolder>(context) {
    /**
     * If getItem returns null nothing is bound, so a recycled holder keeps whatever it showed
     * last.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position) ?: return
        if (holder is ImageViewHolder) {
            holder.bind(item)
        } else if (holder is VideoViewHolder) {
            holder.bind(item)
        }
    }

    /**
     * These codes must match getItemViewType: 0 inflates the image row and 1 the video row. Any
     * other value throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            0 -> {
                val binding = AttachmentImgBinding.inflate(layoutInflater, parent, false)
                return ImageViewHolder(binding)
            }

            1 -> {
                val binding = ItemAttachmentVideoBinding.inflate(layoutInflater, parent, false)
                return VideoViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Not supported type: $viewType")
        }
    }

    /**
     * Reads the item directly from items. A video attachment gives 1; anything else, images
     * included, gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]!!
        return if (item.attachment.isVideo) 1 else 0
    }

    init {
        // Loads the constructor list into the base adapter through setItems. The class keeps no
        // copy of its own, so getItem and items read from ListAdapterBase.
        setItems(items)
    }

    /**
     * Tap callbacks. The image row's remove button calls onRemoveAttachment. The video row's icon
     * calls onEditAttachment, and its edit button calls onDeleteAttachment.
     */
    interface AttachmentListener {
        fun onEditAttachment(attachment: Attachment)
        fun onDeleteAttachment(attachment: Attachment)
        fun onRemoveAttachment(attachment: Attachment)
    }

    inner class ImageViewHolder(private val binding: AttachmentImgBinding) :
        ItemViewHolder(binding.root) {

        fun bind(item: AttachmentItem) {
            // Set on every bind because holders are reused. Both sides take thumbnailSize, so each
            // cell is square; for example, 120 gives a 120 x 120 cell.
            binding.contentLayout.layoutParams.height = thumbnailSize
            binding.contentLayout.layoutParams.width = thumbnailSize

            // A placeholder stands for an upload still running. Image, warning and remove button
            // are hidden, and only the progress indicator shows.
            if (item.isPlaceholder) {
                binding.attachmentImage.visibility = View.GONE
                binding.warningButton.visibility = View.GONE
                binding.removeButton.visibility = View.GONE
                binding.attachmentProgress.visibility = View.VISIBLE
            } else {
                binding.attachmentImage.visibility = View.VISIBLE

                val removeBtn = binding.removeButton
                // The click listener is attached only when the item is deletable; otherwise the
                // button is simply hidden.
                if (item.isDeletable) {
                    removeBtn.visibility = View.VISIBLE
                    removeBtn.setOnClickListener {
                        listener.onRemoveAttachment(item.attachment)
                    }
                } else {
                    removeBtn.visibility = View.GONE
                }

                // A failed upload shows the warning button and the bundled drawable instead of the
                // URL. Otherwise imageUrl is loaded, with that same drawable shown until Glide
                // delivers the image.
                val requestBuilder = when {
                    item.attachment.uploadFailed -> {
                        binding.warningButton.visibility = View.VISIBLE
                        Glide.with(binding.root.context)
                            .load(R.drawable.attachment_image)
                    }
                    else -> {
                        binding.warningButton.visibility = View.GONE
                        Glide.with(binding.root.context)
                            .load(item.imageUrl)
                            .placeholder(R.drawable.attachment_image)
                    }
                }

                requestBuilder.into(binding.attachmentImage)
                // The indicator is hidden as soon as the Glide request is started, not when the
                // image finishes loading.
                binding.attachmentProgress.visibility = View.GONE
            }
        }

    }

    inner class VideoViewHolder(private val binding: ItemAttachmentVideoBinding) :
        ItemViewHolder(binding.root) {

        /**
         * Follows the image row's steps, but the video row also shows a play icon and an edit
         * button.
         */
        fun bind(item: AttachmentItem) {
            binding.container.layoutParams.height = thumbnailSize
            binding.container.layoutParams.width = thumbnailSize

            // While uploading, the thumbnail, edit button, icon and warning are hidden, so only
            // the progress indicator shows.
            if (item.isPlaceholder) {
                binding.attachmentVideoThumbnail.visibility = View.GONE
                binding.attachmentVideoEditButton.visibility = View.GONE
                binding.attachmentVideoIcon.visibility = View.GONE
                binding.attachmentVideoWarningButton.visibility = View.GONE
                binding.attachmentVideoProgress.visibility = View.VISIBLE
            } else {
                binding.attachmentVideoThumbnail.visibility = View.VISIBLE
                binding.attachmentVideoIcon.visibility = View.VISIBLE

                binding.attachmentVideoIcon.setOnClickListener {
                    listener.onEditAttachment(item.attachment)
                }


                // isDeletable decides only whether the edit button is visible; the listener below
                // is set in either case.
                if (item.isDeletable) {
                    binding.attachmentVideoEditButton.visibility = View.VISIBLE
                } else {
                    binding.attachmentVideoEditButton.visibility = View.GONE
                }

                binding.attachmentVideoEditButton.setOnClickListener {
                    listener.onDeleteAttachment(item.attachment)
                }

                // Same split as the image row: a failed upload gets the warning and the bundled
                // drawable, otherwise imageUrl is loaded with the drawable as placeholder.
                val requestBuilder = when {
                    item.attachment.uploadFailed -> {
                        binding.attachmentVideoWarningButton.visibility = View.VISIBLE
                        Glide.with(binding.root.context)
                            .load(R.drawable.attachment_image)
                    }
                    else -> {
                        binding.attachmentVideoWarningButton.visibility = View.GONE
                        Glide.with(binding.root.context)
                            .load(item.imageUrl)
                            .placeholder(R.drawable.attachment_image)
                    }
                }

                requestBuilder.into(binding.attachmentVideoThumbnail)
                binding.attachmentVideoProgress.visibility = View.GONE
            }
        }

    }
}
