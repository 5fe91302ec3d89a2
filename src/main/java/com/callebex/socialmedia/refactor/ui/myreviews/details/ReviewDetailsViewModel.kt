/*
 * Holds the state for one review's detail screen. loadReview cancels any running fetch, clears the
 * state and launches a coroutine that gets the review from the repository, attaches its social
 * link when a link id is present, and publishes the result through review. submitReview sends a
 * reply post through the repository and holds the result in postResponse until clearPostResponse
 * resets it. Both paths need an id from getNmlsId and do nothing when it is null. Their jobs are
 * added to jobs, and loadingMutable is set true and then false around each request.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.datetime.HoursFormatter
import com.callebex.socialmedia.refactor.repository.ReviewsRepository
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.PostResponse
import com.callebex.socialmedia.server.response.Review
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ReviewDetailsViewModel(
        private val reviewsRepository: ReviewsRepository,
        private val dateHelper: HoursFormatter
): BaseViewModel() {

    /**
     * Zero means no review has been requested, which reloadReview relies on.
     */
    private var reviewId = 0L
    private val reviewData = MutableLiveData<Review?>(null)
    private val postResponseData = MutableLiveData<PostResponse?>(null)
    /**
     * Only the latest fetch is kept here, so a new load can cancel it; submit jobs are not tracked
     * here.
     */
    private var fetchJob: Job? = null

    private fun clearState() {
        reviewId = 0
        reviewData.value = null
        postResponseData.value = null
    }

    val postResponse: LiveData<PostResponse?> get() = postResponseData
    fun loadReview(reviewId: Long) {
        // Cancelling first stops a slower earlier fetch from writing an older review into
        // reviewData after the new one.
        fetchJob?.cancel()
        clearState()
        // Set after clearState, which resets the id to zero.
        this.reviewId = reviewId
        fetchReview(reviewId)
    }
    fun submitReview(review: Review, item: Review.ScoresItem) {
        // Returns before launching, so loading is never set when there is no id.
        val nmlsId = getNmlsId() ?: return
        val job = createCoroutineScope().launch {
            loadingMutable.value = true
            val response = reviewsRepository.prepareReviewPost(nmlsId, review, item, null)
            postResponseData.value = response
            loadingMutable.value = false
        }
        jobs.add(job)
    }
    fun reloadReview() {
        // Skips the reload when nothing was loaded yet, since id 0 is the cleared value.
        if (reviewId != 0L) {
            loadReview(reviewId)
        }
    }
    fun clearPostResponse() {
        postResponseData.value = null
    }

    fun formatDate(date: Long): String = dateHelper.formatDate(date)
    val review: LiveData<Review?> get() = reviewData

    private fun fetchReview(reviewId: Long) {
        val nmlsId = getNmlsId() ?: return
        loadingMutable.value = true
        val job = createCoroutineScope().launch {
            val review = reviewsRepository.getReview(nmlsId, reviewId)
            if (review == null) {
                loadingMutable.value = false
                // Loading is turned off before the throw so it does not stay on. reviewData keeps
                // the null that clearState set.
                throw Exception("Review could not be loaded.")
            }
            // linkId is converted with toLong; the review is published only after this lookup
            // finishes, so observers see the link together with the review.
            review.linkId?.let {
                review.socialLink = reviewsRepository.fetchLinkByLinkId(nmlsId, it.toLong())
            }
            reviewData.value = review
            loadingMutable.value = false
        }
        fetchJob = job
        jobs.add(job)
    }
}
