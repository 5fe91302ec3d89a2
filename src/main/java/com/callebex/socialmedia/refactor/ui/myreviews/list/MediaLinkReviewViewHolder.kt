/*
 * Binds one Review into a row: the review is first mapped into a view-holder model, which supplies
 * the reviewer title, provider icon and score settings, while avatar, date and comment text come
 * straight from the review. The score area shows either a rating bar or a recommendation row,
 * chosen by the model's score mode, and a tap reports the review id to the click listener.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.list

import android.text.Html
import android.text.TextUtils
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.myreviews.list.MediaLinkRelatedViewHolderModel.ScoreMode.RATING
import com.callebex.socialmedia.refactor.ui.myreviews.list.MediaLinkRelatedViewHolderModel.ScoreMode.RECOMMENDATION
import com.callebex.socialmedia.refactor.ui.myreviews.list.ReviewsAdapter.ReviewClickListener
import com.callebex.socialmedia.server.response.Review
import app.ui.binding.MediaLinkRelatedReviewBinding
import app.datetime.HoursFormatter
import app.utils.text.AppUtils

class MediaLinkReviewViewHolder(
    private val binding: MediaLinkRelatedReviewBinding
) : ReviewsAdapter.ReviewBaseViewHolder(binding.root) {

    override fun bind(
        item: Review,
        clickListener: ReviewClickListener,
        dateHelper: HoursFormatter
    ) {
        val context = binding.root.context
        val viewModel = MediaLinkRelatedViewHolderMapper(context, item).toModel()

        with(binding) {
            // Avatar loads through Glide with the account icon as placeholder.
            item.reviewerAvatarUrl?.let {
                Glide.with(context)
                    .load(it)
                    .placeholder(R.drawable.ic_account)
                    .into(reviewerAvatar)
            } ?: run {
                // Clearing first cancels any earlier Glide load on this recycled view, so it
                // cannot later overwrite the fallback icon.
                Glide.with(context).clear(reviewerAvatar)
                reviewerAvatar.setImageResource(R.drawable.ic_account)
            }
            // The provider logo is shown only when the model supplies an icon.
            reviewsProviderLogo.isVisible = viewModel.socialIcon != null
            viewModel.socialIcon?.let {
                reviewsProviderLogo.setImageResource(it.toInt())
            }
            dateReview.text = dateHelper.formatDate(item.reviewDate)
            // TextUtils.isEmpty is true for both null and zero-length text, so either case hides
            // the comment view.
            if (TextUtils.isEmpty(item.formattedText)) {
                reviewComment.isVisible = false
            } else {
                reviewComment.text = AppUtils.htmlToSpanned(item.formattedText)
                reviewComment.isVisible = true
            }
            reviewerName.text = viewModel.title
            // These two lines leave at most one score view visible, and both hidden when the score
            // is not visible.
            scoreBar.isVisible = viewModel.isScoreVisible && viewModel.scoreMode == RATING
            recommendsScore.isVisible = viewModel.isScoreVisible && viewModel.scoreMode == RECOMMENDATION
            if (viewModel.isScoreVisible) {
                when (viewModel.scoreMode) {
                    RATING -> viewModel.score?.let { scoreBar.rating = it }
                    RECOMMENDATION -> {
                        // In recommendation mode the model must provide an icon, or the non-null
                        // assertion throws.
                        recommendsIcon.setImageResource(viewModel.recommendIcon!!)
                        recommendsUser.text =
                            Html.fromHtml(viewModel.recommendText, Html.FROM_HTML_MODE_LEGACY)
                    }
                }
            }
            // Reassigned on every bind so a recycled row reports the id of the review it now
            // shows.
            reviewContainer.setOnClickListener { view ->
                clickListener.onReviewClick(item.reviewId)
            }
        }
    }
}
