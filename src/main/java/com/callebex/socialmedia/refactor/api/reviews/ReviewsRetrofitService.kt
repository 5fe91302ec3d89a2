/*
 * Adapts the calls of a ReviewsService to the ReviewsApi interface by passing the token and
 * arguments straight to the call of the same name on api. Each method checks the response and,
 * when it is not successful, throws a ControlledException that carries a fixed message and the
 * error body text. When the call succeeds, the method returns the parsed body. Methods that return
 * lists turn a missing body into an empty list, while methods that return one object return null
 * for a missing body. No state is shared apart from api, so the calls can be made in any order.
 */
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
 * Holds no state besides api, so one instance can serve any number of calls at the same time.
 */
class ReviewsRetrofitService(private val api: ReviewsService) : ReviewsApi {
    override suspend fun updateSettings(token: String, settings: LoExternalReviewsSettings) {
        api.updateSettings(token, settings).also {
            // errorBody() may be absent, in which case the exception gets null as its detail
            // instead of the server text.
            if (!it.isSuccessful) throw ControlledException("Could not mark Review as read.", it.errorBody()?.string())
        }
    }

    /**
     * The filters ids, statuses and replied go through as null when they are not set. A successful
     * reply with no body gives emptyList(), so a caller cannot tell it apart from an empty page.
     */
    override suspend fun getReviews(token: String, page: Int, perPage: Int, ids: List<Long>?, statuses: List<String>?, replied: Boolean?): List<Review> {
        return api.getReviews(token, page, perPage, ids, statuses, replied).also {
            if (!it.isSuccessful) throw ControlledException("Could not fetch Reviews List.", it.errorBody()?.string())
        }.body() ?: emptyList()
    }

    override suspend fun getReviewSources(token: String): List<ReviewSource> {
        return api.getReviewSources(token).also {
            if (!it.isSuccessful) throw ControlledException("Could not fetch Sources List.", it.errorBody()?.string())
        }.body() ?: emptyList()
    }

    /**
     * A successful response without a body returns null rather than throwing, so callers must
     * handle having no settings.
     */
    override suspend fun getSettings(token: String): LoExternalReviewsSettings? {
        return api.getSettings(token).also {
            if (!it.isSuccessful) throw ControlledException("Could not mark Review as read.", it.errorBody()?.string())
        }.body()
    }

    override suspend fun markReviewsRead(token: String) {
        api.markReviewsRead(token).also {
            if (!it.isSuccessful) throw ControlledException("Could not mark Review as read.", it.errorBody()?.string())
        }
    }

    override suspend fun postExternalReview(token: String, reviewId: Long, body: ExternalReviewBody): PostResponse? {
        return api.postExternalReview(token, reviewId, body).also {
            if (!it.isSuccessful) throw ControlledException("Could not mark Review as read.", it.errorBody()?.string())
        }.body()
    }

    /**
     * Unit-returning methods like this one report success only by returning without an exception,
     * and any response body is ignored.
     */
    override suspend fun removeAvailableImage(token: String, reviewId: Long, imageId: Long) {
        api.removeAvailableImage(token, reviewId, imageId).also {
            if (!it.isSuccessful) throw ControlledException("Could not delete Review Image.", it.errorBody()?.string())
        }
    }

    override suspend fun getReview(token: String, reviewId: Long): Review? {
        return api.getReview(token, reviewId).also {
            if (!it.isSuccessful) throw ControlledException("Could not fetch Review.", it.errorBody()?.string())
        }.body()
    }

    override suspend fun updateReply(token: String, reviewId: Long, body: ReviewReplyBody) {
        api.updateReply(token, reviewId, body).also {
            if (!it.isSuccessful) throw ControlledException("Could not mark Review as read.", it.errorBody()?.string())
        }
    }

    /**
     * The multipart part is forwarded unchanged. A null Attachment means the upload succeeded but
     * the server sent back no body.
     */
    override suspend fun uploadReviewImage(token: String, part: MultipartBody.Part): Attachment? {
        return api.uploadReviewImage(token, part).also {
            if (!it.isSuccessful) throw ControlledException("Could not upload Image, Please try again.", it.errorBody()?.string())
        }.body()
    }

    override suspend fun replyToReview(token: String, reviewId: Long, body: ReviewReplyBody) {
        api.replyToReview(token, reviewId, body).also {
            if (!it.isSuccessful) throw ControlledException("Could not post Review.", it.errorBody()?.string())
        }
    }

    /**
     * A missing body gives an empty list, the same as when the review has no images.
     */
    override suspend fun getAvailableImages(token: String, reviewId: Long): List<ExternalReviewImage> {
        return api.getAvailableImages(token, reviewId).also {
            if (!it.isSuccessful) throw ControlledException("Could not fetch Review Images.", it.errorBody()?.string())
        }.body() ?: emptyList()
    }

    /**
     * Returns null when the server answers successfully with no body, and it throws only on a
     * failed status.
     */
    override suspend fun getNewReviewsStatus(token: String): HasNewReviewsStatus? {
        return api.getNewReviewsStatus(token).also {
            if (!it.isSuccessful) throw ControlledException("Could not fetch Review Badge.", it.errorBody()?.string())
        }.body()
    }
}
