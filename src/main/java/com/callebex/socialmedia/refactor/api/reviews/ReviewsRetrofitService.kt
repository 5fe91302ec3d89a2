package com.callebex.socialmedia.refactor.api.reviews

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.request.ExternalReviewBody
import com.callebex.socialmedia.server.request.ExternalReviewImage
import com.callebex.socialmedia.server.request.LoExternalReviewsSettings
import com.callebex.socialmedia.server.request.ReviewReplyBody
import com.callebex.socialmedia.server.response.Attachment
import com.callebex.socialmedia.server.response.HasNewReviewsStatus
import com.callebex.socialmedia.server.response.PostResponse
import com.callebex.socialmedia.server.response.Review
import com.callebex.socialmedia.server.response.ReviewSource
import okhttp3.MultipartBody

/**
 * Adapts ReviewsService responses to ReviewsApi. Any response outside 200..299 becomes a
 * ControlledException carrying the raw error body text, so callers never receive a failed
 * Response.
 */
class ReviewsRetrofitService(private val api: ReviewsService) : ReviewsApi {
    override suspend fun saveLoExternalReviewsSettings(token: String, settings: LoExternalReviewsSettings) {
        api.saveLoExternalReviewsSettings(token, settings).also {
            // errorBody() can be null, in which case the exception gets a null detail. The error
            // stream is read to a string here because an OkHttp body can be consumed only once.
            if (!it.isSuccessful) throw ControlledException("Could not mark Review as read.", it.errorBody()?.string())
        }
    }

    override suspend fun getExternalReviews(token: String, page: Int, perPage: Int, ids: List<Long>?, statuses: List<String>?, replied: Boolean?): List<Review> {
        return api.getExternalReviews(token, page, perPage, ids, statuses, replied).also {
            // A successful response with no body, such as a 204, yields an empty list instead of
            // null, so callers can iterate without a null check.
            if (!it.isSuccessful) throw ControlledException("Could not fetch Reviews List.", it.errorBody()?.string())
        }.body() ?: emptyList()
    }

    override suspend fun getLoExternalReviewsSources(token: String): List<ReviewSource> {
        return api.getLoExternalReviewsSources(token).also {
            if (!it.isSuccessful) throw ControlledException("Could not fetch Sources List.", it.errorBody()?.string())
        }.body() ?: emptyList()
    }

    override suspend fun getLoExternalReviewsSettings(token: String): LoExternalReviewsSettings? {
        return api.getLoExternalReviewsSettings(token).also {
            // Unlike the list calls, a successful response without a body returns null here, and
            // callers must handle that.
            if (!it.isSuccessful) throw ControlledException("Could not mark Review as read.", it.errorBody()?.string())
        }.body()
    }

    override suspend fun markReviewsAsRead(token: String) {
        // Only the status matters for this call; any success body is discarded.
        api.markReviewsAsRead(token).also {
            if (!it.isSuccessful) throw ControlledException("Could not mark Review as read.", it.errorBody()?.string())
        }
    }

    override suspend fun prepareReviewPost(token: String, reviewId: Long, body: ExternalReviewBody): PostResponse? {
        return api.prepareReviewPost(token, reviewId, body).also {
            if (!it.isSuccessful) throw ControlledException("Could not mark Review as read.", it.errorBody()?.string())
        }.body()
    }

    override suspend fun deleteExternalReviewImage(token: String, reviewId: Long, imageId: Long) {
        api.removeAvailableImage(token, reviewId, imageId).also {
            if (!it.isSuccessful) throw ControlledException("Could not delete Review Image.", it.errorBody()?.string())
        }
    }

    override suspend fun getExternalReview(token: String, reviewId: Long): Review? {
        return api.getReview(token, reviewId).also {
            if (!it.isSuccessful) throw ControlledException("Could not fetch Review.", it.errorBody()?.string())
        }.body()
    }

    override suspend fun updateReply(token: String, reviewId: Long, body: ReviewReplyBody) {
        api.updateReply(token, reviewId, body).also {
            if (!it.isSuccessful) throw ControlledException("Could not mark Review as read.", it.errorBody()?.string())
        }
    }

    override suspend fun uploadNewReviewImageFile(token: String, part: MultipartBody.Part): Attachment? {
        // A successful upload with no body returns null rather than throwing.
        return api.uploadNewReviewImageFile(token, part).also {
            if (!it.isSuccessful) throw ControlledException("Could not upload Image, Please try again.", it.errorBody()?.string())
        }.body()
    }

    override suspend fun postReply(token: String, reviewId: Long, body: ReviewReplyBody) {
        api.postReply(token, reviewId, body).also {
            if (!it.isSuccessful) throw ControlledException("Could not post Review.", it.errorBody()?.string())
        }
    }

    override suspend fun getExternalReviewImages(token: String, reviewId: Long): List<ExternalReviewImage> {
        return api.getExternalReviewImages(token, reviewId).also {
            if (!it.isSuccessful) throw ControlledException("Could not fetch Review Images.", it.errorBody()?.string())
        }.body() ?: emptyList()
    }

    /**
     * A null result means success with no body; failures always throw.
     */
    override suspend fun getReviewBadge(token: String): HasNewReviewsStatus? {
        return api.getReviewBadge(token).also {
            if (!it.isSuccessful) throw ControlledException("Could not fetch Review Badge.", it.errorBody()?.string())
        }.body()
    }
}
