/*
 * Declares suspend-style messaging calls that resume with decoded values rather than Retrofit
 * Responses. Reads give lists, and mark-read and send give Unit.
 */
package com.callebex.socialmedia.refactor.api.messages;

import com.callebex.socialmedia.server.request.MessageBody;
import com.callebex.socialmedia.server.response.MessageThreadsData;
import com.callebex.socialmedia.server.response.ReviewMessage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Public surface for messaging-related calls.
 */
public interface MessagesService {

    /**
     * The list type is wildcarded, so a list of a MessageThreadsData subtype also fits.
     */
    Object getThreads(String nmlsId, int page, int size, Continuation<? super List<? extends MessageThreadsData>> continuation);

    Object getReviewMessages(
            String nmlsId,
            long companyNmlsId,
            long reviewId,
            Continuation<? super List<? extends ReviewMessage>> continuation);

    /**
     * Resumes with Unit, so a caller learns of success only because the call returns.
     */
    Object markReviewMessagesRead(
            String nmlsId,
            long companyNmlsId,
            long reviewId,
            Continuation<? super Unit> continuation);

    Object sendReviewMessage(
            String nmlsId,
            long companyNmlsId,
            long reviewId,
            MessageBody body,
            Continuation<? super Unit> continuation);
}
