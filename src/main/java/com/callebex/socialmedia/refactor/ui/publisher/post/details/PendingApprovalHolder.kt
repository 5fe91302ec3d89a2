/*
 * Fills the header row of the post details: campaign names, a date label with its formatted value,
 * and approve and reject buttons. The date source depends on the screen. A scheduled screen uses
 * scheduledDate, and other screens use sentDate, with a label chosen by pendingApproval. A missing
 * date falls back to the current time. The buttons report a decision through the
 * PostActionListener, passing the post's own id.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.details

import android.view.View
import app.datetime.HoursFormatter
import app.ui.binding.ItemPostDetailsHeaderBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.server.request.PendingApprovalPostBody
import com.callebex.socialmedia.server.response.LinkPreview
import com.callebex.socialmedia.refactor.ui.publisher.post.details.PostDetailsAdapter.PostActionListener

class PendingApprovalHolder(
    private val binding: ItemPostDetailsHeaderBinding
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
        post.campaignNames.let {
            // An empty string or a null value hides both the label and the value.
            if (it.isNullOrEmpty()) {
                binding.campaign.visibility = View.GONE
                binding.campaignName.visibility = View.GONE
            } else {
                binding.campaign.visibility = View.VISIBLE
                binding.campaignName.visibility = View.VISIBLE
                binding.campaignName.text = it
            }
        }
        // Example: isScheduled is false, pendingApproval is true and sentDate is null. The label
        // then reads as the original scheduled date, and the value is the current time formatted
        // by dateHelper.
        val date: Number = if (isScheduled) {
            binding.date.setText(R.string.sent_post_details_original_scheduled_date)
            post.post.scheduledDate ?: System.currentTimeMillis()
        } else {
            binding.date.setText(
                if (!post.post.pendingApproval) {
                    R.string.sent_post_details_posted_date
                } else {
                    R.string.sent_post_details_original_scheduled_date
                }
            )
            post.post.sentDate ?: System.currentTimeMillis()
        }
        binding.dateValue.text = dateHelper.formatDateTime(date.toLong())
        // The buttons are reachable only while the post is pending approval, although their click
        // listeners are attached on every bind.
        binding.actionsArea.visibility =
            if (!post.post.pendingApproval) View.GONE else View.VISIBLE
        // The listener's parameter is named requestId, but it receives post.post.id, not the
        // requestId passed to bind.
        binding.postNowButton.setOnClickListener {
            clickListener.onApprovalDecided(
                post.post.id.toLong(),
                PendingApprovalPostBody.approve()
            )
        }
        binding.rejectButton.setOnClickListener {
            clickListener.onApprovalDecided(
                post.post.id.toLong(),
                PendingApprovalPostBody.reject()
            )
        }
    }
}
