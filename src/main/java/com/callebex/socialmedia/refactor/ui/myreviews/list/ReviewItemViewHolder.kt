/*
 * Fills one recycled review row from a Review: the reviewer avatar, the date, the comment rendered
 * from HTML, a header line and an optional provider icon, both from ReviewTitleBuilder, and a
 * nested list of scores. A tap on the row and a tap on any score both report the same reviewId
 * through the ReviewClickListener. Every branch sets or hides its view explicitly, so nothing from
 * a previously bound review carries over into this one.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.list

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.callebex.socialmedia.R
import com.callebex.socialmedia.server.response.Review
import app.ui.binding.ProviderReviewItemBinding
import app.datetime.HoursFormatter
import scores.ReviewScoreAdapter
import app.utils.text.AppUtils.htmlToSpanned

class ReviewItemViewHolder(private val binding: ProviderReviewItemBinding) :
    ReviewsAdapter.ReviewBaseViewHolder(binding.root) {
    override fun bind(
        item: Review,
        clickListener: ReviewsAdapter.ReviewClickListener,
        dateHelper: HoursFormatter,
    ) {
        val context = binding.root.context
        val titleBuilder = ReviewTitleBuilder(context, item)
        val header = titleBuilder.buildHeader()

        // Without an avatar URL, the clear call cancels any Glide load still running for this
        // recycled ImageView, so an older review's avatar cannot land over the default icon.
        if (item.reviewerAvatarUrl != null) {
            Glide.with(context)
                .load(item.reviewerAvatarUrl)
                .placeholder(R.drawable.ic_account)
                .into(binding.reviewerAvatar)
        } else {
            Glide.with(context).clear(binding.reviewerAvatar)
            binding.reviewerAvatar.setImageResource(R.drawable.ic_account)
        }
        binding.dateReview.text = dateHelper.formatDate(item.reviewDate)
        // TextUtils.isEmpty treats null and "" alike, so either one hides the comment view instead
        // of showing an empty block.
        if (TextUtils.isEmpty(item.formattedText)) {
            binding.reviewComment.visibility = View.GONE
        } else {
            binding.reviewComment.text = htmlToSpanned(item.formattedText)
            binding.reviewComment.visibility = View.VISIBLE
        }

        binding.reviewerName.text = header.label

        // header.count holds a drawable resource id, not a number, and is non-null only for the
        // provider codes ReviewTitleBuilder selects, so the logo appears only for those reviews.
        binding.reviewsProviderLogo.visibility = if (header.count != null) View.VISIBLE else View.GONE
        header.count?.let {
            binding.reviewsProviderLogo.setImageResource(it)
        }

        if (null != item.scores) {
            binding.scoreRecyclerView.visibility = View.VISIBLE
            // A fresh score adapter is built on each bind. Its click goes to the same reviewId as
            // the row click, so tapping a score opens the review as well.
            val adapter =
                ReviewScoreAdapter(itemView.context, object : ReviewScoreAdapter.ScoreClickListener {
                    override fun onClick() {
                        clickListener.onReviewClick(item.reviewId)
                    }
                })
            // The null check above already guarantees scores is set. The elvis only satisfies the
            // nullable type.
            adapter.setItems(item.scores ?: emptyList())
            binding.scoreRecyclerView.setHasFixedSize(true)
            binding.scoreRecyclerView.layoutManager =
                LinearLayoutManager(itemView.context)
            binding.scoreRecyclerView.adapter = adapter
        } else {
            binding.scoreRecyclerView.visibility = View.GONE
        }
        binding.rootContainer.setOnClickListener {
            clickListener.onReviewClick(item.reviewId)
        }
    }
}
