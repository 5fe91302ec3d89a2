/*
 * Implements TaskService by forwarding each call to TaskRepository, often under a different method
 * name, such as getTask to fetchTask and getTasksByStatus to fetchTasks. Every operation is scoped
 * by an nmlsId string plus a step, assignment, user or remediation id. No state is held between
 * calls, and results come back as the delegate gives them, with no mapping or filtering.
 */
package com.callebex.socialmedia.refactor.repository

import app.api.TaskService
import com.callebex.socialmedia.refactor.api.tasks.TaskRepository
import com.callebex.socialmedia.server.response.FindingDetailsResponse
import com.callebex.socialmedia.server.response.MessageResponse
import com.callebex.socialmedia.server.response.Observation
import com.callebex.socialmedia.server.response.RemediationBadge
import com.callebex.socialmedia.server.response.RemediationIssue
import com.callebex.socialmedia.server.response.ReviewPost
import com.callebex.socialmedia.server.response.Task

class RemediationRepositoryImpl(
    private val remediationsService: TaskRepository
) : TaskService {
    override suspend fun getTask(nmlsId: String, stepId: Long): Task {
        return remediationsService.fetchTask(nmlsId, stepId)
    }

    override suspend fun getObservations(nmlsId: String, remStepId: Long): List<Observation> {
        return remediationsService.fetchObservations(nmlsId, remStepId)
    }

    override suspend fun markMessagesRead(nmlsId: String, remStepId: Long) {
        remediationsService.markMessagesRead(nmlsId, remStepId)
    }

    override suspend fun getRemediationBadge(nmlsId: String, userId: Long): RemediationBadge {
        return remediationsService.fetchRemediationBadge(nmlsId, userId)
    }

    override suspend fun getRemediationIssues(nmlsId: String, remediationCompanyUserId: Long): List<RemediationIssue> {
        return remediationsService.fetchRemediationIssues(nmlsId, remediationCompanyUserId)
    }

    override suspend fun completeRemediation(nmlsId: String, remId: Long) {
        remediationsService.completeRemediation(nmlsId, remId)
    }

    override suspend fun getFindingDetails(nmlsId: String, remId: Long): FindingDetailsResponse {
        return remediationsService.fetchFindingDetails(nmlsId, remId)
    }

    /**
     * All five String parameters are forwarded in the same order, so that order must match the
     * fetchArchivedReview signature or values are silently misplaced.
     */
    override suspend fun fetchArchivedReview(nmlsId: String, type: String, note: String, step: String, typeAssign: String): ReviewPost {
        return remediationsService.fetchArchivedReview(nmlsId, type, note, step, typeAssign)
    }

    /**
     * The message text goes out as a raw String. MessagesRepositoryImpl.sendMessage, by contrast,
     * wraps its text in MessageBody.
     */
    override suspend fun sendMessage(nmlsId: String, receiverId: Long, messageBody: String) {
        remediationsService.sendMessage(nmlsId, receiverId, messageBody)
    }

    /**
     * assignmentId is an Int here but a Long in getTaskMessages, so a caller holding a Long must
     * convert it before this call.
     */
    override suspend fun getTasksByStatus(nmlsId: String, assignmentId: Int): List<Task> {
        return remediationsService.fetchTasks(nmlsId, assignmentId)
    }

    override suspend fun getTaskMessages(nmlsId: String, assignmentId: Long): List<MessageResponse> {
        return remediationsService.fetchMessages(nmlsId, assignmentId)
    }
}
