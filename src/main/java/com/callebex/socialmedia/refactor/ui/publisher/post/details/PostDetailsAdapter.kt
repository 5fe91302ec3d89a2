/*
 * Adapter for the post-details list. For each PostDetailsParams item it picks one of four holder
 * kinds and hands every holder the same screen-level values. getItemViewType picks the kind by a
 * fixed priority, onCreateViewHolder inflates the matching binding, and onBindViewHolder forwards
 * the item together with the shared scheduled flag, formatter, link preview, ids and listener.
 * Each holder uses only the arguments it needs.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.details

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.datetime.HoursFormatter
import app.ui.binding.ItemPostDetailsHeaderBinding
import app.ui.binding.ItemPostRefactoredDetailsAttachmentBinding
import app.ui.binding.PostDetailsPostBinding
import app.ui.binding.PostDetailsSocialAccountBinding
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.request.PendingApprovalPostBody
import com.callebex.socialmedia.server.response.Comment
import com.callebex.socialmedia.server.response.LinkPreview

class PostDetailsAdapter(
    context: Context,
    items: List<PostDetailsParams>,
    private val isScheduled: Boolean,
    private val dateHelper: HoursFormatter,
    private val nmlsId: String,
    private val requestId: Long,
    private val clickListener: PostActionListener,
    private var linkPreview: LinkPreview?
) : ListAdapterBase<PostDetailsParams, PostDetailsAdapter.PostDetailsHolder>(context) {

    init {
        // Items are loaded once at construction through the base class.
        setItems(items)
    }

    override fun onBindViewHolder(holder: PostDetailsHolder, position: Int) {
        // If there is no item at this position, bind is skipped and the holder keeps whatever it
        // showed before.
        getItem(position)?.let {
            holder.bind(
                post = it,
                isScheduled = isScheduled,
                dateHelper = dateHelper,
                linkPreview = linkPreview,
                position = position,
                itemCount = itemCount,
                nmlsId = nmlsId,
                requestId = requestId,
                clickListener = clickListener
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostDetailsHolder {
        // Any view type other than the three named ones, including ATTACHMENT, gets the attachment
        // holder.
        return when (viewType) {
            PENDING_APPROVAL -> PendingApprovalHolder(
                ItemPostDetailsHeaderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            SOCIAL_LINK -> SocialLinkHolder(
                PostDetailsSocialAccountBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            LINK_PREVIEW -> LinkPreviewHolder(
                PostDetailsPostBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            else -> PostDetailsViewHolder(
                binding = ItemPostRefactoredDetailsAttachmentBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The checks run in priority order, and each return exits getItemViewType directly from
        // inside the inline let. Example: an item with campaigns and a socialLink becomes
        // PENDING_APPROVAL. A post with no attachment and no socialLink becomes LINK_PREVIEW. A
        // missing item becomes ATTACHMENT.
        return getItem(position)?.let {
            if (it.hasCampaigns) {
                return PENDING_APPROVAL
            }
            if (it.socialLink != null) {
                return SOCIAL_LINK
            }
            if (it.post != null && it.attachment == null) {
                return LINK_PREVIEW
            }
            return ATTACHMENT
        } ?: ATTACHMENT
    }

    /**
     * Base holder with a single bind signature, so onBindViewHolder can call any holder kind the
     * same way.
     */
    abstract class PostDetailsHolder(itemView: View) : ItemViewHolder(itemView) {
        abstract fun bind(
            post: PostDetailsParams,
            isScheduled: Boolean,
            dateHelper: HoursFormatter,
            linkPreview: LinkPreview?,
            position: Int,
            itemCount: Int,
            nmlsId: String,
            requestId: Long,
            clickListener: PostActionListener
        )
    }

    /**
     * Callbacks from rows back to the screen: attachment taps from attachment rows and approval
     * decisions from the header row.
     */
    interface PostActionListener {
        fun onAttachmentsClicked(attachments: List<Comment.CommentAttachment>, position: Int)
        fun onApprovalDecided(requestId: Long, body: PendingApprovalPostBody)
    }

    companion object {
        /**
         * View-type ids; the values only need to be distinct from one another.
         */
        private const val PENDING_APPROVAL = 1
        private const val SOCIAL_LINK = 2
        private const val LINK_PREVIEW = 3
        private const val ATTACHMENT = 4
    }
}
