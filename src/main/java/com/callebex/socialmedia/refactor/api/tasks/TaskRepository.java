/*
 * Declares the data layer over TaskApi. Each method mirrors an endpoint but resolves to the
 * payload itself instead of a retrofit2.Response, and operations whose response body is not used
 * resolve to Unit. As in the API, each method is a Kotlin suspend signature seen from Java, with
 * the result delivered through the trailing Continuation.
 */
package com.callebex.socialmedia.refactor.api.tasks;

import com.callebex.socialmedia.server.response.FindingDetailsResponse;
import com.callebex.socialmedia.server.response.MessageResponse;
import com.callebex.socialmedia.server.response.Observation;
import com.callebex.socialmedia.server.response.RemediationBadge;
import com.callebex.socialmedia.server.response.RemediationIssue;
import com.callebex.socialmedia.server.response.ReviewPost;
import com.callebex.socialmedia.server.response.Task;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TaskRepository {
    Object fetchTask(String nmlsId, long remediationId, Continuation<? super Task> continuation);

    Object fetchObservations(String nmlsId, long remediationId, Continuation<? super List<? extends Observation>> continuation);

    Object markMessagesRead(String nmlsId, long remediationId, Continuation<? super Unit> continuation);

    Object fetchRemediationBadge(String nmlsId, long remediationId, Continuation<? super RemediationBadge> continuation);

    Object fetchRemediationIssues(String nmlsId, long remediationId, Continuation<? super List<RemediationIssue>> continuation);

    Object completeRemediation(String nmlsId, long remediationId, Continuation<? super Unit> continuation);

    Object fetchFindingDetails(String nmlsId, long findingId, Continuation<? super FindingDetailsResponse> continuation);

    Object fetchArchivedReview(String nmlsId, String smAccountId, String contentType, String contentId, String version, Continuation<? super ReviewPost> continuation);

    /**
     * Takes the message as a plain String, while TaskApi.sendMessage expects a MessageBody, so an
     * implementation has to wrap the text before making the request.
     */
    Object sendMessage(String nmlsId, long remediationId, String message, Continuation<? super Unit> continuation);

    /**
     * Only a page number is taken here; there is no size parameter, unlike TaskApi.fetchTasks,
     * which requires both.
     */
    Object fetchTasks(String nmlsId, int page, Continuation<? super List<? extends Task>> continuation);

    Object fetchMessages(String nmlsId, long remediationId, Continuation<? super List<? extends MessageResponse>> continuation);
}
