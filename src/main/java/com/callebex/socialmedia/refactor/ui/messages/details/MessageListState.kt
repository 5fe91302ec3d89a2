/*
 * Holds the viewer's user id, the thread's messages and an optional just-sent message.
 */
package com.callebex.socialmedia.refactor.ui.messages.details

import com.callebex.socialmedia.server.response.ReviewMessage

class MessageListState(
	val userId: Long, val messages: List<ReviewMessage>, val pendingMessage: ReviewMessage? = null
)
