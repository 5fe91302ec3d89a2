/*
 * Shows a paged list of comment containers with two row layouts. getItemViewType picks a layout by
 * whether the container has a comment, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder hands the container's fields to that holder's bind. Both holders are inner
 * classes, so they share the adapter's date formatter and click listener, and attachment taps
 * leave through CommentClickListener.
 */
package com.callebex.socialmedia.refactor.ui.tasks.comments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.ui.binding.CommentItemBinding
import app.ui.binding.ItemCommentImgBinding
import com.bumptech.glide.Glide
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.server.response.Comment
import com.callebex.socialmedia.server.response.CommentContainer
import com.callebex.socialmedia.utils.MessageTruncator
import app.datetime.HoursFormatter

/**
 * Items are diffed by the top-level callback from CommentDiff.kt.
 */
class CommentAdapter(
    context: Context,
    private val clickListener: CommentClickListener,
) : PagingDataAdapter<CommentContainer, ItemViewHolder>(callback) {
    private val inflater = LayoutInflater.from(context)
    private val dateFormatter = HoursFormatter()

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {
        // A null item is a paging placeholder, so its row is left unbound.
        val container = getItem(position) ?: return

        // The holder type decides which fields are read, so this depends on getItemViewType having
        // chosen the layout from the same item.
        if (viewHolder is CommentViewHolder) {
            viewHolder.bind(container.comment, container.isTop, container.sticker)

        } else if (viewHolder is AttachmentViewHolder) {
            viewHolder.bind(container.commentAttachment, container.isTop)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // These numbers must match getItemViewType; any other value throws IllegalStateException
        // through error.
        when (viewType) {
            2 -> {
                val binding = ItemCommentImgBinding.inflate(inflater, parent, false)
                return AttachmentViewHolder(binding)
            }

            1 -> {
                val binding = CommentItemBinding.inflate(inflater, parent, false)
                return CommentViewHolder(binding)
            }

            else -> error("View Type not recognized")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val container = getItem(position)
        // A null placeholder also has no comment, so it gets type 2.
        val isCommentAttachment = container?.comment == null
        return if (isCommentAttachment) {
            2 // Comment image
        } else {
            1 // Comment
        }
    }

    ////// ViewHolders ////////////////////////////////////////////////////////////////

    inner class CommentViewHolder(private val binding: CommentItemBinding) :
        ItemViewHolder(binding.root) {

        fun bind(
            content: Comment.Content,
            isTop: Boolean,
            attachment: Comment.CommentAttachment?,
        ) {
            // Each view's visibility is set in every case because a recycled row keeps the last
            // item's state. A top comment shows the big avatar with no spacer, and the others show
            // the spacer and the small avatar.
            binding.space.visibility = if (isTop) View.GONE else View.VISIBLE
            binding.commentAvatarBig.visibility = if (isTop) View.VISIBLE else View.GONE
            binding.commentAvatarSmall.visibility = if (isTop) View.GONE else View.VISIBLE

            // A null name and an empty name both hide the name view.
            if (content.name.isNullOrEmpty()) {
                binding.commentItemName.visibility = View.GONE
            } else {
                binding.commentItemName.visibility = View.VISIBLE
                binding.commentItemName.text = content.name
            }
            binding.createdDate.text = dateFormatter.formatDateTime(content.createdDate)
            binding.commentText.text = MessageTruncator.toSpanned(content.comment)
            // The sticker comes from the container's sticker field. When there is none, the view
            // is hidden so that an earlier row's sticker does not stay visible.
            if (attachment != null) {
                binding.commentItemSticker.visibility = View.VISIBLE
                Glide
                    .with(binding.root.context)
                    .load(attachment.sourceUrl)
                    .into(binding.commentItemSticker)
            } else {
                binding.commentItemSticker.visibility = View.GONE
            }
        }
    }

    inner class AttachmentViewHolder(private val binding: ItemCommentImgBinding) :
        ItemViewHolder(binding.root) {

        /**
         * A null commentAttachment hides the whole row.
         */
        fun bind(attachment: Comment.CommentAttachment?, isTop: Boolean) {
            if (attachment == null) {
                binding.root.visibility = View.GONE
                return
            }
            binding.root.visibility = View.VISIBLE

            binding.space.visibility = if (isTop) View.GONE else View.VISIBLE
            // The listener is set again on each bind, so a recycled row reports its current
            // attachment.
            binding.attachment.setOnClickListener { view -> handleAttachmentClick(attachment, view) }

            // For a video, the play overlay is shown and videoImageUrl is loaded instead of
            // sourceUrl.
            val isVideo = attachment.isVideo()
            binding.videoPlay.visibility = if (isVideo) View.VISIBLE else View.GONE
            val url = if (isVideo) attachment.videoImageUrl else attachment.sourceUrl
            Glide
                .with(binding.root.context)
                .load(url)
                .into(binding.attachment)
        }

        private fun handleAttachmentClick(attachment: Comment.CommentAttachment, view: View) {
            clickListener.onAttachmentClick(attachment)
        }
    }

    interface CommentClickListener {
        fun onAttachmentClick(attachment: Comment.CommentAttachment)
    }
}
