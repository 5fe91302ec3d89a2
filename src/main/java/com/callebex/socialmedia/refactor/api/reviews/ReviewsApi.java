/*
 * Declares the external-review operations with unwrapped results. They cover listing and reading
 * reviews, replying and editing replies, marking reviews read, reading and saving settings,
 * managing a review's available images, uploading an image and posting a review as a post. Each
 * method follows the Kotlin suspend convention, taking an nmlsId first and a Continuation last.
 * Each has a same-named endpoint in ReviewsService that returns a Retrofit Response instead.
 */
package com.callebex.socialmedia.refactor.api.reviews;

import com.callebex.socialmedia.data.exception.ControlledException;
import com.callebex.socialmedia.server.request.ExternalReviewBody;
import com.callebex.socialmedia.server.request.ExternalReviewImage;
import com.callebex.socialmedia.server.request.LoExternalReviewsSettings;
import com.callebex.socialmedia.server.request.ReviewReplyBody;
import com.callebex.socialmedia.server.response.Attachment;
import com.callebex.socialmedia.server.response.HasNewReviewsStatus;
import com.callebex.socialmedia.server.response.PostResponse;
import com.callebex.socialmedia.server.response.Review;
import com.callebex.socialmedia.server.response.ReviewSource;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

public interface ReviewsApi {
    Object getAvailableImages(String nmlsId, long externalReviewId, Continuation<? super List<ExternalReviewImage>> continuation);

    Object getNewReviewsStatus(String nmlsId, Continuation<? super HasNewReviewsStatus> continuation);

    /**
     * getReview and uploadReviewImage are the only methods here declared to throw
     * ControlledException and IOException.
     */
    Object getReview(String nmlsId, long externalReviewId, Continuation<? super Review> continuation) throws ControlledException, IOException;

    Object getReviewSources(String nmlsId, Continuation<? super List<? extends ReviewSource>> continuation);

    /**
     * isReplied is a nullable Boolean. ReviewsService sends each element of customerIds and
     * providers as a repeated query parameter and omits isReplied when it is null.
     */
    Object getReviews(String nmlsId, int page, int size, List<Long> customerIds, List<String> providers, Boolean isReplied, Continuation<? super List<? extends Review>> continuation);

    Object getSettings(String nmlsId, Continuation<? super LoExternalReviewsSettings> continuation);

    Object markReviewsRead(String nmlsId, Continuation<? super Unit> continuation);

    Object postExternalReview(String nmlsId, long externalReviewId, ExternalReviewBody externalReviewBody, Continuation<? super PostResponse> continuation);

    Object removeAvailableImage(String nmlsId, long externalReviewId, long imageId, Continuation<? super Unit> continuation);

    Object replyToReview(String nmlsId, long externalReviewId, ReviewReplyBody reviewReplyBody, Continuation<? super Unit> continuation);

    Object updateReply(String nmlsId, long externalReviewId, ReviewReplyBody reviewReplyBody, Continuation<? super Unit> continuation);

    Object updateSettings(String nmlsId, LoExternalReviewsSettings loExternalReviewsSettings, Continuation<? super Unit> continuation);

    Object uploadReviewImage(String nmlsId, MultipartBody.Part part, Continuation<? super Attachment> continuation) throws ControlledException, IOException;
}
