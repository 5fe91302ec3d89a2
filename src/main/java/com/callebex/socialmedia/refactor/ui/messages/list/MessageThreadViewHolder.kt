/*
 * Fills one recycled message-thread row from a MessageThreadsData. A positive findingId gives a
 * finding row that is not clickable and shows an avatar from the linked social profile. Any other
 * findingId gives a review row whose click sends the company and review ids to the adapter's
 * listener. Rows are reused, so every branch resets the icon, both small badges, the arrow and the
 * click listener, and nothing from a previous item survives.
 */
package com.callebex.socialmedia.refactor.ui.messages.list

import android.text.TextUtils
import android.view.View
import app.ui.binding.ItemSocialMessagesBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.callebex.socialmedia.R
import com.callebex.socialmedia.server.response.MessageThreadsData

class MessageThreadViewHolder(private val binding: ItemSocialMessagesBinding) : MessageThreadsAdapter.MessageViewHolder(binding.root) {

    override fun bind(messageThread: MessageThreadsData, onClickListener: MessageThreadsAdapter.OnMessageClickListener) {
        val context = binding.root.context
        val container = binding.container
        val icon = binding.icon
        val miniIcon = binding.miniIcon
        val rssIcon = binding.rssIcon
        val titleText = binding.titleText
        val companyNameText = binding.companyNameText
        val newMessagesIcon = binding.newMessagesIcon
        val arrowImage = binding.arrowImage

        val findingId = messageThread.findingId
        // Cancels any Glide load still aimed at this recycled icon, so a late image from a
        // previous item cannot overwrite the image set below.
        Glide.with(context).clear(icon)
        // For example, findingId 42 shows the finding title with 42 and hides the arrow, while
        // findingId 0 falls through to the review branch.
        if (findingId > 0L) {
            titleText.text = context.getString(R.string.finding_id_d, findingId)
            // Finding rows are not clickable, and clearing the listener drops one left behind by a
            // review row that used this view before.
            container.setOnClickListener(null)

            val socialLink = messageThread.socialLink
            // A link is used only when one was attached and linkId is positive; otherwise the
            // generic account icon is shown.
            if (socialLink != null && messageThread.linkId > 0L) {
                if (socialLink.profilePictureUrl.isNullOrEmpty()) {
                    icon.setImageResource(socialLink.networkCode.socialIcon)
                } else {
                    Glide.with(context)
                        .load(socialLink.profilePictureUrl)
                        .apply(RequestOptions.circleCropTransform())
                        .into(icon)
                }

                // Manual links show the RSS badge only when an rss link is present, while other
                // links show their network's icon as a mini badge.
                if (socialLink.isManual) {
                    rssIcon.visibility = if (TextUtils.isEmpty(socialLink.rssLink)) View.INVISIBLE else View.VISIBLE
                    miniIcon.visibility = View.INVISIBLE
                } else {
                    miniIcon.setImageResource(socialLink.networkCode.socialIcon)
                    rssIcon.visibility = View.INVISIBLE
                    miniIcon.visibility = View.VISIBLE
                }
            } else {
                icon.setImageResource(R.drawable.ic_account)
                rssIcon.visibility = View.INVISIBLE
                miniIcon.visibility = View.INVISIBLE
            }

            arrowImage.visibility = View.INVISIBLE

        } else {
            titleText.text = context.getString(R.string.audit_id_d, messageThread.reviewId)
            container.setOnClickListener {
                onClickListener.onItemClick(messageThread.companyNmlsId, messageThread.reviewId)
            }

            icon.setImageResource(R.drawable.ic_review_message)
            miniIcon.visibility = View.INVISIBLE
            rssIcon.visibility = View.INVISIBLE

            arrowImage.visibility = View.VISIBLE
        }

        companyNameText.text = messageThread.companyName
        // GONE rather than INVISIBLE, so the layout reserves no space for the indicator when there
        // is nothing new.
        newMessagesIcon.visibility = if (messageThread.hasNewMessages) View.VISIBLE else View.GONE
    }

}
