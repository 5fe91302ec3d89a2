/*
 * Binds one attachment row of the post details list. It loads the attachment's image with Glide
 * and shows a video icon for videos. On tap it converts the row position into an attachment
 * position and passes the post's full attachment list to the listener.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.details

import android.view.View
import com.bumptech.glide.Glide
import com.callebex.socialmedia.server.response.LinkPreview
import app.ui.binding.ItemPostRefactoredDetailsAttachmentBinding
import app.datetime.HoursFormatter
import util.ImageUrlBuilder

class PostDetailsViewHolder(private val binding: ItemPostRefactoredDetailsAttachmentBinding) :
    PostDetailsAdapter.PostDetailsHolder(binding.root) {

    override fun bind(
        post: PostDetailsParams,
        scheduleEnabled: Boolean,
        dateHelper: HoursFormatter,
        linkPreview: LinkPreview?,
        index: Int,
        itemCount: Int,
        nmlsId: String,
        templateId: Long,
        clickListener: PostDetailsAdapter.PostActionListener
    ) {
        val attachment = post.attachment
        binding.image.setOnClickListener { onAttachmentClicked(post, itemCount, index, nmlsId, clickListener, it) }
        // A positive templateId selects the template image URL; zero or negative uses the plain
        // image URL.
        val imageUrl = if (templateId > 0) {
            attachment.getTemplateImageUrl(nmlsId, templateId)
        } else {
            attachment.getImageUrl(nmlsId)
        }
        binding.videoIcon.visibility = if (attachment.isVideo) View.VISIBLE else View.GONE
        Glide.with(binding.root.context).load(imageUrl).into(binding.image)
    }

    private fun onAttachmentClicked(
        post: PostDetailsParams,
        itemCount: Int,
        index: Int,
        nmlsId: String,
        clickListener: PostDetailsAdapter.PostActionListener,
        view: View
    ) {
        // attachments are the last items of the list, so map the list position to an attachment position
        val attachmentIndex = index - (itemCount - post.post.attachments.size)
        val attachments = ImageUrlBuilder.getCommentAttachments(nmlsId, post.post)
        // A null or empty list sends no callback.
        if (!attachments.isNullOrEmpty()) {
            clickListener.onAttachmentsClicked(attachments, attachmentIndex)
        }
    }

}
