/*
 * Builds the header for a review: a display label made from the reviewer and provider names, plus
 * a provider icon that is set only when the isZillow check accepts the review's provider code.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.list

import android.content.Context
import android.text.TextUtils
import com.callebex.socialmedia.R
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.Review

class ReviewTitleBuilder(private val context: Context, private val review: Review) {

    fun buildHeader(): ReviewHeader {
        val header = ReviewHeader()
        // Label rules: with both names empty, the label is the "unknown" string. With only the
        // provider empty, it is the reviewer name. With only the reviewer empty, it is the
        // provider name. With both present, it is reviewed_by formatted with reviewer, then
        // provider.
        header.label = if (TextUtils.isEmpty(review.reviewerName)
            && TextUtils.isEmpty(review.providerName)
        ) context.getText(R.string.reviews_unknown).toString() else if (TextUtils.isEmpty(review.providerName)) review.reviewerName else if (TextUtils.isEmpty(
                review.reviewerName
            )
        ) review.providerName else context.getString(
            R.string.reviewed_by,
            review.reviewerName,
            review.providerName
        )
        // For any other provider code, count stays as ReviewHeader initialises it.
        if (review.providerCode != null && SocialLinkCode.isZillow(review.providerCode)) {
            header.count = review.providerCode?.getSocialIcon()
        }
        return header
    }
}
