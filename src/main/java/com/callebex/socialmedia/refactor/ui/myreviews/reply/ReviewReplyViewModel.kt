/*
 * Holds the state of one review-reply editor and sends new or edited replies through
 * ReviewsRepository. open clears old values, stores the review, parent and existing reply, then
 * publishes the reply type with its starting text. canSave and saveReply both read that published
 * pair, so open must run before a save. Saves run in a coroutine from the base scope, and
 * replySaved turns true once the repository call returns.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.reply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.repository.ReviewsRepository
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.request.ReviewReplyBody
import com.callebex.socialmedia.server.response.Review
import kotlinx.coroutines.launch

class ReviewReplyViewModel(
    private val reviewsRepository: ReviewsRepository
) : BaseViewModel()
{
    private var reviewId: Long = 0
    private var extendedLimit: Boolean = false
    private var parentId: Long? = null
    private var reply: Review.Reply? = null

    private val _loading = MutableLiveData(false)
    /**
     * replySaved is backed by _loading itself: reset and open set it to false, and a finished save
     * sets it to true.
     */
    val replySaved: LiveData<Boolean> by ::_loading

    private val _replyTypeAndText = MutableLiveData<Pair<ReviewReplyType, String>?>(null)
    val replyTypeAndText: LiveData<Pair<ReviewReplyType, String>?> by ::_replyTypeAndText

    /**
     * The result can go negative: with the 1024 limit and 1100 characters typed, it returns -76.
     */
    fun remainingChars(currentChars: Int): Int {
        return if (extendedLimit) MAX_EXTENDED_CHARS - currentChars else MAX_RESPONDER_REVIEW_CHARS - currentChars
    }

    fun maxLength(): Int {
        return if (extendedLimit) MAX_EXTENDED_CHARS else MAX_RESPONDER_REVIEW_CHARS
    }

    /**
     * NEW accepts any non-empty text. EDIT, or a state before any open call, needs text that
     * differs from the starting text. Editing "Thanks" back to "Thanks" therefore returns false.
     */
    fun canSave(text: String): Boolean {
        val replyTextState = _replyTypeAndText.value
        return when (replyTextState?.first) {
            ReviewReplyType.NEW-> text.isNotEmpty()
            else -> (text != replyTextState?.second)
        }
    }

    fun saveReply(text: String)
    {
        // Nothing is saved when nmlsId is null.
        val nmlsId = nmlsId ?: return

        if (canSave(text))
        {
            val job = createCoroutineScope().launch {
                loadingMutable.value = true
                when (_replyTypeAndText.value?.first) {
                    ReviewReplyType.NEW -> {
                        reviewsRepository.replyToReview(nmlsId, reviewId, ReviewReplyBody(text, parentId))
                        _loading.value = true
                    }

                    ReviewReplyType.EDIT -> {
                        // An edit with no stored reply fails the coroutine here. The update body
                        // takes the reply's own id and parentId, not the editor's parentId.
                        val reply = this@ReviewReplyViewModel.reply ?: throw IllegalStateException("Failed to update Reply")
                        reviewsRepository.updateReply(nmlsId, reviewId, ReviewReplyBody(text, reply.id, reply.parentId))
                        _loading.value = true
                    }

                    else -> {}
                }
                loadingMutable.value = false
            }
            // The job is kept in the base class's jobs list alongside the other launched work.
            jobs.add(job)
        }
    }

    fun open(reviewId: Long, replyType: ReviewReplyType, extendedLimit: Boolean, parentId: Long?, reply: Review.Reply?)
    {
        // Clears the previous editor's values first so none of them carry into this one.
        reset()

        this.reviewId = reviewId
        this.extendedLimit = extendedLimit
        this.parentId = parentId
        this.reply = reply

        // This is published last, after the fields are set, so observers and canSave see the new
        // reply. A reply with no formattedText starts from "".
        _replyTypeAndText.value = Pair(replyType, reply?.formattedText ?: "")
    }

    private fun reset()
    {
        _loading.value = false
        _replyTypeAndText.value = null
        reviewId = 0
        extendedLimit = false
        parentId = null
        reply = null
    }

    companion object
    {
        const val MAX_EXTENDED_CHARS = 8000
        const val MAX_RESPONDER_REVIEW_CHARS = 1024
    }
}
