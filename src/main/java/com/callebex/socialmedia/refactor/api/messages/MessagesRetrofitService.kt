/*
 * Adapts the MessagesApi calls to the MessagesService interface. Each suspend method passes its
 * token and ids through unchanged, then unwraps the Retrofit response. Successful list calls
 * return the body, or an empty list when the body is null. Any unsuccessful response becomes a
 * ControlledException carrying a fixed message and the raw error body text.
 */
package com.callebex.socialmedia.refactor.api.messages

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.request.MessageBody
import com.callebex.socialmedia.server.response.MessageThreadsData
import com.callebex.socialmedia.server.response.ReviewMessage

class MessagesRetrofitService(private val api: MessagesApi) : MessagesService {
    /**
     * A successful response with a null body returns an empty list, so callers cannot tell it
     * apart from an empty page.
     */
    override suspend fun getThreads(token: String, offset: Int, limit: Int): List<MessageThreadsData> = api.getThreads(token, offset, limit).let { response ->
        if (response.isSuccessful) response.body() ?: emptyList()
        else throw ControlledException("Message threads cold not be loaded", response.errorBody()?.string())
    }

    override suspend fun getReviewMessages(token: String, threadId: Long, lastId: Long): List<ReviewMessage> = api.getReviewMessages(token, threadId, lastId).let { response ->
        if (response.isSuccessful) response.body() ?: emptyList()
        else throw ControlledException("Message Details cold not be loaded.", response.errorBody()?.string())
    }

    /**
     * Only the status is checked here; a successful body is never read, and the call returns Unit.
     */
    override suspend fun markReviewMessagesRead(token: String, threadId: Long, lastId: Long) = api.markReviewMessagesRead(token, threadId, lastId).let { response ->
        if (!response.isSuccessful)
            // errorBody()?.string() gives null when the response has no error body, and that null
            // becomes the exception's second argument.
            throw ControlledException("Messages could not be marked as read.", response.errorBody()?.string())
    }

    override suspend fun sendReviewMessage(token: String, threadId: Long, lastId: Long, message: MessageBody) = api.sendReviewMessage(token, threadId, lastId, message).let { response ->
        if (!response.isSuccessful)
            throw ControlledException("Message could not be sent.", response.errorBody()?.string())
    }
}
