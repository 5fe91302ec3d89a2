/*
 * Fills a row for one social account: its name, a network mini icon, a circular profile picture
 * and, outside the scheduled screen, a publish status. A loading status hides the status icon and
 * shows the processing label only when the post has no campaigns. A success or failure status
 * shows the matching icon. Any other status hides both the icon and the label and leaves bind
 * early. The scheduled screen hides the instructions button, the processing label and the status
 * icon.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.details

import android.view.View
import app.datetime.HoursFormatter
import app.ui.binding.PostDetailsSocialAccountBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.callebex.socialmedia.R
import com.callebex.socialmedia.server.response.LinkPreview
import com.callebex.socialmedia.server.response.LinkPublishStatus
import com.callebex.socialmedia.refactor.ui.publisher.post.details.PostDetailsAdapter.PostActionListener
import util.ImageUrlBuilder

class SocialLinkHolder(
    private val binding: PostDetailsSocialAccountBinding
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
        // The adapter routes items here only when socialLink is non-null and the item has no
        // campaigns, so the account is used without a check.
        val account = post.socialLink
        binding.itemName.text = ImageUrlBuilder.buildItemName(binding.itemName.context, account)
        binding.miniIconArea.visibility = View.VISIBLE
        binding.miniIcon.setImageResource(
            ImageUrlBuilder.buildIconRes(
                account.networkCode,
                account.rssLink
            )
        )
        Glide
            .with(binding.itemName.context)
            .load(if (account.profilePictureUrl.isNullOrEmpty()) R.drawable.ic_account else account.profilePictureUrl)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.itemIcon)
        if (!isScheduled) {
            binding.instructionsButton.visibility = View.GONE
            // A missing status is replaced by a default LinkPublishStatus, whose flags then choose
            // the branch below.
            val status = account.linkPublishStatus ?: LinkPublishStatus()
            if (status.isLoading) {
                binding.statusIcon.visibility = View.GONE
                binding.processingLabel.visibility =
                    if (post.post.campaigns.isNullOrEmpty()) View.VISIBLE else View.GONE
            } else {
                val iconRes = when {
                    // Success is tested before failure, so a status with both flags set shows the
                    // success icon.
                    status.isSuccess -> {
                        binding.statusIcon.visibility = View.VISIBLE
                        R.drawable.link_publish_status_success
                    }
                    status.isFailed -> {
                        binding.statusIcon.visibility = View.VISIBLE
                        R.drawable.link_publish_status_failed
                    }
                    else -> {
                        binding.statusIcon.visibility = View.GONE
                        binding.processingLabel.visibility = View.GONE
                        // Leaves bind early, so the icon resource set below is skipped for this
                        // status.
                        return
                    }
                }
                binding.statusIcon.setImageResource(iconRes)
                binding.processingLabel.visibility = View.GONE
            }
        } else {
            binding.instructionsButton.visibility = View.GONE
            binding.processingLabel.visibility = View.GONE
            binding.statusIcon.visibility = View.GONE
        }
    }
}
