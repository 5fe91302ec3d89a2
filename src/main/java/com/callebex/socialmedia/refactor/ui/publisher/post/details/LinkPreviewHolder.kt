/*
 * Fills a post-details row with the post's text and, when a link preview is passed in, a preview
 * card with its image, title and display URL. The text view is shown on every bind. It gets a
 * placeholder string in the secondary color when the text is empty but attachments exist, and the
 * post text in the primary color otherwise. The card is visible only when a preview exists and the
 * post has no attachments, but its fields are filled whenever a preview exists. The preview image
 * loads through Glide, and PreviewImageListener hides the progress indicator once loading ends.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.details

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.datetime.HoursFormatter
import app.ui.binding.PostDetailsPostBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callebex.socialmedia.R
import com.callebex.socialmedia.server.response.LinkPreview
import com.callebex.socialmedia.refactor.ui.publisher.post.details.PostDetailsAdapter.PostActionListener
import util.ImageUrlBuilder

class LinkPreviewHolder(
    private val binding: PostDetailsPostBinding
) : PostDetailsAdapter.PostDetailsHolder(binding.root) {
    override fun bind(
        post: PostDetailsParams,
        isScheduled: Boolean,
        dateHelper: HoursFormatter,
        linkPreview: LinkPreview?,
        position: Int,
        itemCount: Int,
        nmlsId: String,
        requestId: Long,
        clickListener: PostActionListener
    ) {
        binding.commentView.visibility = View.VISIBLE
        val text = post.post.text
        binding.commentView.apply {
            // Example: null text with one attachment shows the placeholder; null text with no
            // attachments falls to the else branch and sets empty text in the primary color.
            if (text.isNullOrEmpty() && !post.post.attachments.isNullOrEmpty()) {
                setText(R.string.sent_post_not_content)
                setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
            } else {
                this.text = post.post.text
                setTextColor(ContextCompat.getColor(context, R.color.primary_text))
            }
        }
        // Uses hasAttachments() here, while the branch above checks attachments.isNullOrEmpty().
        binding.rssLayout.visibility =
            if (linkPreview != null && !post.post.hasAttachments()) View.VISIBLE else View.GONE
        // When there is no preview, none of the card's child views are reset; only the hidden card
        // layout keeps old content out of sight.
        if (linkPreview != null) {
            val image = linkPreview.image
            // The two views are toggled in opposite directions, so exactly one of imagePreview and
            // rssImage is visible after this.
            binding.imagePreview.visibility = if (image.isNullOrEmpty()) View.VISIBLE else View.GONE
            binding.rssImage.visibility = if (image.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!image.isNullOrEmpty()) {
                // The indicator is made visible before the request starts, and only
                // PreviewImageListener hides it again, on success or on failure.
                binding.imageLoadingProgress.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(linkPreview.image)
                    .addListener(PreviewImageListener(binding)).into(binding.rssImage)
            }
            val title = linkPreview.title
            if (!title.isNullOrEmpty()) {
                binding.rssLinkTitle.text = linkPreview.title
                binding.rssLinkTitle.visibility = View.VISIBLE
            } else {
                binding.rssLinkTitle.visibility = View.GONE
            }
            // The display URL is set whenever a preview exists, even when the title is hidden.
            binding.rssLinkView.text = ImageUrlBuilder.buildDisplayUrl(linkPreview.url)
        }
    }

    /**
     * Glide callback tied to one binding that clears the loading indicator when the preview image
     * request finishes. Both methods return false, so Glide still performs its own handling: it
     * sets the drawable into the target on success and runs its normal failure handling on error.
     */
    class PreviewImageListener(
        private val binding: PostDetailsPostBinding
    ) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            binding.imageLoadingProgress.visibility = View.GONE
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // On failure the image view is hidden, but imagePreview is not shown again, so the
            // card shows no image at all.
            binding.rssImage.visibility = View.GONE
            binding.imageLoadingProgress.visibility = View.GONE
            return false
        }
    }
}
