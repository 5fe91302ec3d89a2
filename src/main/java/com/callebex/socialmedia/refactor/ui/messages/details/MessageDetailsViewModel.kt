/*
 * Loads and sends the messages of one review thread through InboxService and publishes them as
 * MessageListState LiveData, with progress shown on loadingMutable. open resets the state, stores
 * the company and review ids and starts a load. refresh repeats the load with the stored ids, and
 * sendMessage posts a message and appends a local copy instead of reloading. Each coroutine comes
 * from createCoroutineScope and is recorded in jobs, and both paths do nothing when nmlsId is
 * null.
 */
package com.callebex.socialmedia.refactor.ui.messages.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.InboxService
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.ReviewMessage
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class MessageDetailsViewModel @Inject constructor(private val messageRepository: InboxService) :
		BaseViewModel() {
	private var companyNmlsId: Long = 0

	var reviewId: Long = 0
		private set

	private val messagesLiveData = MutableLiveData<MessageListState?>(null)

	val messages: LiveData<MessageListState?>
		get() = messagesLiveData

	/**
	 * Truncates a timestamp to local midnight in the default time zone, so 14:35 becomes 00:00 of
	 * the same day and two messages compare equal when they fall on one calendar day.
	 */
	private fun toStartOfDayMillis(millis: Long): Long {
		return Calendar.getInstance().apply {
			time = Date(millis)
			set(Calendar.HOUR_OF_DAY, 0)
			set(Calendar.MINUTE, 0)
			set(Calendar.SECOND, 0)
			set(Calendar.MILLISECOND, 0)
		}.timeInMillis
	}

	private fun loadMessageDetails(companyNmlsId: Long, reviewId: Long) {
		val nmlsId = nmlsId ?: return

		val job = createCoroutineScope().launch {
			loadingMutable.setValue(true)

			val messages = messageRepository.getReviewMessages(nmlsId, companyNmlsId, reviewId)
			// A date header is shown on the first message and whenever the day changes
			var lastDay = 0L
			// For messages at Mon 09:00, Mon 17:00 and Tue 08:00 this sets showDate to true,
			// false, true.
			messages.forEachIndexed { index, reviewMessage ->
				if (index == 0) {
					reviewMessage.showDate = true
					lastDay = toStartOfDayMillis(reviewMessage.createdDate)
				} else {
					val currentDay = toStartOfDayMillis(reviewMessage.createdDate)
					if (lastDay != currentDay) {
						reviewMessage.showDate = true
						lastDay = currentDay
					} else {
						reviewMessage.showDate = false
					}
				}
			}

			val userId = localStorage.userData?.id ?: 0

			// Published before markMessagesRead so that the list appears without waiting on that
			// call.
			messagesLiveData.setValue(MessageListState(userId, messages))

			messageRepository.markMessagesRead(nmlsId, companyNmlsId, reviewId)

			loadingMutable.setValue(false)
		}
		jobs.add(job)
	}

	private fun resetState() {
		// Observers receive null, which the fragment ignores, so the old list stays visible until
		// the new load publishes.
		messagesLiveData.setValue(null)
		companyNmlsId = 0
		reviewId = 0
	}

	private fun createLocalMessage(message: String, dayMillis: Long) = ReviewMessage().apply {
		createdDate = System.currentTimeMillis()
		this.message = message
		createdBy = ReviewMessage.CreatedBy().apply {
			id = localStorage.userData?.id ?: 0
			personalName = "${localStorage.userData?.firstName} ${localStorage.userData?.lastName}"
		}

		// Shows a date header when today differs from the last message's day; with no earlier
		// message dayMillis is the day of epoch 0, so the header is shown.
		showDate = toStartOfDayMillis(System.currentTimeMillis()) != dayMillis
	}

	fun open(companyNmlsId: Long, reviewId: Long) {
		resetState()

		this.companyNmlsId = companyNmlsId
		this.reviewId = reviewId

		loadMessageDetails(companyNmlsId, reviewId)
	}

	fun refresh() {
		loadMessageDetails(companyNmlsId, reviewId)
	}

	fun sendMessage(message: String) {
		if (message.isEmpty()) return

		val nmlsId = nmlsId ?: return

		val job = createCoroutineScope().launch {
			loadingMutable.setValue(true)

			messageRepository.sendMessage(
				nmlsId,
				companyNmlsId,
				reviewId,
				message
			)

			val userId = localStorage.userData?.id ?: 0
			val messages = messagesLiveData.value?.messages ?: emptyList()
			val lastMessage = messages.lastOrNull()
			val lastDay = toStartOfDayMillis(lastMessage?.createdDate ?: 0)
			val localMessage = createLocalMessage(message, lastDay)
			// Copies the published list and adds the local message; the server list is not fetched
			// again after sending.
			val newMessages = messages.toMutableList().apply { add(localMessage) }

			loadingMutable.setValue(false)

			// Passing localMessage as pendingMessage tells the fragment to append just this row
			// and clear the input.
			messagesLiveData.setValue(
				MessageListState(
					userId,
					newMessages,
					localMessage
				)
			)
		}
		jobs.add(job)
	}
}
