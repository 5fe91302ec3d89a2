/*
 * Declares suspending calls for tasks: fetching one task or tasks by status, task messages,
 * finding details, observations, remediation issues and badge, marking messages read, completing
 * remediation, sending a message and fetching an archived review. Most calls identify the task by
 * a long id after the token.
 */
package app.api;

import com.callebex.socialmedia.server.response.FindingDetailsResponse;
import com.callebex.socialmedia.server.response.MessageResponse;
import com.callebex.socialmedia.server.response.RemediationBadge;
import com.callebex.socialmedia.server.response.RemediationIssue;
import com.callebex.socialmedia.server.response.ReviewPost;
import com.callebex.socialmedia.server.response.Task;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TaskService {

    // Tasks
    Object getTask(String token,
                   long taskId,
                   Continuation<? super Task> continuation);

    // Tasks
    Object getTasksByStatus(String token,
                            int status,
                            Continuation<? super List<? extends Task>> continuation);

    // Tasks
    Object getTaskMessages(String token,
                           long taskId,
                           Continuation<? super List<? extends MessageResponse>> continuation);

    // Finding Details
    Object getFindingDetails(String token,
                             long tasksId,
                             Continuation<? super FindingDetailsResponse> continuation);

    Object getObservations(String token,
                           long taskId,
                           Continuation<? super List<? extends com.callebex.socialmedia.server.response.Observation>> continuation);

    /**
     * Takes only the task id; unlike the inbox version, no linked tag id is needed.
     */
    Object markMessagesRead(String token,
                        long taskId,
                        Continuation<? super Unit> continuation);

    Object getRemediationBadge(String token,
                               long taskId,
                               Continuation<? super RemediationBadge> continuation);


    /**
     * Like markMessagesRead, this needs only the token and the task id, and resolves to Unit.
     */
    Object completeRemediation(String token,
                      long taskId,
                      Continuation<? super Unit> continuation);


    /**
     * Declared with List<RemediationIssue> exactly, not a wildcard list as most list results here.
     */
    Object getRemediationIssues(String token,
                                long taskId,
                                Continuation<? super List<RemediationIssue>> continuation);

    /**
     * Identifies the task by a long id and passes userId as a string.
     */
    Object sendMessage(String token,
                      long taskId,
                      String userId,
                      Continuation<? super Unit> continuation);


    /**
     * Unlike the other task calls, takes the task id as a String, and excludeTwitter is a String
     * rather than a boolean; all five arguments share the String type, so their order must match.
     */
    Object fetchArchivedReview(String token,
                            String taskId,
                            String type,
                            String reviewText,
                            String excludeTwitter,
                            Continuation<? super ReviewPost> continuation);

}
