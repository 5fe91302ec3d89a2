/*
 * Exposes reviews for the ReviewService interface plus a few extra calls. It forwards to
 * ReviewsApi for reviews, settings, images and replies, and to LinksService for social links.
 * Nearly all methods are suspend pass-throughs. prepareReviewPost picks which request body to
 * build, and fetchLinkByLinkId filters the full link list in the app. No state is kept between
 * calls.
 */
package com.callebex.socialmedia.refactor.repository

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.refactor.api.links.LinksService
import com.callebex.socialmedia.refactor.api.reviews.ReviewsApi
import com.callebex.socialmedia.server.request.ExternalReviewBody
import com.callebex.socialmedia.server.request.ExternalReviewImage
import com.callebex.socialmedia.server.request.LoExternalReviewsSettings
import com.callebex.socialmedia.server.request.ReviewReplyBody
import com.callebex.socialmedia.server.response.PostResponse
import com.callebex.socialmedia.server.response.Review
import com.callebex.socialmedia.server.response.SocialLink
import app.api.ReviewService
import okhttp3.MultipartBody
import java.io.IOException

class ReviewsRepository(
    private val reviewsRetrofitService: ReviewsApi,
    private val socialLinksRetrofitService: LinksService,
) : ReviewService {
    /**
     * offset and limit page through the reviews. useInAi is nullable and passed on as given, so a
     * null is forwarded, not replaced by a default.
     */
    override suspend fun getReviews(nmlsId: String, offset: Int, limit: Int, socialLinkIds: List<Long>, sources: List<String>, useInAi: Boolean?) =
        reviewsRetrofitService.getReviews(nmlsId, offset, limit, socialLinkIds, sources, useInAi)

    override suspend fun getReviewSources(nmlsId: String) = reviewsRetrofitService.getReviewSources(nmlsId)
    override suspend fun getReviewSettings(nmlsId: String) = reviewsRetrofitService.getSettings(nmlsId)
    override suspend fun updateReviewSettings(nmlsId: String, body: LoExternalReviewsSettings) =
        reviewsRetrofitService.updateSettings(nmlsId, body)

    override suspend fun markReviewsRead(nmlsId: String) = reviewsRetrofitService.markReviewsRead(nmlsId)

    /**
     * Unlike PublisherRepository's fixed filters, all six flags come from the caller, three of
     * them nullable, and reach getFilteredLinks in this order.
     */
    override suspend fun getReviewLinks(nmlsId: String, activeOnly: Boolean, toPublish: Boolean, toReview: Boolean?, linkedPosts: Boolean?, excludeAppointedSocialLinks: Boolean, excludeNonPostTargets: Boolean?) =
        socialLinksRetrofitService.getFilteredLinks(
            nmlsId, activeOnly, toPublish, toReview, linkedPosts, excludeAppointedSocialLinks, excludeNonPostTargets
        )

    override suspend fun getExternalReviewImages(nmlsId: String, reviewId: Long) = reviewsRetrofitService.getAvailableImages(nmlsId, reviewId)

    override suspend fun prepareReviewPost(
        nmlsId: String,
        review: Review,
        selectedText: Review.ScoresItem,
        externalReviewImage: ExternalReviewImage?
    ): PostResponse {
        // Without an image, the body is built from the review and the chosen score alone. With
        // one, only the image's id is added: an ExternalReviewImage with id 7 yields a body built
        // with 7 and no other field of the image.
        val body = if (externalReviewImage == null) {
            ExternalReviewBody.createFromReviewAndScore(review, selectedText)
        } else {
            ExternalReviewBody.createFromReviewScoreAndSelectedImage(review, selectedText, externalReviewImage.id)
        }

        return reviewsRetrofitService.postExternalReview(nmlsId, review.reviewId, body)
    }

    @Throws(ControlledException::class, IOException::class)
    override suspend fun uploadReviewAttachment(nmlsId: String, file: MultipartBody.Part) =
        reviewsRetrofitService.uploadReviewImage(nmlsId, file)

    override suspend fun deleteReviewImage(nmlsId: String, reviewId: Long, imageId: Long) =
        reviewsRetrofitService.removeAvailableImage(nmlsId, reviewId, imageId)

    suspend fun fetchLinkByLinkId(nmlsId: String, linkId: Long): SocialLink? {
        // Fetches the whole link list on every call and returns the first link whose linkId
        // matches, or null when none does.
        val allLinks = socialLinksRetrofitService.getLinks(nmlsId)
        return allLinks.find { it.linkId == linkId}
    }

    @Throws(ControlledException::class, IOException::class)
    suspend fun getReview(nmlsId: String, reviewId: Long) =
        reviewsRetrofitService.getReview(nmlsId, reviewId)

    /**
     * replyToReview and updateReply take the same ReviewReplyBody but call separate ReviewsApi
     * methods of the same names.
     */
    suspend fun replyToReview(nmlsId: String, reviewId: Long, body: ReviewReplyBody) =
        reviewsRetrofitService.replyToReview(nmlsId, reviewId, body)

    suspend fun updateReply(nmlsId: String, reviewId: Long, body: ReviewReplyBody) =
        reviewsRetrofitService.updateReply(nmlsId, reviewId, body)

    companion object {

    }
}
