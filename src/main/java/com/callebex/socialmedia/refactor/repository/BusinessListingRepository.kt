/*
 * Adapts two data sources behind the BusinessListingRepository2 interface. Review-link, location
 * and SMS review calls go to AskForReviewsRepository, and the social-link lookup goes to PostsApi.
 * Each method is one suspend pass-through that returns the delegate's result unchanged and keeps
 * no state, so calls can come in any order.
 */
package com.callebex.socialmedia.refactor.repository

import com.callebex.socialmedia.refactor.api.askforreviews.AskForReviewsRepository
import com.callebex.socialmedia.refactor.api.posts.PostsApi
import com.callebex.socialmedia.server.response.BusinessListingSmsReview

class BusinessListingRepository(
    private val postsRetrofitService: PostsApi,
    private val askForReviewsService: AskForReviewsRepository
): BusinessListingRepository2 {

    override suspend fun createReviewLink(nmlsId: String, locationId: String) = askForReviewsService.getBusinessListingSmsReviewRequestText(nmlsId, locationId)

    override suspend fun fetchLocations(nmlsId: String) = askForReviewsService.getMyBusinessesListCached(nmlsId)

    override suspend fun fetchReviewDetails(nmlsId: String) = askForReviewsService.getBusinessListingSmsReviewFull(nmlsId)

    override suspend fun updateReview(nmlsId: String, review: BusinessListingSmsReview) = askForReviewsService.postBusinessListingSmsReview(nmlsId, review)

    /**
     * The seven flags reach PostsApi.getSocialLinks by position only, the same endpoint
     * PublisherRepository.getSocialLinks calls with differently named flags, so their order
     * matters, not these names.
     */
    override suspend fun fetchSocialLinks(
        nmlsId: String,
        active: Boolean,
        connected: Boolean,
        status: Boolean,
        processed: Boolean,
        nonWriterBots: Boolean,
        createPostEnabled: Boolean,
    ) = postsRetrofitService.getSocialLinks(
        nmlsId,
        active,
        connected,
        status,
        processed,
        nonWriterBots,
        createPostEnabled
    )
}
