/*
 * Binds a review's replies into a list that uses two row layouts, chosen for each item by
 * isSecondLevel: type 2 rows get the second-level layout and all others the top-level one. Both
 * holders fill the avatar, name, text and date from the reply, falling back to the shared
 * socialLink. They show an edit button only for the listing's own replies outside public view, and
 * a reply button only for Facebook links. Button clicks go to ReplyListener together with the
 * review id and link given to the constructor.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.details

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import app.datetime.HoursFormatter
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.Review
import com.callebex.socialmedia.server.response.SocialLink
import app.ui.binding.ItemReviewReplyBinding
import app.ui.binding.ItemReviewReplySecondLevelBinding

class ReviewRepliesAdapter(
        context: Context,
        items: List<Review.Reply>,
        private val reviewId: Long,
        private val socialLink: SocialLink?,
        private val isPublicView: Boolean,
        private val listener: ReplyListener
): ListAdapterBase<Review.Reply, ItemViewHolder>(context) {

    /**
     * One formatter is shared by every row of this adapter.
     */
    private val dateHelper = HoursFormatter()

    init {
        // The list is set once at construction; reviewId, socialLink and isPublicView apply to
        // every row.
        setItems(items)
    }

    interface ReplyListener {
        /**
         * Receives the tapped reply itself, used by the edit button.
         */
        fun onReplyClicked(reviewId: Long, reply: Review.Reply, socialLink: SocialLink?)
        /**
         * Receives only an id: the reply's parentId when present, else its own id.
         */
        fun onParentReplyClicked(reviewId: Long, parentId: Long, socialLink: SocialLink?)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Assumes every position holds a non-null reply; a null entry throws here.
        val reply = items[position]!!
        if (holder is ReplyViewHolder) {
            holder.bind(reply)
        } else if (holder is NestedReplyViewHolder) {
            holder.bind(reply)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            if (viewType != 2) {
                ReplyViewHolder(
                        ItemReviewReplyBinding.inflate(layoutInflater, parent, false)
                )
            } else {
                NestedReplyViewHolder(
                        ItemReviewReplySecondLevelBinding.inflate(layoutInflater, parent, false)
                )
            }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]!!
        val isNested = item.isSecondLevel
        // For example, a reply with isSecondLevel true gets type 2 and the indented second-level
        // layout.
        return if (isNested) 2 else 1
    }

    inner class ReplyViewHolder(
            private val binding: ItemReviewReplyBinding
    ): ItemViewHolder(binding.root) {

        fun bind(reply: Review.Reply) {
            // set logo
            // set name
            // set text
            // set date
            // set buttons
            //  o Edit: if reply was of user
            //  o Reply: if the link is a Facebook one
            var logoSrc: String? = ""
            // Avatar precedence is the reply's own picture, then the linked profile's picture. If
            // both are empty, the default account icon is shown.
            if (!reply.fromPictureUrl.isNullOrEmpty()) {
                logoSrc = reply.fromPictureUrl
            } else if (socialLink != null) {
                logoSrc = socialLink.profilePictureUrl
            }
            if (!logoSrc.isNullOrEmpty()) {
                // circleCrop crops the loaded image to a circle.
                Glide.with(binding.root.context)
                        .load(logoSrc)
                        .circleCrop()
                        .into(binding.reviewReplyAvatar)
            } else {
                // Clearing first cancels any load still pending for the recycled view, so it
                // cannot replace the default icon afterwards.
                Glide.with(binding.root.context).clear(binding.reviewReplyAvatar)
                binding.reviewReplyAvatar.setImageResource(R.drawable.ic_account)
            }

            binding.reviewReplyMessageName.text = when {
                // if the reply has a name
                !reply.from.isNullOrEmpty() -> {
                    reply.from
                }
                // if the review has an associated link with the name
                !socialLink?.name.isNullOrEmpty() -> {
                    socialLink?.name
                }
                // return empty field string
                else -> {
                    binding.root.context.getString(R.string.empty_field)
                }
            }

            binding.reviewReplyMessage.text = when {
                // A blank reply shows the empty-field text rather than an empty line.
                reply.formattedText.isEmpty() -> {
                    binding.root.context.getString(R.string.empty_field)
                }
                else -> {
                    reply.formattedText
                }
            }
            // A null date becomes 0 and hides the date; only positive values are formatted.
            val replyDate = reply.date ?: 0L
            if (replyDate > 0) {
                binding.reviewReplyMessageDate.text = dateHelper.formatDate(replyDate)
                binding.reviewReplyMessageDate.visibility = View.VISIBLE
            } else {
                // Visibility is set in both branches because holders are recycled and would
                // otherwise keep the previous row's state.
                binding.reviewReplyMessageDate.visibility = View.GONE
            }

            // For example, with isPublicView false and repliedByListing true, the button shows; in
            // public view it is always hidden.
            if (!isPublicView && reply.repliedByListing) {
                // The listener is set again on each bind, so it captures this row's reply and not
                // an earlier one.
                binding.editButton.setOnClickListener {
                    listener.onReplyClicked(reviewId, reply, socialLink)
                }
                binding.editButton.visibility = View.VISIBLE
            } else {
                binding.editButton.visibility = View.GONE
            }

            // A null link or null networkCode counts as not Facebook, and the button is hidden.
            val renderButton = socialLink?.networkCode?.isFacebook() == true
            if (renderButton) {
                binding.reviewReplyButton.setOnClickListener {
                    // For example, a nested reply with parentId 42 and id 57 reports 42, so the
                    // answer goes to the top of the thread. A reply with no parentId reports its
                    // own id.
                    val replyId = reply.parentId ?: reply.id
                    listener.onParentReplyClicked(reviewId, replyId, socialLink)
                }
                binding.reviewReplyButton.visibility = View.VISIBLE
            } else {
                binding.reviewReplyButton.visibility = View.GONE
            }
        }

    }

    inner class NestedReplyViewHolder(
            private val binding: ItemReviewReplySecondLevelBinding
    ): ItemViewHolder(binding.root) {

        fun bind(reply: Review.Reply) {
            // set logo
            // set name
            // set text
            // set date
            // set buttons
            //  o Edit: if reply was of user
            //  o Reply: if the link is a Facebook one
            when {
                // Unlike ReplyViewHolder, the link's picture is handed to Glide whenever
                // socialLink is present, even if its URL is empty; with neither source, the default
                // account icon is shown.
                reply.fromPictureUrl.isNullOrEmpty().not() -> {
                    // Read into a local; the when branch already checked that it is not empty.
                    val src = reply.fromPictureUrl
                    Glide.with(binding.root.context)
                            .load(src)
                            .circleCrop()
                            .into(binding.reviewReplyAvatar)
                }
                socialLink != null -> {
                    Glide.with(binding.root.context)
                            .load(socialLink.profilePictureUrl)
                            .circleCrop()
                            .into(binding.reviewReplyAvatar)
                }
                else -> {
                    Glide.with(binding.root.context).clear(binding.reviewReplyAvatar)
                    binding.reviewReplyAvatar.setImageResource(R.drawable.ic_account)
                }
            }

            // Uses the same name fallback as ReplyViewHolder.
            binding.reviewReplyMessageName.text = when {
                // if the reply has a name
                !reply.from.isNullOrEmpty() -> {
                    reply.from
                }
                // if the review has an associated link with the name
                !socialLink?.name.isNullOrEmpty() -> {
                    socialLink?.name
                }
                // return empty field string
                else -> {
                    binding.root.context.getString(R.string.empty_field)
                }
            }

            binding.reviewReplyMessage.text = when {
                reply.formattedText.isEmpty() -> {
                    binding.root.context.getString(R.string.empty_field)
                }
                else -> {
                    reply.formattedText
                }
            }
            val replyDate = reply.date ?: 0L
            // As in the top-level row, a missing or non-positive date hides the field.
            if (replyDate > 0) {
                binding.reviewReplyMessageDate.text = dateHelper.formatDate(replyDate)
                binding.reviewReplyMessageDate.visibility = View.VISIBLE
            } else {
                binding.reviewReplyMessageDate.visibility = View.GONE
            }

            // Same edit rule as the top-level row: only the listing's own replies, and never in
            // public view.
            if (!isPublicView && reply.repliedByListing) {
                binding.editButton.setOnClickListener {
                    listener.onReplyClicked(reviewId, reply, socialLink)
                }
                binding.editButton.visibility = View.VISIBLE
            } else {
                binding.editButton.visibility = View.GONE
            }

            val renderButton = socialLink?.networkCode?.isFacebook() == true
            if (renderButton) {
                binding.reviewReplyButton.setOnClickListener {
                    // The same parentId fallback as the top-level row.
                    val replyId = reply.parentId ?: reply.id
                    listener.onParentReplyClicked(reviewId, replyId, socialLink)
                }
                binding.reviewReplyButton.visibility = View.VISIBLE
            } else {
                binding.reviewReplyButton.visibility = View.GONE
            }
        }

    }

}
