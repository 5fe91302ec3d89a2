/*
 * Fills a list of task details: a header with a mark-complete control, numbered observations, an
 * optional remediation image, the account, a post with its attachments, and the message thread.
 * getItemViewType maps each TaskDetailsObj.Type to a view-type constant, onCreateViewHolder
 * inflates the matching binding (for posts the layout follows the type field), and
 * onBindViewHolder hands the item to that holder's bind. The holders share adapter state:
 * completed, which markCompleted flips before redrawing; screenWidth, used to size attachments;
 * and expandedObservationIds, which observation binding reads and toggleDetails writes. User
 * actions leave through ClickListener, and applyRemediationImage updates or inserts the
 * remediation image row.
 */
package com.callebex.socialmedia.refactor.ui.tasks.details

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.refactor.ui.tasks.view.RemediationImageObj
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.Comment
import com.callebex.socialmedia.server.response.ReviewPost
import com.callebex.socialmedia.server.response.SocialLink
import com.callebex.socialmedia.utils.ImageSizer
import com.callebex.socialmedia.utils.ImageType
import com.callebex.socialmedia.utils.MessageTruncator
import com.callebex.socialmedia.utils.Type
import app.ui.binding.CommentsComponentBinding
import app.ui.binding.DetailsHeaderComponentBinding
import app.ui.binding.DetailsMessageComponentBinding
import app.ui.binding.FindingMessageInBinding
import app.ui.binding.FindingMessageOutBinding
import app.ui.binding.HeaderBinding
import app.ui.binding.ItemFindingNoMessagesBinding
import app.ui.binding.ItemTaskDetailsObservationBinding
import app.ui.binding.ItemTaskDetailsPostThreeVerticalBinding
import app.ui.binding.TaskDetailsAccountBinding
import app.ui.binding.TaskDetailsHeaderBinding
import app.ui.binding.TaskDetailsPostOneBinding
import app.ui.binding.TaskDetailsPostThreeHorizontalBinding
import app.ui.binding.TaskDetailsPostThreeSquareBinding
import app.ui.binding.TaskDetailsPostTwoHorizontalBinding
import app.ui.binding.TaskDetailsPostTwoVerticalBinding
import app.ui.binding.TaskDetailsRemediationImageBinding
import app.datetime.HoursFormatter
import at.blogc.android.views.ExpandableTextView
import logging.Logger
import app.utils.text.AppUtils
import java.util.Locale

/**
 * Holders are inner classes so they can read the adapter's context, formatters, listener and
 * shared state directly. The completed argument only seeds the mutable field below; after
 * construction it changes only through markCompleted.
 */
class TaskDetailsAdapter(
    context: Context,
    completed: Boolean,
    val adapterUtil: ImageSizer,
    val dateHelper: HoursFormatter,
    val clickListener: ClickListener
) : ListAdapterBase<TaskDetailsObj, TaskDetailsAdapter.TaskDetailsViewHolder>(context) {

    /**
     * Read by the header holder through isCompleted on every bind, so changing it needs a rebind
     * to show.
     */
    private var completed: Boolean = completed
    /**
     * Chooses which post layout onCreateViewHolder inflates for ITEM_POST and is logged on each
     * post bind; null or any value without its own branch gives the single-image layout.
     */
    private var type: Type? = null

    /**
     * Shared helper that shortens post text and turns it into spanned text for display.
     */
    private val textFormatter = MessageTruncator
    /**
     * Read once when the adapter is built; every post holder scales its attachment area from this
     * width rather than from its own measured size.
     */
    private val screenWidth: Int =
        AppUtils.getDisplayMetrics(context).widthPixels
    /**
     * Observation ids whose details are expanded. Keying by id rather than by position keeps the
     * state attached to the right observation when views are recycled or rows shift.
     */
    private val expandedObservationIds = HashSet<Long>()

    /**
     * Read-only view of completed for holders and callers; markCompleted is the only way to set
     * it.
     */
    val isCompleted: Boolean
        get() = completed

    /**
     * Videos show their preview image and other attachments their source, so every post holder
     * loads a still image into its ImageView.
     */
    private fun pickAttachmentUrl(attachment: Comment.CommentAttachment): String? {
        return when {
            attachment.isVideo -> attachment.videoImageUrl
            else -> attachment.sourceUrl
        }
    }

    /**
     * Shared by the account row and every post row to fill the avatar, RSS and network icons from
     * one social link; a null link or network code falls back to the generic account avatar.
     */
    private fun bindSocialLinkIcons(
        iconAvatar: ImageView,
        iconRss: ImageView,
        iconSocial: ImageView,
        socialLink: SocialLink?
    ) {
        // Avatar choice: no network code gives the account icon; internet-scan and "other" links
        // get fixed icons; every other network shows the profile picture, circle-cropped, or the
        // account icon when no picture URL exists.
        if (socialLink?.networkCode != null) {

            if (SocialLinkCode.isInternetScan(socialLink.networkCode)) {
                iconAvatar.setImageResource(com.callebex.socialmedia.R.drawable.ic_web_search)
            } else if (SocialLinkCode.isOther(socialLink.networkCode)) {
                iconAvatar.setImageResource(com.callebex.socialmedia.R.drawable.ic_globe_grey)
            } else {
                if (TextUtils.isEmpty(socialLink.profilePictureUrl)) {
                    iconAvatar.setImageResource(com.callebex.socialmedia.R.drawable.ic_account)
                } else {
                    Glide.with(context)
                        .load(socialLink.profilePictureUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(iconAvatar)
                }
            }
        } else {
            iconAvatar.setImageResource(com.callebex.socialmedia.R.drawable.ic_account)
        }

        // Badge choice: a manual link shows the RSS icon only when it has an RSS link and hides
        // the network icon; a non-manual link with a network code shows that network's icon and
        // hides RSS; anything else only hides the network icon.
        if (socialLink != null && socialLink.isManual) {
            iconRss.setVisibility(if (TextUtils.isEmpty(socialLink.rssLink)) View.INVISIBLE else View.VISIBLE)
        } else if (socialLink?.networkCode != null) {
            iconSocial.setImageResource(socialLink.networkCode.getSocialIcon(socialLink))
            iconRss.setVisibility(View.INVISIBLE)
            iconSocial.setVisibility(View.VISIBLE)
            // Return early so the network icon set just above is not hidden again by the line
            // after the if chain.
            return
        }
        iconSocial.setVisibility(View.INVISIBLE)
    }

    /**
     * The ellipsis is how the code tells truncated text from full text: a truncated message offers
     * "see more", a full one offers "see less".
     */
    private fun setSeeMoreLabel(seeMoreItem: TextView, message: String) {
        seeMoreItem.setText(
            if (message.contains("…"))
                com.callebex.socialmedia.R.string.task_details_see_more
            else
                com.callebex.socialmedia.R.string.task_details_see_less
        )
    }

    /**
     * Sets the flag and redraws every row, so the header rebinds and swaps to its completed style
     * with the click handler removed.
     */
    fun markCompleted() {
        completed = true
        notifyDataSetChanged()
    }

    /**
     * Each view type gets its own binding; any type without a branch, including ITEM_NONE, gets
     * the no-messages row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskDetailsViewHolder {
        return when (viewType) {
            ITEM_MARK_COMPLETE ->
                MarkCompleteViewHolder(
                    TaskDetailsHeaderBinding.inflate(layoutInflater, parent, false)
                )
            ITEM_OBSERVATION ->
                ObservationViewHolder(
                    ItemTaskDetailsObservationBinding.inflate(layoutInflater, parent, false)
                )
            ITEM_REMEDIATION_IMAGE ->
                RemediationImageViewHolder(
                    TaskDetailsRemediationImageBinding.inflate(layoutInflater, parent, false)
                )
            ITEM_ACCOUNT ->
                AccountViewHolder(
                    TaskDetailsAccountBinding.inflate(layoutInflater, parent, false)
                )
            // All posts share ITEM_POST, so the layout comes from the adapter-wide type, not from
            // the item; every post row built by one adapter therefore uses the same layout.
            ITEM_POST ->
                when (type) {
                    Type.TWO_HORIZONTAL ->
                        TwoImagePostViewHolder(
                            TaskDetailsPostTwoHorizontalBinding.inflate(layoutInflater, parent, false)
                        )
                    Type.TWO_VERTICAL ->
                        TwoImageTypedPostViewHolder(
                            TaskDetailsPostTwoVerticalBinding.inflate(layoutInflater, parent, false)
                        )
                    Type.THREE_HORIZONTAL ->
                        SquareImagePostViewHolder(
                            TaskDetailsPostThreeHorizontalBinding.inflate(layoutInflater, parent, false)
                        )
                    Type.THREE_VERTICAL ->
                        ThreeImageFixedPostViewHolder(
                            ItemTaskDetailsPostThreeVerticalBinding.inflate(layoutInflater, parent, false)
                        )
                    Type.THREE_SQUARE ->
                        ThreeImageScaledPostViewHolder(
                            TaskDetailsPostThreeSquareBinding.inflate(layoutInflater, parent, false)
                        )
                    else ->
                        SingleImagePostViewHolder(
                            TaskDetailsPostOneBinding.inflate(layoutInflater, parent, false)
                        )
                }
            ITEM_MESSAGE_OUT ->
                MessageViewHolder(
                    FindingMessageOutBinding.inflate(layoutInflater, parent, false)
                )
            ITEM_MESSAGE_IN ->
                MessageAltViewHolder(
                    FindingMessageInBinding.inflate(layoutInflater, parent, false)
                )
            else ->
                NoMessagesViewHolder(
                    ItemFindingNoMessagesBinding.inflate(layoutInflater, parent, false)
                )
        }
    }

    // Updates the existing remediation image item, or inserts one after the last observation.
    fun applyRemediationImage(
        remediationImage: RemediationImageObj?, remediationImageBitmap: Bitmap?
    ) {
        // Starts at 0, so when no observation exists the new row goes in at index 1, right after
        // the first row.
        var lastObservationIndex = 0
        // Null entries are skipped during the scan, so positions are looked up in the full items
        // list with indexOf rather than taken from this loop.
        for (obj in items.filterNotNull()) {
            // Tracks the most recent observation seen; with rows [HEADER, OBS, OBS] this ends at
            // 2, and the image is inserted at 3.
            if (obj.type === TaskDetailsObj.Type.OBSERVATION) {
                lastObservationIndex = items.indexOf(obj)
            }
            // An existing remediation row is updated in place and only that row is redrawn, so no
            // second one is added.
            if (obj.type === TaskDetailsObj.Type.REMEDIATION_IMAGE) {
                obj.remediationImage = remediationImage
                obj.remediationImageBitmap = remediationImageBitmap
                notifyItemChanged(items.indexOf(obj))
                return
            }
        }
        // Reached only when no remediation row exists: the new row is built from the image object
        // and gets the bitmap before it is added.
        addItemAt(
            lastObservationIndex + 1, TaskDetailsObj.fromRemediationImage(remediationImage)
                .also { it.remediationImageBitmap = remediationImageBitmap }
        )
        // Redraws the whole list so the holders below the insertion point rebind at their shifted
        // positions.
        notifyDataSetChanged()
    }

    /**
     * A null item or a type not listed falls to ITEM_NONE, which onCreateViewHolder turns into the
     * no-messages row.
     */
    override fun getItemViewType(position: Int): Int {
        val obj = getItem(position)
        return when (obj?.type) {
            TaskDetailsObj.Type.HEADER -> ITEM_MARK_COMPLETE
            TaskDetailsObj.Type.OBSERVATION -> ITEM_OBSERVATION
            TaskDetailsObj.Type.REMEDIATION_IMAGE -> ITEM_REMEDIATION_IMAGE
            TaskDetailsObj.Type.ACCOUNT -> ITEM_ACCOUNT
            TaskDetailsObj.Type.POST -> ITEM_POST
            TaskDetailsObj.Type.MESSAGE_OUT -> ITEM_MESSAGE_OUT
            TaskDetailsObj.Type.MESSAGE_IN -> ITEM_MESSAGE_IN
            else -> ITEM_NONE
        }
    }

    /**
     * A null item is not bound, so the recycled holder keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: TaskDetailsViewHolder, position: Int) {
        val obj = getItem(position)
        obj?.let { holder.bind(it, position) }
    }

    // ==== EVENT HANDLERS ==== //
    interface ClickListener {
        /**
         * Sent only while the task is not completed; the completed header removes its click
         * handler.
         */
        fun onMarkCompleteClick()
        /**
         * Receives the post's whole attachment list plus the index of the tapped image, so the
         * receiver can page through all of them.
         */
        fun onAttachmentClick(photos: List<Comment.CommentAttachment>, position: Int)
        fun onRemediationImageClick(remediationImage: RemediationImageObj)
        /**
         * The link may be null from a post row; the account row only calls this with a non-null
         * link that passes its enabled check.
         */
        fun onSocialLinkClick(link: SocialLink?, webLink: String?)
        fun onPostClick(post: ReviewPost?)
    }

    // ==== VIEW HOLDERS ==== //
    abstract class TaskDetailsViewHolder(view: View) : ItemViewHolder(view) {
        /**
         * Each subclass pulls what it needs from the one TaskDetailsObj; items carry several
         * nullable payloads and each holder reads only its own.
         */
        public abstract fun bind(item: TaskDetailsObj, position: Int)
    }

    /**
     * Header row: observation count, due date, and a mark-complete button whose look and click
     * follow the adapter's completed flag.
     */
    inner class MarkCompleteViewHolder(private val binding: TaskDetailsHeaderBinding) :
        TaskDetailsViewHolder(binding.getRoot()) {

        override fun bind(item: TaskDetailsObj, position: Int) {
            val observationsTitle = binding.observationsTitle
            val dueDate = binding.dueDate
            val markCompleteArea = binding.markCompleteButton
            val markCompleteIcon = binding.markCompleteIcon
            val markCompleteText = binding.markCompleteText

            val data = item.header
            // Exactly one observation uses the singular string; zero, more, or a missing header
            // use the counted format, which then gets the count or null.
            if (data != null && data.observationsCount == 1) {
                observationsTitle.setText(com.callebex.socialmedia.R.string.task_details_1_observation)
            } else {
                observationsTitle.text = context.getString(
                    com.callebex.socialmedia.R.string.task_details_d_observations,
                    data?.observationsCount
                )
            }
            // A missing header or due date is formatted as 0.
            dueDate.text = context.getString(
                com.callebex.socialmedia.R.string.task_details_due_date_s,
                dateHelper.formatDate(data?.dueDate ?: 0L)
            )
            // Both branches set background, icon tint and text colour, so a recycled header never
            // keeps the other state's style.
            val res: Int
            if (isCompleted) {
                res = com.callebex.socialmedia.R.string.task_details_completed

                // Clearing the listener stops a completed task from being marked again.
                markCompleteArea.setOnClickListener(null)
                markCompleteArea.setBackgroundResource(com.callebex.socialmedia.R.drawable.mark_completed_background)
                markCompleteIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        com.callebex.socialmedia.R.color.mark_complete_passed_icon
                    ), PorterDuff.Mode.SRC_IN
                )
                markCompleteText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.callebex.socialmedia.R.color.mark_complete_passed_text
                    )
                )
            } else {
                res = com.callebex.socialmedia.R.string.task_details_mark_complete
                markCompleteArea.setOnClickListener { clickListener.onMarkCompleteClick() }

                markCompleteArea.setBackgroundResource(com.callebex.socialmedia.R.drawable.common_button)
                markCompleteIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    ), PorterDuff.Mode.SRC_IN
                )
                markCompleteText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    )
                )
            }
            markCompleteText.setText(res)
        }
    }

    /**
     * Observation row: number, title and a details area that expands and collapses, with state
     * held per observation id in the adapter.
     */
    inner class ObservationViewHolder(private val binding: ItemTaskDetailsObservationBinding) :
        TaskDetailsViewHolder(binding.getRoot()) {

        override fun bind(item: TaskDetailsObj, position: Int) {
            val number = binding.number

            val button = binding.observationsBtn
            val title = binding.title
            val arrow = binding.arrow
            val detailsArea = binding.detailsArea
            val descriptionTitle = binding.descriptionTitle
            val description = binding.description

            val observation = item.observation
            // Formats the number with the default locale; the observation is expected to be
            // present here.
            number.text =
                String.format(Locale.getDefault(), "%s", item.observation!!.number)

            // Plain title toggle; when the observation is present it is replaced by the
            // ExpandToggleListener set a few lines below.
            button.setOnClickListener {
                if (title.isExpanded()) {
                    title.collapse()
                } else {
                    title.expand()
                }
            }
            title.text = observation?.observation

            // Zero duration makes the expand and collapse calls during bind take effect at once,
            // so a recycled row shows the correct state without animating.
            title.setAnimationDuration(0)
            if (observation != null) {
                val observationId = observation.observationId
                // The listener gets the adapter, the id and the three views it changes, and must
                // keep expandedObservationIds in step with the visible state.
                button.setOnClickListener(
                    ExpandToggleListener(this@TaskDetailsAdapter, observationId, detailsArea, title, arrow)
                )
            }
            // Restores the saved state on every bind: expanded rows show details, full title and
            // an arrow turned 90 degrees; all others are collapsed with the arrow at 0.
            if (observation != null && expandedObservationIds.contains(observation.observationId)) {
                detailsArea.visibility = View.VISIBLE
                title.expand()
                arrow.setRotation(90f)
            } else {
                detailsArea.visibility = View.GONE
                title.collapse()
                arrow.setRotation(0f)
            }

            // True only when a description exists and is empty; a null description leaves both
            // views visible with null text.
            val emptyDescription = observation?.description?.isEmpty() == true
            descriptionTitle.visibility = if (emptyDescription) View.GONE else View.VISIBLE
            description.visibility = if (emptyDescription) View.GONE else View.VISIBLE
            description.text =
                if (emptyDescription) "" else observation?.description
        }
    }

    /**
     * Remediation image row: shows a progress indicator until the image arrives, then the bitmap
     * sized to the image's width.
     */
    inner class RemediationImageViewHolder(private val binding: TaskDetailsRemediationImageBinding) :
        TaskDetailsViewHolder(binding.getRoot()) {

        override fun bind(item: TaskDetailsObj, position: Int) {
            val issueImageBtn = binding.taskDetailsRemediationImageBtn
            val issueImage = binding.taskDetailsRemediationImage
            val issueImageProgress = binding.taskDetailsRemediationImageLoading

            val issueImageObj = item.remediationImage

            // No image yet: disable the click, hide the image and show progress, reserving a
            // square the width of the screen.
            if (issueImageObj?.image == null) {
                issueImageBtn.setOnClickListener(null)
                issueImage.visibility = View.GONE
                // Posted so the new layout params are applied after the current layout pass.
                issueImage.post(Runnable {
                    val width = AppUtils.getDisplayMetrics(context).widthPixels
                    issueImage.layoutParams = ConstraintLayout.LayoutParams(width, width)
                })
                issueImageProgress.visibility = View.VISIBLE
            } else {
                val image = issueImageObj.image
                issueImageBtn.setOnClickListener { clickListener.onRemediationImageClick(issueImageObj) }
                issueImage.visibility = View.VISIBLE
                issueImage.setImageBitmap(item.remediationImageBitmap)
                // Posted so the view's own width and height are measured before they are read for
                // the aspect ratio.
                issueImage.post(Runnable {
                    val bitmapWidth = image?.width ?: 0

                    // The view's current shape is kept: for a 1080×720 view the ratio is 1.5, so
                    // an image 900 wide gets a height of 600.
                    val viewAspectRatio =
                        issueImage.width / issueImage.height.toFloat()

                    val height = (bitmapWidth / viewAspectRatio).toInt()
                    issueImage.layoutParams = ConstraintLayout.LayoutParams(bitmapWidth, height)
                })
                issueImageProgress.visibility = View.GONE
            }
        }
    }

    /**
     * Account row: the social link's name and icons, with the header area clickable only when the
     * link can be opened.
     */
    inner class AccountViewHolder(private val binding: TaskDetailsAccountBinding) :
        TaskDetailsViewHolder(binding.getRoot()) {

        override fun bind(item: TaskDetailsObj, position: Int) {
            val finding = binding.headerComponent

            val findingHeader: TextView =
                finding.headerTxt

            val area: ConstraintLayout = binding.detailsHeaderComponent.taskDetailsClickArea
            val itemAvatar: ImageView = binding.detailsHeaderComponent.taskDetailsAvatar
            val itemSocial: ImageView = binding.detailsHeaderComponent.taskDetailsSocialIcon
            val itemRss: ImageView = binding.detailsHeaderComponent.taskDetailsRssIcon
            val itemName: TextView = binding.detailsHeaderComponent.taskDetailsName
            val itemDate: TextView = binding.detailsHeaderComponent.taskDetailsDate
            val itemArrow: ImageView = binding.detailsHeaderComponent.taskDetailsArrow

            val socialLink = item.socialLink
            findingHeader.setText(com.callebex.socialmedia.R.string.chat_account)
            // Opening needs a non-empty link that either starts with "http" or belongs to an
            // "other" network; the listener and the arrow both follow this one flag.
            val enabled = (socialLink != null
                    && !TextUtils.isEmpty(socialLink.link)
                    && (socialLink.link!!.startsWith("http")
                    || SocialLinkCode.isOther(socialLink.networkCode)))

            area.setOnClickListener {
                if (enabled) {
                    clickListener.onSocialLinkClick(
                        socialLink!!,
                        socialLink.link
                    )
                }
            }
            itemArrow.visibility = if (enabled) View.VISIBLE else View.GONE

            bindSocialLinkIcons(itemAvatar, itemRss, itemSocial, socialLink)

            // No link at all is shown as a web search.
            val name = if (socialLink != null) socialLink.representableName else
                context.getString(com.callebex.socialmedia.R.string.tasks_web_search)
            itemName.text = name
            // Account rows never show a date.
            itemDate.visibility = View.GONE
        }
    }

    /**
     * Base for every post layout: binds the author header, message text with see more and see
     * less, and the comment count. Subclasses pass in their layout's sub-bindings, call super.bind
     * first, then lay out their own attachments.
     */
    inner open class PostViewHolder(
        headerComponent: HeaderBinding,
        detailsHeaderComponent: DetailsHeaderComponentBinding,
        detailsMessageComponent: DetailsMessageComponentBinding,
        commentsComponent: CommentsComponentBinding,
        root: View
    ) :
        TaskDetailsViewHolder(root) {

        /**
         * Views are looked up once per holder at construction, not on each bind.
         */
        private val findingHeader: TextView =
            headerComponent.headerTxt

        private val area: ConstraintLayout = detailsHeaderComponent.taskDetailsClickArea
        private val itemAvatar: ImageView = detailsHeaderComponent.taskDetailsAvatar
        private val itemSocial: ImageView = detailsHeaderComponent.taskDetailsSocialIcon
        private val itemRss: ImageView = detailsHeaderComponent.taskDetailsRssIcon
        private val itemName: TextView = detailsHeaderComponent.taskDetailsName
        private val itemDate: TextView = detailsHeaderComponent.taskDetailsDate

        private val itemMessage: TextView = detailsMessageComponent.taskDetailsMessage
        private val seeMoreItem: TextView = detailsMessageComponent.taskDetailsSeeMore

        private val commentsBtn: TextView = commentsComponent.textView

        override fun bind(item: TaskDetailsObj, position: Int) {
            val post = item.reviewPost
            val socialLink = item.socialLink

            findingHeader.setText(com.callebex.socialmedia.R.string.chat_post)

            // Forwards both the link and the post's web link, either of which may be null; unlike
            // the account row there is no enabled check.
            area.setOnClickListener {
                clickListener.onSocialLinkClick(
                    socialLink,
                    post?.webLink
                )
            }
            itemName.text = post?.name
            if (post != null) {
                val createdDate = post.createdDate
                val time = dateHelper.formatDateTime(createdDate)
                // When the formatter returns null the date text is left unchanged.
                if (time != null) itemDate.text = time
            }

            itemMessage.visibility =
                if (post?.message == null || post.message!!.isEmpty()) View.GONE else View.VISIBLE

            // The message is truncated once per bind; the ellipsis in the truncated text marks
            // that text was cut, and only then is the see-more label shown.
            if (post != null && post.message != null) {
                val formattedMessage = textFormatter.truncateMessage(
                    post.message!!
                )
                itemMessage.text =
                    textFormatter.toSpanned(formattedMessage)
                val isVisible = formattedMessage.contains("…")
                seeMoreItem.visibility = if (isVisible) View.VISIBLE else View.GONE

                setSeeMoreLabel(seeMoreItem, formattedMessage)

                // Toggles by reading what is on screen: text with an ellipsis is currently
                // shortened, so the full message replaces it; otherwise the shortened form comes
                // back. The label is then recomputed from the text now shown.
                seeMoreItem.setOnClickListener {
                    val message = AppUtils.getTrimmedText(itemMessage)
                    val messageTo =
                        if (message.contains("…")) post.message!! else formattedMessage
                    itemMessage.text =
                        textFormatter.toSpanned(messageTo)

                    setSeeMoreLabel(seeMoreItem, messageTo)
                }
            } else {
                seeMoreItem.visibility = View.GONE
            }

            Logger.msg("Attachments Area Type: %s", type?.name)

            // No comment data counts as zero comments.
            val comments =
                if (post?.comments != null) post.comments.totalElements else 0

            // The comments button is hidden at zero and always opens the post through onPostClick
            // when visible.
            commentsBtn.visibility = if (comments > 0) View.VISIBLE else View.GONE
            commentsBtn.setOnClickListener {
                clickListener.onPostClick(post)
            }
            val text: String
            // Exactly one comment takes the singular string; any other count takes the plural.
            if (comments == 1) {
                text =
                    context.getString(com.callebex.socialmedia.R.string.chat_s_comment, comments)
            } else {
                text =
                    context.getString(com.callebex.socialmedia.R.string.chat_s_comments, comments)
            }
            commentsBtn.text = text

            bindSocialLinkIcons(itemAvatar, itemRss, itemSocial, socialLink)
        }
    }

    /**
     * One attachment shown at full screen width with a height scaled to its own proportions.
     */
    inner class SingleImagePostViewHolder(private val binding: TaskDetailsPostOneBinding) :
        PostViewHolder(
            binding.headerComponent,
            binding.detailsHeaderComponent,
            binding.detailsMessageComponent,
            binding.commentsComponent,
            binding.getRoot()
        ) {

        private val imageArea: FrameLayout = binding.socialStreamImageArea
        private val image: ImageView = binding.socialStreamImage
        private val playButton: ImageView = binding.socialStreamVideoPlay

        override fun bind(item: TaskDetailsObj, position: Int) {
            super.bind(item, position)

            val post = item.reviewPost

            if (post != null) {
                // Only the first attachment is shown; the area collapses when the list is null or
                // empty.
                val hasAttachment = (post.commentAttachments != null
                        && post.commentAttachments.size > 0)

                imageArea.visibility = if (hasAttachment) View.VISIBLE else View.GONE
                if (hasAttachment) {
                    val attachment = post.commentAttachments[0]
                    // The attachment's width and height set the area's height for the screen
                    // width, so the image keeps its proportions.
                    val height = adapterUtil.calculateScaledHeight(
                        screenWidth,
                        attachment.width,
                        attachment.height
                    )
                    imageArea.getLayoutParams().height = height

                    // Video attachments get a play overlay on top of their preview image.
                    playButton.visibility =
                        if (attachment.isVideo) View.VISIBLE else View.GONE

                    image.setOnClickListener {
                        clickListener.onAttachmentClick(
                            post.commentAttachments, 0
                        )
                    }

                    val url: String? = pickAttachmentUrl(attachment)
                    Glide.with(context)
                        .load(url)
                        .into(image)
                }
            }
        }
    }

    /**
     * Two attachments side by side at one height from the screen width; at least two attachments
     * must be present, as indexes 0 and 1 are read directly.
     */
    inner class TwoImagePostViewHolder(private val binding: TaskDetailsPostTwoHorizontalBinding) :
        PostViewHolder(
            binding.headerComponent,
            binding.detailsHeaderComponent,
            binding.detailsMessageComponent,
            binding.commentsComponent,
            binding.getRoot()
        ) {

        private val image1: ImageView = binding.socialStreamImage1
        private val image2: ImageView = binding.socialStreamImage2

        override fun bind(item: TaskDetailsObj, position: Int) {
            super.bind(item, position)

            val post = item.reviewPost

            if (post != null) {
                val height: Int = adapterUtil.getHorizontalImageSize(screenWidth)
                image1.getLayoutParams().height = height
                image2.getLayoutParams().height = height

                image1.setOnClickListener {
                    clickListener.onAttachmentClick(
                        post.commentAttachments, 0
                    )
                }

                Glide.with(context)
                    .load(pickAttachmentUrl(post.commentAttachments[0]))
                    .into(image1)

                image2.setOnClickListener {
                    clickListener.onAttachmentClick(
                        post.commentAttachments, 1
                    )
                }

                Glide.with(context)
                    .load(pickAttachmentUrl(post.commentAttachments[1]))
                    .into(image2)
            }
        }
    }

    /**
     * Two attachments in one area whose height depends on the first attachment's image type; at
     * least two attachments must be present.
     */
    inner class TwoImageTypedPostViewHolder(private val binding: TaskDetailsPostTwoVerticalBinding) :
        PostViewHolder(
            binding.header,
            binding.detailsHeader,
            binding.detailsMessage,
            binding.comments,
            binding.getRoot()
        ) {

        private val imageArea: View = binding.socialStreamImageArea
        private val image1: ImageView = binding.socialStreamImage1
        private val image2: ImageView = binding.socialStreamImage2

        override fun bind(item: TaskDetailsObj, position: Int) {
            super.bind(item, position)

            val post = item.reviewPost

            if (post != null) {
                val attachment = post.commentAttachments[0]
                val height: Int = adapterUtil.getImageSizeForType(
                    screenWidth,
                    attachment.imageType
                )
                imageArea.getLayoutParams().height = height

                image1.setOnClickListener {
                    clickListener.onAttachmentClick(
                        post.commentAttachments, 0
                    )
                }

                Glide.with(context)
                    .load(pickAttachmentUrl(post.commentAttachments[0]))
                    .into(image1)

                image2.setOnClickListener {
                    clickListener.onAttachmentClick(
                        post.commentAttachments, 1
                    )
                }

                Glide.with(context)
                    .load(pickAttachmentUrl(post.commentAttachments[1]))
                    .into(image2)
            }
        }
    }

    /**
     * Three attachments: the first gets the vertical size and the other two the square size; at
     * least three must be present.
     */
    inner class SquareImagePostViewHolder(private val binding: TaskDetailsPostThreeHorizontalBinding) :
        PostViewHolder(
            binding.header,
            binding.detailsHeader,
            binding.detailsMessage,
            binding.comments,
            binding.getRoot()
        ) {

        private val image1: ImageView = binding.socialStreamImage1
        private val image2: ImageView = binding.socialStreamImage2
        private val image3: ImageView = binding.socialStreamImage3
        private val counter: TextView = binding.socialStreamImageCounter

        override fun bind(item: TaskDetailsObj, position: Int) {
            super.bind(item, position)

            val post = item.reviewPost

            if (post != null) {
                val verticalHeight: Int = adapterUtil.getVerticalImageSize(screenWidth)
                val height: Int =
                    adapterUtil.getImageSizeForType(screenWidth, ImageType.SQUARE)
                image1.getLayoutParams().height = verticalHeight
                image2.getLayoutParams().height = height
                image3.getLayoutParams().height = height

                image1.setOnClickListener {
                    clickListener.onAttachmentClick(
                        post.commentAttachments, 0
                    )
                }

                Glide.with(context)
                    .load(pickAttachmentUrl(post.commentAttachments[0]))
                    .into(image1)

                image2.setOnClickListener {
                    clickListener.onAttachmentClick(
                        post.commentAttachments, 1
                    )
                }

                Glide.with(context)
                    .load(pickAttachmentUrl(post.commentAttachments[1]))
                    .into(image2)

                image3.setOnClickListener {
                    clickListener.onAttachmentClick(
                        post.commentAttachments, 2
                    )
                }

                Glide.with(context)
                    .load(pickAttachmentUrl(post.commentAttachments[2]))
                    .into(image3)

                // INVISIBLE rather than GONE keeps the counter's space in the layout when there
                // are three or fewer attachments.
                counter.visibility =
                    if (post.commentAttachments.size > 3) View.VISIBLE else View.INVISIBLE
                // Shows the attachment count minus two: five attachments give "+3".
                counter.text = java.lang.String.format(
                    Locale.getDefault(),
                    "+%s",
                    post.commentAttachments.size - 2
                )
            }
        }
    }

    /**
     * Three attachments in an area sized to two thirds of the screen width; at least three must be
     * present.
     */
    inner class ThreeImageFixedPostViewHolder(private val binding: ItemTaskDetailsPostThreeVerticalBinding) :
        PostViewHolder(
            binding.headerComponent,
            binding.detailsHeaderComponent,
            binding.detailsMessageComponent,
            binding.commentsComponent,
            binding.getRoot()
        ) {

        private val imageArea: LinearLayout = binding.socialImageArea
        private val image1: ImageView = binding.socialImage1
        private val image2: ImageView = binding.socialImage2
        private val image3: ImageView = binding.socialImage3
        private val counter: TextView = binding.imageCounterText

        override fun bind(item: TaskDetailsObj, position: Int) {
            super.bind(item, position)

            val post = item.reviewPost

            if (post != null) {
                val height: Int = adapterUtil.getTwoThirdsSize(screenWidth)
                imageArea.getLayoutParams().height = height

                image1.setOnClickListener {
                    clickListener.onAttachmentClick(
                        post.commentAttachments, 0
                    )
                }

                Glide.with(context)
                    .load(pickAttachmentUrl(post.commentAttachments[0]))
                    .into(image1)

                image2.setOnClickListener {
                    clickListener.onAttachmentClick(
                        post.commentAttachments, 1
                    )
                }

                Glide.with(context)
                    .load(pickAttachmentUrl(post.commentAttachments[1]))
                    .into(image2)

                image3.setOnClickListener {
                    clickListener.onAttachmentClick(
                        post.commentAttachments, 2
                    )
                }

                Glide.with(context)
                    .load(pickAttachmentUrl(post.commentAttachments[2]))
                    .into(image3)

                // Same counter rule as the other three-image layouts: shown only above three
                // attachments, labelled with the count minus two.
                counter.visibility =
                    if (post.commentAttachments.size > 3) View.VISIBLE else View.INVISIBLE
                counter.text = java.lang.String.format(
                    Locale.getDefault(),
                    "+%s",
                    post.commentAttachments.size - 2
                )
            }
        }
    }

    /**
     * Three attachments in an area sized to a third of the screen width; at least three must be
     * present.
     */
    inner class ThreeImageScaledPostViewHolder(private val binding: TaskDetailsPostThreeSquareBinding) :
        PostViewHolder(
            binding.header,
            binding.detailsHeader,
            binding.detailsMessage,
            binding.comments,
            binding.getRoot()
        ) {

        private val imageArea: LinearLayout = binding.socialStreamImageArea
        private val image1: ImageView = binding.socialStreamImage1
        private val image2: ImageView = binding.socialStreamImage2
        private val image3: ImageView = binding.socialStreamImage3
        private val counter: TextView = binding.socialStreamImageCounter

        override fun bind(item: TaskDetailsObj, position: Int) {
            super.bind(item, position)

            val post = item.reviewPost

            if (post != null) {
                val height: Int = adapterUtil.getThirdSize(screenWidth)
                imageArea.getLayoutParams().height = height

                image1.setOnClickListener {
                    clickListener.onAttachmentClick(
                        post.commentAttachments, 0
                    )
                }

                Glide.with(context)
                    .load(pickAttachmentUrl(post.commentAttachments[0]))
                    .into(image1)

                image2.setOnClickListener {
                    clickListener.onAttachmentClick(
                        post.commentAttachments, 1
                    )
                }

                Glide.with(context)
                    .load(pickAttachmentUrl(post.commentAttachments[1]))
                    .into(image2)

                image3.setOnClickListener {
                    clickListener.onAttachmentClick(
                        post.commentAttachments, 2
                    )
                }

                Glide.with(context)
                    .load(pickAttachmentUrl(post.commentAttachments[2]))
                    .into(image3)

                // Shown only above three attachments; text is the count minus two, for example six
                // gives "+4".
                counter.visibility =
                    if (post.commentAttachments.size > 3) View.VISIBLE else View.INVISIBLE
                counter.text = java.lang.String.format(
                    Locale.getDefault(),
                    "+%s",
                    post.commentAttachments.size - 2
                )
            }
        }
    }

    /**
     * Outgoing message bubble. The "Messages" section header appears only above the first message,
     * and the date line only where the message sets showDate.
     */
    inner class MessageViewHolder(private val binding: FindingMessageOutBinding) :
        TaskDetailsViewHolder(binding.getRoot()) {

        override fun bind(item: TaskDetailsObj, position: Int) {
            val finding = binding.headerComponent

            val findingHeader: TextView =
                finding.headerTxt

            val date: TextView = binding.findingMessageItemDate
            val message: TextView = binding.findingMessageItemMessage
            val senderAndTime: TextView = binding.findingMessageItemSenderAndTime

            val `object` = item.message

            if (`object` != null) {
                finding.headerArea.visibility =
                    if (`object`.firstMessage) View.VISIBLE else View.GONE

                findingHeader.setText(com.callebex.socialmedia.R.string.main_messages)

                date.text = dateHelper.formatDate(`object`.createdDate)
                date.visibility = if (`object`.showDate) View.VISIBLE else View.GONE

                message.text = `object`.message

                // Sender name and time of day, for example "name, time", with the date shown
                // separately above.
                senderAndTime.text = String.format(
                    Locale.getDefault(), "%s, %s", `object`.senderName,
                    dateHelper.formatTime(`object`.createdDate)
                )
            }
        }
    }

    /**
     * Incoming message bubble; it binds exactly like the outgoing one and differs only in its
     * layout.
     */
    inner class MessageAltViewHolder(private val binding: FindingMessageInBinding) :
        TaskDetailsViewHolder(binding.getRoot()) {

        override fun bind(item: TaskDetailsObj, position: Int) {
            val finding = binding.headerComponent

            val findingHeader: TextView =
                finding.headerTxt

            val date: TextView = binding.findingMessageItemDate
            val message: TextView = binding.findingMessageItemMessage
            val senderAndTime: TextView = binding.findingMessageItemSenderAndTime

            val `object` = item.message

            if (`object` != null) {
                finding.headerArea.visibility =
                    if (`object`.firstMessage) View.VISIBLE else View.GONE

                findingHeader.setText(com.callebex.socialmedia.R.string.main_messages)

                date.text = dateHelper.formatDate(`object`.createdDate)
                date.visibility = if (`object`.showDate) View.VISIBLE else View.GONE

                message.text =
                    `object`.message

                senderAndTime.text = String.format(
                    Locale.getDefault(), "%s, %s", `object`.senderName,
                    dateHelper.formatTime(`object`.createdDate)
                )
            }
        }
    }

    /**
     * Placeholder for the message section with no messages; also used for any row type without its
     * own holder.
     */
    inner class NoMessagesViewHolder(private val binding: ItemFindingNoMessagesBinding) :
        TaskDetailsViewHolder(binding.getRoot()) {

        override fun bind(item: TaskDetailsObj, position: Int) {
            val finding = binding.headerComponent

            val findingHeader: TextView =
                finding.headerTxt
            findingHeader.setText(com.callebex.socialmedia.R.string.main_messages)
        }
    }

    /**
     * View-type ids returned by getItemViewType and matched in onCreateViewHolder; each must stay
     * distinct, and ITEM_NONE is the fallback.
     */
    companion object {
        private const val ITEM_MARK_COMPLETE = 0
        private const val ITEM_OBSERVATION = 1
        private const val ITEM_REMEDIATION_IMAGE = 2
        private const val ITEM_ACCOUNT = 3
        private const val ITEM_POST = 4
        private const val ITEM_MESSAGE_OUT = 5
        private const val ITEM_MESSAGE_IN = 6
        private const val ITEM_NONE = 7

        /**
         * The observation toggle ExpandToggleListener runs. Expansion is recorded by observationId
         * in the adapter, so it survives view recycling.
         */
        @JvmStatic
        fun toggleDetails(
            adapter: TaskDetailsAdapter, observationId: Long, detailsArea: LinearLayout,
            title: ExpandableTextView, arrow: ImageView, view: View
        ) = with(adapter) {
            // Flips membership in expandedObservationIds and applies the same visual state that
            // ObservationViewHolder.bind restores, so a later rebind shows what the user last
            // chose.
            val rotation: Float
            if (expandedObservationIds.contains(observationId)) {
                expandedObservationIds.remove(observationId)
                detailsArea.visibility = View.GONE
                title.collapse()
                rotation = 0f
            } else {
                expandedObservationIds.add(observationId)
                detailsArea.visibility = View.VISIBLE
                title.expand()
                rotation = 90f
            }
            arrow.setRotation(rotation)
        }
    }
}
