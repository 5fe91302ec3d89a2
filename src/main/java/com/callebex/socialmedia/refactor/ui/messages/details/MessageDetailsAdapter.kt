/*
 * Binds review messages to a RecyclerView and picks one of two row layouts for each message by
 * comparing its author id with the current user's id. setMessages stores that id and then passes
 * the list to the base adapter. getItemViewType reads the id for each row, onCreateViewHolder
 * turns the type into a holder, and onBindViewHolder calls that holder's bind. Both holders fill a
 * date header, the message text and an author-plus-time line through the shared HoursFormatter.
 */
package com.callebex.socialmedia.refactor.ui.messages.details

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ItemMessageInBinding
import app.ui.binding.ItemMessageOutBinding
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.ReviewMessage
import app.datetime.HoursFormatter

internal class MessageDetailsAdapter(
	context: Context,
	private val dateHelper: HoursFormatter
) : ListAdapterBase<ReviewMessage, ItemViewHolder>(context) {
	/**
	 * Zero until setMessages runs, so before then only messages whose author id is missing or zero
	 * count as the current user's.
	 */
	private var currentUserId: Long = 0

	override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
		val reviewMessage = items[position]!!

		when (holder) {
			is SelfMessageViewHolder -> holder.bind(reviewMessage)
			is OtherMessageViewHolder -> holder.bind(reviewMessage)
			else -> throw IllegalStateException("ViewHolder used is not supported (How did you get here?)")
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
		// VIEW_TYPE_SELF inflates the out-message layout wrapped by OtherMessageViewHolder, and
		// every other type inflates the in-message layout wrapped by SelfMessageViewHolder.
		return if (viewType == VIEW_TYPE_SELF) {
			OtherMessageViewHolder(ItemMessageOutBinding.inflate(layoutInflater, parent, false))
		} else {
			SelfMessageViewHolder(ItemMessageInBinding.inflate(layoutInflater, parent, false))
		}
	}

	fun setMessages(data: MessageListState) {
		// Stored before setItems so that view types computed for the new list compare against this
		// user.
		currentUserId = data.userId

		setItems(data.messages)
	}

	override fun getItemViewType(position: Int): Int {
		val message = items[position]!!
		// A missing author maps to 0, so with currentUserId 42, author 42 gives VIEW_TYPE_SELF,
		// while author 7 or no author gives VIEW_TYPE_OTHER.
		val viewType = if ((message.createdBy?.getId() ?: 0) == currentUserId) {
			VIEW_TYPE_SELF
		} else {
			VIEW_TYPE_OTHER
		}

		return viewType
	}

	inner class SelfMessageViewHolder(private val binding: ItemMessageInBinding) :
			ItemViewHolder(binding.root) {
		fun bind(message: ReviewMessage) {
			// Both branches set visibility because a recycled holder may still show the date of a
			// previous message.
			if (message.showDate) {
				binding.messageInDate.visibility = View.VISIBLE
				binding.messageInDate.text = dateHelper.formatDate(message.createdDate)
			} else {
				binding.messageInDate.visibility = View.GONE
			}

			binding.messageInContent.text = message.message

			val personalName = message.createdBy?.personalName
			val userName = message.createdBy?.userName
			val time = dateHelper.formatTime(message.createdDate)
			// Falls back to userName when personalName is null or empty, so personalName "" and
			// userName "sam" give sam followed by the formatted time.
			val name = if (personalName.isNullOrEmpty()) userName else personalName
			binding.messageInTime.text = "$name $time"
		}
	}

	inner class OtherMessageViewHolder(private val binding: ItemMessageOutBinding) :
			ItemViewHolder(binding.root) {
		fun bind(message: ReviewMessage) {
			if (message.showDate) {
				binding.dateText.visibility = View.VISIBLE
				binding.dateText.text = dateHelper.formatDate(message.createdDate)
			} else {
				binding.dateText.visibility = View.GONE
			}

			binding.contentText.text = message.message

			val personalName = message.createdBy?.personalName
			val userName = message.createdBy?.userName
			val time = dateHelper.formatTime(message.createdDate)
			val name = if (personalName.isNullOrEmpty()) userName else personalName
			binding.timeText.text = "$name $time"
		}
	}

	companion object {
		private const val VIEW_TYPE_SELF = 0
		private const val VIEW_TYPE_OTHER = 1
	}
}
