/*
 * Implements the reviews repository by passing each call straight to the API, turning null list
 * and text results into empty defaults so callers get non-null values.
 */
package com.callebex.socialmedia.refactor.api.askforreviews

import com.callebex.socialmedia.server.request.BusinessListingSmsReviewBody
import com.callebex.socialmedia.server.response.BusinessListingSmsReview
import com.callebex.socialmedia.server.response.BusinessListingSmsReviewFull
import com.callebex.socialmedia.server.response.locations.MyBusinessLocation

class AskForReviewsService(private val api: AskForReviewsAPI) : AskForReviewsRepository {
    /**
     * A null result from the API becomes an empty list, so callers need no null check.
     */
    override suspend fun getMyBusinessesListCached(accessToken: String): List<MyBusinessLocation> =
        api.getMyBusinessesListCached(accessToken) ?: listOf()

    /**
     * Returned as the API gives it, with no default applied.
     */
    override suspend fun getBusinessListingSmsReviewFull(businessId: String): BusinessListingSmsReviewFull =
        api.getBusinessListingSmsReviewFull(businessId)

    override suspend fun postBusinessListingSmsReview(
        businessId: String,
        review: BusinessListingSmsReview
    ) {
        api.postBusinessListingSmsReview(businessId, review)
    }

    /**
     * Wraps the message in a request body and returns the text field of the response, or an empty
     * string when the response is null.
     */
    override suspend fun getBusinessListingSmsReviewRequestText(
        businessId: String,
        message: String
    ): String =
        api.requestBusinessListingSmsReview(
            businessId, BusinessListingSmsReviewBody(message)
        )?.let { it.text } ?: ""
}
