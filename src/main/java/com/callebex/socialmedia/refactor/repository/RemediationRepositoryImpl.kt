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

/**
 * Task and remediation calls, each forwarded to TaskRepository with the language first and the id
 * second, matching the service's parameter order. Results and exceptions pass through untouched.
 */
class RemediationRepositoryImpl(
    private val remediationsService: TaskRepository
) : TaskService {
    override suspend fun getTask(langauge: String, stepId: Long): Task {
        return remediationsService.fetchTask(langauge, stepId)
    }

    override suspend fun getObservations(langauge: String, remStepId: Long): List<Observation> {
        return remediationsService.fetchObservations(langauge, remStepId)
    }

    override suspend fun markMessagesRead(langauge: String, remStepId: Long) {
        remediationsService.markMessagesRead(langauge, remStepId)
    }

    override suspend fun getRemediationBadge(langauge: String, userId: Long): RemediationBadge {
        return remediationsService.fetchRemediationBadge(langauge, userId)
    }

    override suspend fun getRemediationIssues(langauge: String, remediationCompanyUserId: Long): List<RemediationIssue> {
        return remediationsService.fetchRemediationIssues(langauge, remediationCompanyUserId)
    }

    override suspend fun completeRemediation(langauge: String, remId: Long) {
        remediationsService.completeRemediation(langauge, remId)
    }

    override suspend fun getFindingDetails(langauge: String, remId: Long): FindingDetailsResponse {
        return remediationsService.fetchFindingDetails(langauge, remId)
    }

    override suspend fun fetchArchivedReview(langauge: String, type: String, note: String, step: String, typeAssign: String): ReviewPost {
        // All five String arguments are passed positionally. Swapping any two still compiles, so
        // keep the order matched to the fetchArchivedReview signature.
        return remediationsService.fetchArchivedReview(langauge, type, note, step, typeAssign)
    }

    override suspend fun sendMessage(langauge: String, receiverId: Long, messageBody: String) {
        // messageBody is sent as a raw String, not wrapped in a body type as the inbox repository
        // does.
        remediationsService.sendMessage(langauge, receiverId, messageBody)
    }

    override suspend fun getTasksByStatus(langauge: String, assignmentId: Int): List<Task> {
        return remediationsService.fetchTasks(langauge, assignmentId)
    }

    override suspend fun getTaskMessages(langauge: String, assignmentId: Long): List<MessageResponse> {
        return remediationsService.fetchMessages(langauge, assignmentId)
    }
}
