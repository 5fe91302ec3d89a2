/*
 * Shows a paged list of posts in a RecyclerView, picking one of eight layouts from how many
 * attachments a post has and their shape. Each post gets a shared header and its attachment
 * images. updateData sets the social links, list type and ID that every bind reads. It must run
 * before any item is bound, because the last two are lateinit and reading them earlier throws.
 * Each view holder calls bindPostDetails for the header, then binds each attachment slot through
 * Glide and routes clicks to the PostActionListener. Link and attachment lists are memoized per
 * post id in two maps that updateData empties.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.server.enums.PostAttachmentType
import com.callebex.socialmedia.server.enums.PostType
import com.callebex.socialmedia.server.response.Attachment
import com.callebex.socialmedia.server.response.Comment.CommentAttachment
import com.callebex.socialmedia.server.response.PostResponse
import com.callebex.socialmedia.server.response.SocialLink
import com.callebex.socialmedia.utils.ImageSizer
import com.callebex.socialmedia.utils.ImageType
import app.ui.binding.ItemPostNoAttachmentBinding
import app.ui.binding.ItemPostOneAttachmentBinding
import app.ui.binding.ItemPostThreeAttachmentVerticalBinding
import app.ui.binding.ItemPostTwoAttachmentHorizontalBinding
import app.ui.binding.PostDetailsBinding
import app.ui.binding.PostThreeAttachmentHorizontalBinding
import app.ui.binding.PostThreeAttachmentSquareBinding
import app.ui.binding.PostTwoAttachmentSquareBinding
import app.ui.binding.PostTwoAttachmentVerticalBinding
import app.datetime.HoursFormatter
import app.utils.text.AppUtils
import util.ImageUrlBuilder

/**
 * PagingDataAdapter supplies items from PagingData; getItem can return null for an unloaded
 * position, and the bind and view-type code below handle that case.
 */
class PostAdapter constructor(
    private val context: Context,
    private val adapterUtil: ImageSizer,
    private val listener: PostActionListener
) : PagingDataAdapter<PostResponse, PostAdapter.PostViewHolder>(DIFF_CALLBACK) {
    /**
     * Callbacks for the host screen; position is the adapter position captured when the row was
     * bound, not read again at click time.
     */
    interface PostActionListener {
        fun onPostClicked(post: PostResponse, socialLinks: List<SocialLink>, position: Int)
        /**
         * index is the tapped slot within attachments, which holds every attachment of the post in
         * order, not only the ones shown.
         */
        fun onAttachmentsClicked(attachments: List<CommentAttachment>, index: Int, position: Int)
    }

    /**
     * Decides whether the header shows pending-approval links or linked accounts, and whether the
     * date shown is the sent or the scheduled one.
     */
    private lateinit var listType: PostType
    /**
     * Passed to every Attachment URL method, so attachment URLs cannot be built until updateData
     * has set it.
     */
    private lateinit var nmlsId: String
    private val inflater = LayoutInflater.from(context)
    /**
     * All links known to the screen; each post's subset is filtered from this list, so it stays
     * empty until updateData runs.
     */
    private var socialLinks: List<SocialLink> = emptyList()
    private val dateFormatter = HoursFormatter()
    /**
     * Shared by getSocialLinksForPost and getPendingApprovalLinks under the same post-id key. This
     * stays consistent only because listType changes solely in updateData, which also clears this
     * map.
     */
    private val socialLinksCache = mutableMapOf<Long, List<SocialLink>>()
    /**
     * Holds the full attachment list per post id, so all three slots of a post share one list
     * instance in their click handlers.
     */
    private val attachmentsCache = mutableMapOf<Long, List<CommentAttachment>>()

    companion object {
        // Items are matched by id; contents by instance (PostResponse has no equals), so a
        // refreshed page's post is rebound even when its id is unchanged.
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PostResponse>() {
            override fun areItemsTheSame(
                oldItem: PostResponse,
                newItem: PostResponse
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: PostResponse,
                newItem: PostResponse
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Read lazily on first bind and then kept, so later changes to the display size are not picked
     * up by this adapter.
     */
    private val screenDimensions by lazy {
        AppUtils.getDisplayMetrics(context)
    }

    /**
     * Keeps the links whose linkId appears in the post's linkIds, in the order of socialLinks, not
     * the post's order. Example: links A(1), B(2), C(3) with linkIds [3,1] give [A, C].
     */
    private fun getSocialLinksForPost(response: PostResponse): List<SocialLink> {
        return socialLinksCache.getOrPut(response.id) {
            socialLinks.filter { response.linkIds.contains(it.linkId) }
        }
    }

    /**
     * Keeps only links whose approval entry has isRequested set; associateBy turns the lookup into
     * a map keyed by linkId, and duplicate entries collapse to one.
     */
    private fun getPendingApprovalLinks(response: PostResponse): List<SocialLink> {
        return socialLinksCache.getOrPut(response.id) {
            val linkApprovalStatus =
                response.linkApprovalStatus.filter { it.isRequested }.associateBy { it.linkId }
            socialLinks.filter { linkApprovalStatus.containsKey(it.linkId) }
        }
    }

    /**
     * Builds one CommentAttachment per attachment in post order, so an index into this list
     * matches the slot index used by the view holders.
     */
    private fun buildCommentAttachments(nmlsId: String, response: PostResponse): List<CommentAttachment> {
        val commentAttachments = mutableListOf<CommentAttachment>()
        for (attachment in response.attachments) {
            // Videos carry both the playable URL and the selected thumbnail URL; everything else
            // becomes an id-string and image-URL pair.
            if (PostAttachmentType.isVideo(attachment.type)) {
                val thumbnailUrlBySelectedId = attachment.getSelectedVideoThumbnailUrl(nmlsId)
                val fullUrl = attachment.getAttachmentUrl(nmlsId)
                val commentAttachment = CommentAttachment(attachment, fullUrl, thumbnailUrlBySelectedId)
                commentAttachments.add(commentAttachment)
            } else {
                val imageUrl = attachment.getImageUrl(nmlsId)
                commentAttachments.add(CommentAttachment(attachment.id.toString(), imageUrl))
            }
        }
        return commentAttachments
    }

    /**
     * Built once per post id until updateData clears the cache, using the nmlsId current at first
     * build.
     */
    private fun getCommentAttachments(response: PostResponse): List<CommentAttachment> {
        return attachmentsCache.getOrPut(response.id){
            buildCommentAttachments(nmlsId, response)
        }
    }

    // Videos use the selected thumbnail, else the last available one; everything else falls back to the image URL.
    private fun getAttachmentImageUrl(attachment: Attachment): String? {
        if (attachment.isVideo) {
            val thumbnails = attachment.thumbnails
            if (thumbnails != null) {
                // A zero selectedThumbnailId means no thumbnail was picked, so the code falls
                // through to the id list.
                if (thumbnails.selectedThumbnailId != 0L) {
                    return attachment.getSelectedVideoThumbnailUrl(nmlsId)
                }
                val allThumbnailIds = thumbnails.getAllThumbnailIds()
                // With ids [a, b, c] and none selected, the URL for c is used; with no ids, the
                // plain image URL is used.
                if (allThumbnailIds.isNotEmpty()) {
                    return attachment.getVideoThumbnailUrlByThumbnailId(nmlsId, allThumbnailIds.last())
                }
            }
        }
        return attachment.getImageUrl(nmlsId)
    }

    /**
     * Each subclass fills one layout; onBindViewHolder calls bind with the post at that adapter
     * position.
     */
    abstract class PostViewHolder(view: View) : ItemViewHolder(view) {
        abstract fun bind(post: PostResponse, position: Int)
    }

    /**
     * Only forwards to the listener; the clicked view is passed in but not read.
     */
    private fun onPostClicked(adapter: PostAdapter, post: PostResponse, socialLinksForPost: List<SocialLink>, position: Int, v: View) {
        adapter.listener.onPostClicked(post, socialLinksForPost, position)
    }

    private fun onAttachmentClicked(adapter: PostAdapter, attachments: List<CommentAttachment>, index: Int, position: Int, v: View) {
        adapter.listener.onAttachmentsClicked(attachments, index, position)
    }

    /**
     * Reports index 0, since the single-attachment layout has only one slot.
     */
    private fun onSingleAttachmentClicked(adapter: PostAdapter, attachments: List<CommentAttachment>, position: Int, v: View) {
        adapter.listener.onAttachmentsClicked(attachments, 0, position)
    }

    /**
     * Fills the header that every layout shares: account links, campaign badge, text and date. It
     * also sets the whole row's click handler.
     */
    fun bindPostDetails(binding: PostDetailsBinding, post: PostResponse, position: Int) {
        // The link list chosen here is the one handed to onPostClicked, so the click reports what
        // the header shows.
        val socialLinksForPost = if (listType.isPendingApproval) getPendingApprovalLinks(post) else getSocialLinksForPost(post)
        // A bound holder is reused on scroll, so the listener is replaced on every bind and
        // captures this post and position.
        binding.root.setOnClickListener {
            onPostClicked(
                this,
                post,
                socialLinksForPost,
                position,
                it
            )
        }
        binding.socialLinksView.setSocialLinks(socialLinksForPost)
        // No links shows a placeholder, one link shows its name, and more show the first name plus
        // a count. Example: three links show the first link's name and 2.
        binding.accountsText.text = when {
            socialLinksForPost.isEmpty() -> context.getString(R.string.new_post_no_accounts)
            socialLinksForPost.size == 1 -> ImageUrlBuilder.getLinkDisplayName(
                context,
                socialLinksForPost[0]
            )
            else -> {
                val linkDisplayString = ImageUrlBuilder.getLinkDisplayName(
                    context,
                    socialLinksForPost[0]
                )
                context.getString(
                    R.string.new_post_s_and_d_more,
                    linkDisplayString,
                    socialLinksForPost.size - 1
                )
            }
        }
        binding.campaignIcon.visibility =
            if (post.enrolledCampaignPost) View.VISIBLE else View.GONE
        // Null and empty text both show the placeholder in the secondary color. The color is set
        // in each branch because a reused view keeps the last color it had.
        val isPostEmpty = post.text.isNullOrEmpty()
        if (isPostEmpty) {
            binding.postText.text = context.getString(R.string.sent_post_not_content)
            binding.postText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
        } else {
            binding.postText.text = post.text
            binding.postText.setTextColor(ContextCompat.getColor(context, R.color.primary_text))
        }
        var dateToShow: Long? = null
        // Sent lists show sentDate as is. Other lists parse scheduledDate from a string with
        // toLong, which throws on non-numeric text.
        if (listType.isSentToSomeLinkIds) {
            dateToShow = post.sentDate
        } else {
            val scheduledDateStr = post.scheduledDate
            if (scheduledDateStr != null) {
                val scheduledDate = scheduledDateStr.toLong()
                // A scheduled time already in the past is drawn in the red color, a future one in
                // the secondary color.
                if (scheduledDate < System.currentTimeMillis()) {
                    binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.item_text_neon_red))
                } else {
                    binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
                }
                dateToShow = scheduledDate
            }
        }
        // When there is no date, dateText is hidden.
        if (dateToShow != null) {
            binding.dateText.visibility = View.VISIBLE
            binding.dateText.text = dateFormatter.formatTimestamp(dateToShow)
        } else {
            binding.dateText.visibility = View.GONE
        }
    }

    inner class NoAttachmentViewHolder(private val binding: ItemPostNoAttachmentBinding) :
        PostViewHolder(binding.root) {
        override fun bind(post: PostResponse, position: Int) {
            bindPostDetails(binding.postDetails, post, position)
        }
    }

    inner class OneAttachmentViewHolder(private val binding: ItemPostOneAttachmentBinding) :
        PostViewHolder(binding.root) {
        /**
         * Sizes the image only after Glide reports the loaded drawable, unlike the multi-image
         * layouts, which fix heights before loading.
         */
        override fun bind(post: PostResponse, position: Int) {
            bindPostDetails(binding.postDetails, post, position)
            // This holder is only created for one-attachment view types, so index 0 is expected to
            // exist.
            val attachment = post.attachments?.get(0)
            if (attachment != null){
                bindAttachmentImageWithGlide(context, attachment, binding.postAttachment, binding.postVideoIcon, post, position)
            }
        }
    }

    inner class ThreeVerticalViewHolder(private val binding: ItemPostThreeAttachmentVerticalBinding) :
        PostViewHolder(binding.root) {
        override fun bind(post: PostResponse, position: Int) {
            bindPostDetails(binding.postDetails, post, position)
            val firstAttachment = post.attachments?.get(0)
            if(firstAttachment != null){
                // Only the first tile gets an explicit height, two-thirds of the screen width; the
                // other tiles keep their layout size.
                binding.postFirstAttachment.layoutParams.height = adapterUtil.getTwoThirdsSize(screenDimensions.widthPixels)
                bindAttachmentImage(context, firstAttachment, binding.postFirstAttachment, binding.postFirstVideoIcon, post, 0, position)
            }
            val secondAttachment = post.attachments?.get(1)
            if(secondAttachment != null){
                bindAttachmentImage(context, secondAttachment, binding.postSecondAttachment, binding.postSecondVideoIcon, post, 1, position)
            }
            val thirdAttachment = post.attachments?.get(2)
            if(thirdAttachment != null){
                bindAttachmentImage(context, thirdAttachment, binding.postThirdAttachment, binding.postThirdVideoIcon, post, 2, position)
            }
            // Counts above the three shown tiles appear as a badge. Example: five attachments show
            // +2, and three or fewer hide the badge.
            val attachmentsCount = post.attachments?.size
            if (attachmentsCount != null){
                if(attachmentsCount > 3){
                    binding.postMoreAttachmentsStatus.visibility = View.VISIBLE
                    binding.postMoreAttachmentsStatus.text = "+${attachmentsCount-3}"
                }
                else{
                    binding.postMoreAttachmentsStatus.visibility = View.GONE
                }
            }
        }
    }

    inner class ThreeSquareViewHolder(private val binding: PostThreeAttachmentSquareBinding) :
        PostViewHolder(binding.root) {
        override fun bind(post: PostResponse, position: Int) {
            bindPostDetails(binding.postDetails, post, position)
            // All three tiles get the same height, one third of the screen width.
            val imageHeight = adapterUtil.getThirdSize(screenDimensions.widthPixels)
            val firstAttachment = post.attachments?.get(0)
            if(firstAttachment != null){
                binding.postFirstAttachment.layoutParams.height = imageHeight
                bindAttachmentImage(context, firstAttachment, binding.postFirstAttachment, binding.postFirstVideoIcon, post, 0, position)
            }
            val secondAttachment = post.attachments?.get(1)
            if(secondAttachment != null){
                binding.postSecondAttachment.layoutParams.height = imageHeight
                bindAttachmentImage(context, secondAttachment, binding.postSecondAttachment, binding.postSecondVideoIcon, post, 1, position)
            }
            val thirdAttachment = post.attachments?.get(2)
            if(thirdAttachment != null){
                binding.postThirdAttachment.layoutParams.height = imageHeight
                bindAttachmentImage(context, thirdAttachment, binding.postThirdAttachment, binding.postThirdVideoIcon, post, 2, position)
            }
            val attachmentsCount = post.attachments?.size
            if (attachmentsCount != null){
                if(attachmentsCount > 3){
                    binding.postMoreAttachmentsStatus.visibility = View.VISIBLE
                    binding.postMoreAttachmentsStatus.text = "+${attachmentsCount-3}"
                }
                else{
                    binding.postMoreAttachmentsStatus.visibility = View.GONE
                }
            }
        }
    }

    inner class ThreeHorizontalViewHolder(private val binding: PostThreeAttachmentHorizontalBinding) :
        PostViewHolder(binding.root) {
        override fun bind(post: PostResponse, position: Int) {
            bindPostDetails(binding.postDetails, post, position)
            val firstAttachment = post.attachments?.get(0)
            if(firstAttachment != null){
                // The first tile is sized as a vertical image, and the next two as squares from
                // the same screen width.
                val imageHeight1 = adapterUtil.getVerticalImageSize(screenDimensions.widthPixels)
                binding.postFirstAttachment.layoutParams.height = imageHeight1
                bindAttachmentImage(context, firstAttachment, binding.postFirstAttachment, binding.postFirstVideoIcon, post, 0, position)
            }
            val secondAttachment = post.attachments?.get(1)
            if(secondAttachment != null){
                val imageHeight2 = adapterUtil.getImageSizeForType(screenDimensions.widthPixels, ImageType.SQUARE)
                binding.postSecondAttachment.layoutParams.height = imageHeight2
                bindAttachmentImage(context, secondAttachment, binding.postSecondAttachment, binding.postSecondVideoIcon, post, 1, position)
            }
            val thirdAttachment = post.attachments?.get(2)
            if(thirdAttachment != null){
                val imageHeight3 = adapterUtil.getImageSizeForType(screenDimensions.widthPixels, ImageType.SQUARE)
                binding.postThirdAttachment.layoutParams.height = imageHeight3
                bindAttachmentImage(context, thirdAttachment, binding.postThirdAttachment, binding.postThirdVideoIcon, post, 2, position)
            }
            val attachmentsCount = post.attachments?.size
            if (attachmentsCount != null){
                if(attachmentsCount > 3){
                    binding.postMoreAttachmentsStatus.visibility = View.VISIBLE
                    binding.postMoreAttachmentsStatus.text = "+${attachmentsCount-3}"
                }
                else{
                    binding.postMoreAttachmentsStatus.visibility = View.GONE
                }
            }
        }
    }

    inner class TwoVerticalViewHolder(private val binding: PostTwoAttachmentVerticalBinding) :
        PostViewHolder(binding.root) {
        override fun bind(post: PostResponse, position: Int) {
            bindPostDetails(binding.postDetails, post, position)
            val firstAttachment = post.attachments?.get(0)
            // The first attachment's own image type decides the height, and the second tile reuses
            // it so both match.
            var imageHeight: Int? = null
            if(firstAttachment != null){
                imageHeight = adapterUtil.getImageSizeForType(screenDimensions.widthPixels, firstAttachment.imageType)
                binding.postFirstAttachment.layoutParams.height = imageHeight
                bindAttachmentImage(context, firstAttachment, binding.postFirstAttachment, binding.postFirstVideoIcon, post, 0, position)
            }
            val secondAttachment = post.attachments?.get(1)
            if(secondAttachment != null){
                // Falls back to a fixed 200 only when there is no first attachment to size from.
                binding.postSecondAttachment.layoutParams.height = imageHeight ?: 200
                bindAttachmentImage(context, secondAttachment, binding.postSecondAttachment, binding.postSecondVideoIcon, post, 1, position)
            }
        }
    }

    inner class TwoHorizontalViewHolder(private val binding: ItemPostTwoAttachmentHorizontalBinding) :
        PostViewHolder(binding.root) {
        override fun bind(post: PostResponse, position: Int) {
            bindPostDetails(binding.details, post, position)
            // Both tiles get the same horizontal-image height computed from the screen width.
            val imageHeight = adapterUtil.getHorizontalImageSize(screenDimensions.widthPixels)
            val firstAttachment = post.attachments?.get(0)
            if(firstAttachment != null){
                binding.firstAttachment.layoutParams.height = imageHeight
                bindAttachmentImage(context, firstAttachment, binding.firstAttachment, binding.firstVideoIcon, post, 0, position)
            }
            val secondAttachment = post.attachments?.get(1)
            if(secondAttachment != null){
                binding.secondAttachment.layoutParams.height = imageHeight
                bindAttachmentImage(context, secondAttachment, binding.secondAttachment, binding.secondVideoIcon, post, 1, position)
            }
        }
    }

    inner class TwoSquareViewHolder(private val binding: PostTwoAttachmentSquareBinding) :
        PostViewHolder(binding.root) {
        override fun bind(post: PostResponse, position: Int) {
            bindPostDetails(binding.postDetails, post, position)
            // Same flow as the two-vertical layout: the first attachment's type sets the height
            // shared by both tiles.
            var imageHeight: Int? = null
            val firstAttachment = post.attachments?.get(0)
            if(firstAttachment != null){
                imageHeight = adapterUtil.getImageSizeForType(screenDimensions.widthPixels, firstAttachment.imageType)
                binding.firstAttachment.layoutParams.height = imageHeight
                bindAttachmentImage(context, firstAttachment, binding.firstAttachment, binding.firstVideoIcon, post, 0, position)
            }
            val secondAttachment = post.attachments?.get(1)
            if(secondAttachment != null){
                binding.secondAttachment.layoutParams.height = imageHeight ?: 200
                bindAttachmentImage(context, secondAttachment, binding.secondAttachment, binding.secondVideoIcon, post, 1, position)
            }
        }
    }

    /**
     * Shows the tile, loads its thumbnail or image without resizing, shows the play icon only for
     * videos, and opens the full attachment list at this tile's index on click.
     */
    fun bindAttachmentImage(
        context: Context,
        attachment: Attachment,
        imgAttachment: ImageView,
        videoIcon: ImageView,
        post: PostResponse,
        index: Int,
        position: Int
    ) {
        // Made visible on each bind, because a failed load in the single-image path sets it to
        // GONE and the view may be reused.
        imgAttachment.visibility = View.VISIBLE
        val attachImageURL = getAttachmentImageUrl(attachment)
        Glide.with(context).load(attachImageURL).into(imgAttachment)
        videoIcon.visibility = if (attachment.isVideo) View.VISIBLE else View.GONE
        // The click handler gets the whole cached list, not just this attachment, so the viewer
        // can page through all of them.
        val attachments = getCommentAttachments(post)
        imgAttachment.setOnClickListener { onAttachmentClicked(this, attachments, index, position, it) }
    }

    /**
     * Single-image variant: attaches AttachmentImageListener so the view's height follows the
     * loaded image, and reports index 0 on click.
     */
    fun bindAttachmentImageWithGlide(
        context: Context,
        attachment: Attachment,
        imgAttachment: ImageView,
        videoIcon: ImageView,
        post: PostResponse,
        position: Int
    ){
        imgAttachment.visibility = View.VISIBLE
        val attachImageURL = getAttachmentImageUrl(attachment)
        // The listener holds this view, so the resize or hide applies to whichever row this
        // ImageView is bound to when the request finishes.
        Glide.with(context).load(attachImageURL).listener(AttachmentImageListener(imgAttachment, this)).into(imgAttachment)
        videoIcon.visibility = if (attachment.isVideo) View.VISIBLE else View.GONE
        val attachments = getCommentAttachments(post)
        imgAttachment.setOnClickListener { onSingleAttachmentClicked(this, attachments, position, it) }
    }

    // Sizes the view to the loaded image, capped at the screen height; hides the view if loading fails.
    class AttachmentImageListener(private val view: ImageView, private val adapter: PostAdapter): RequestListener<Drawable>{
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide go on to its normal failure handling for the target after
            // the view is hidden.
            view.visibility = View.GONE
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Scales the drawable's intrinsic size to the screen width, and passes 0 for a
            // dimension that is missing.
            val scaledHeight = adapter.adapterUtil.calculateScaledHeight(adapter.screenDimensions.widthPixels, resource?.intrinsicWidth ?: 0, resource?.intrinsicHeight ?: 0)
            val heightPixels = adapter.screenDimensions.heightPixels
            // Clamps the height to the screen height. Example: a scaled height of 2400 on a
            // 2000-pixel-tall screen becomes 2000, while 1500 stays 1500.
            view.layoutParams.height = if(scaledHeight >= heightPixels) heightPixels else scaledHeight
            return false
        }

    }

    /**
     * Must run before items bind. It swaps the inputs and clears both caches so lists built from
     * the old links or ID are not reused; it does not rebind rows already on screen.
     */
    fun updateData(startingData: PostListState) {
        socialLinks = startingData.socialLinks
        listType = startingData.postListType
        nmlsId = startingData.nmlsId
        attachmentsCache.clear()
        socialLinksCache.clear()
    }

    /**
     * Null items are left unbound, so a placeholder row keeps whatever a reused holder last
     * showed.
     */
    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it, position) }
    }

    /**
     * A null item maps through an empty attachment list, so it gets the view type PostItemViewType
     * assigns to no attachments.
     */
    override fun getItemViewType(position: Int): Int {
        val post = getItem(position)
        return PostItemViewType.viewTypeFor(post?.attachments ?: emptyList())
    }

    /**
     * The three one-attachment types share one layout, because that holder sizes itself from the
     * loaded image. Every other type has its own binding and holder, and the when has no else
     * branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        return when (PostItemViewType.fromIntValue(viewType)) {
            PostItemViewType.ONE_ATTACHMENT_VERTICAL,
            PostItemViewType.ONE_ATTACHMENT_HORIZONTAL,
            PostItemViewType.ONE_ATTACHMENT_SQUARE -> {
                val binding = ItemPostOneAttachmentBinding.inflate(inflater, parent, false)
                OneAttachmentViewHolder(binding)
            }
            PostItemViewType.TWO_ATTACHMENT_VERTICAL -> {
                val binding = PostTwoAttachmentVerticalBinding.inflate(inflater, parent, false)
                TwoVerticalViewHolder(binding)
            }
            PostItemViewType.TWO_ATTACHMENT_HORIZONTAL -> {
                val binding = ItemPostTwoAttachmentHorizontalBinding.inflate(inflater, parent, false)
                TwoHorizontalViewHolder(binding)
            }
            PostItemViewType.TWO_ATTACHMENT_SQUARE -> {
                val binding = PostTwoAttachmentSquareBinding.inflate(inflater, parent, false)
                TwoSquareViewHolder(binding)
            }
            PostItemViewType.THREE_ATTACHMENT_HORIZONTAL -> {
                val binding = PostThreeAttachmentHorizontalBinding.inflate(inflater, parent, false)
                ThreeHorizontalViewHolder(binding)
            }
            PostItemViewType.THREE_ATTACHMENT_VERTICAL -> {
                val binding = ItemPostThreeAttachmentVerticalBinding.inflate(inflater, parent, false)
                ThreeVerticalViewHolder(binding)
            }
            PostItemViewType.THREE_ATTACHMENT_SQUARE -> {
                val binding = PostThreeAttachmentSquareBinding.inflate(inflater, parent, false)
                ThreeSquareViewHolder(binding)
            }
            PostItemViewType.NO_ATTACHMENT -> {
                val binding = ItemPostNoAttachmentBinding.inflate(inflater, parent, false)
                NoAttachmentViewHolder(binding)
            }
        }
    }

}
