/*
 * Implements InboxService by sending review-message calls to the messages service and link queries
 * to the links service. Only outgoing message text is wrapped in a request body. No state is kept,
 * and arguments such as page and show are passed through unvalidated, so any bounds checks happen
 * in the callee.
 */
package com.callebex.socialmedia.refactor.repository

import app.api.InboxService
import com.callebex.socialmedia.refactor.api.links.LinksService
import com.callebex.socialmedia.refactor.api.messages.MessagesService
import com.callebex.socialmedia.server.request.MessageBody
import com.callebex.socialmedia.server.response.MessageThreadsData
import com.callebex.socialmedia.server.response.ReviewMessage
import com.callebex.socialmedia.server.response.SocialLink

class MessagesRepositoryImpl(
    private val messagesRetrofitService: MessagesService,
    private val socialLinksRetrofitService: LinksService
) : InboxService {
    override suspend fun getMessageThreads(userId: String, page: Int, show: Int): List<MessageThreadsData> {
        return messagesRetrofitService.getThreads(userId, page, show)
    }

    /**
     * The plain text is wrapped in MessageBody, while the user, review and thread ids travel as
     * separate arguments.
     */
    override suspend fun sendMessage(userId: String, reviewId: Long, threadId: Long, messageBody: String) {
        messagesRetrofitService.sendReviewMessage(userId, reviewId, threadId, MessageBody(messageBody))
    }

    override suspend fun getReviewMessages(userId: String, reviewId: Long, threadId: Long): List<ReviewMessage> {
        return messagesRetrofitService.getReviewMessages(userId, reviewId, threadId)
    }

    override suspend fun markMessagesRead(userId: String, reviewId: Long, threadId: Long) {
        messagesRetrofitService.markReviewMessagesRead(userId, reviewId, threadId)
    }

    /**
     * address, reviewer and activeSocialPosts are nullable, while the other filters are required.
     * All seven are forwarded by position, so their order must stay aligned with getFilteredLinks
     * or the Boolean values land on the wrong filters.
     */
    override suspend fun getLinks(
        companyId: String,
        online: Boolean,
        status: Boolean,
        address: Boolean?,
        reviewer: Boolean?,
        review: Boolean,
        activeSocialPosts: Boolean?
    ): List<SocialLink> {
        return socialLinksRetrofitService.getFilteredLinks(companyId, online, status, address, reviewer, review, activeSocialPosts)
    }
}
