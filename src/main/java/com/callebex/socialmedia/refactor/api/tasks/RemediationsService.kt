/*
 * Wraps the remote calls on TaskApi for tasks (remediations), their messages, observations,
 * issues, badge, finding details and archived reviews, turning each response into a result or a
 * ControlledException. Each method passes the token and ids unchanged to the matching api call and
 * checks whether the response succeeded. On failure it throws ControlledException with a fixed
 * message and the error body text, which is null when there is no error body. List methods return
 * an empty list for a missing body, while single-object fetches return the body as is, so they can
 * yield null even on success. The class keeps no state beyond the api, so the calls are
 * independent and need no set order.
 */
package com.callebex.socialmedia.refactor.api.tasks

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.request.MessageBody
import com.callebex.socialmedia.server.response.FindingDetailsResponse
import com.callebex.socialmedia.server.response.MessageResponse
import com.callebex.socialmedia.server.response.Observation
import com.callebex.socialmedia.server.response.RemediationBadge
import com.callebex.socialmedia.server.response.RemediationIssue
import com.callebex.socialmedia.server.response.ReviewPost
import com.callebex.socialmedia.server.response.Task

/**
 * The api is the only field, and every method here is a thin translation of what it returns.
 */
class RemediationsService(private val api: TaskApi) : TaskRepository {

    /**
     * A successful call with no body returns null, so callers must handle both null and the
     * exception.
     */
    override suspend fun fetchTask(token: String, remediationId: Long): Task? {
        val response = api.fetchTask(token, remediationId)
        if (response.isSuccessful)
            return response.body()
        else {
            var errorBody = response.errorBody()
            throw ControlledException(
                "Could not get lo remediation",
                errorBody?.string()
            )
        }
    }

    override suspend fun fetchObservations(
        token: String,
        remediationId: Long
    ): List<Observation> {
        val response = api.fetchObservations(token, remediationId)
        if (response.isSuccessful)
            // A missing body on success becomes an empty list, so callers cannot tell an absent
            // body from a remediation with no observations.
            return response.body() ?: listOf()
        else {
            var errorBody = response.errorBody()
            throw ControlledException(
                "Could not get lo remediation observations",
                errorBody?.string()
            )
        }
    }

    /**
     * Success returns Unit, and any response body is ignored; only a failure reaches the caller,
     * as an exception.
     */
    override suspend fun markMessagesRead(
        token: String,
        remediationId: Long
    ) {
        val response = api.markMessagesRead(token, remediationId)
        if (!response.isSuccessful) {
            val errorBody = response.errorBody()
            throw ControlledException(
                "Could not mark remediation messages as read",
                errorBody?.string()
            )
        }
    }

    override suspend fun fetchRemediationBadge(
        token: String,
        remediationId: Long
    ): RemediationBadge? {
        // The badge, like the task, is nullable on success because the body is returned without a
        // fallback.
        val response = api.fetchRemediationBadge(token, remediationId)

        if (response.isSuccessful) {
            return response.body()
        } else {
            var errorBody = response.errorBody()
            throw ControlledException(
                "Could not get lo remediation badge",
                errorBody?.string()
            )
        }
    }

    override suspend fun fetchRemediationIssues(
        token: String,
        remediationId: Long
    ): List<RemediationIssue> {
        val response = api.fetchRemediationIssues(token, remediationId)

        if (response.isSuccessful) {
            // This uses the same empty-list fallback as the other list fetches, so an empty result
            // never throws.
            return response.body() ?: listOf()
        } else {
            var errorBody = response.errorBody()
            throw ControlledException(
                "Could not get lo remediation issues",
                errorBody?.string()
            )
        }
    }

    override suspend fun completeRemediation(
        token: String,
        remediationId: Long
    ) {
        // Completion reports nothing on success; a caller that needs the new state must fetch it
        // again afterwards.
        val response = api.completeRemediation(token, remediationId)
        if (!response.isSuccessful) {
            val errorBody = response.errorBody()
            throw ControlledException(
                "Could not complete lo remediation",
                errorBody?.string()
            )
        }
    }

    override suspend fun fetchFindingDetails(
        token: String,
        remediationId: Long
    ): FindingDetailsResponse? {
        val response = api.fetchFindingDetails(token, remediationId)

        // The early throw replaces the if/else used elsewhere, but the contract is the same: after
        // success the body is returned and may be null.
        if (!response.isSuccessful) {
            val errorBody = response.errorBody()
            throw ControlledException(
                "Could not get finding details",
                errorBody?.string()
            )
        }

        return response.body()
    }

    override suspend fun fetchArchivedReview(
        token: String,
        organizationId: String,
        projectId: String,
        reviewId: String,
        versionId: String
    ): ReviewPost? {
        // Unlike the other calls, this one is keyed by four string ids rather than a
        // remediationId, and they are forwarded in the same order.
        val response = api.fetchArchivedReview(
            token,
            organizationId,
            projectId,
            reviewId,
            versionId
        )

        if (response.isSuccessful)
            return response.body()
        else {
            var errorBody = response.errorBody()
            throw ControlledException(
                "Could not get lo remediation issues",
                errorBody?.string()
            )
        }
    }

    override suspend fun sendMessage(
        token: String,
        remediationId: Long,
        message: String
    ) {
        // The raw text is wrapped in MessageBody so the api sends it as the request body; an empty
        // string is passed through unchecked.
        val messageBody = MessageBody(message)

        val response = api.sendMessage(
            token,
            remediationId,
            messageBody
        )

        if (!response.isSuccessful) {
            val errorBody = response.errorBody()
            throw ControlledException(
                "Could not post remediation message",
                errorBody?.string()
            )
        }
    }

    override suspend fun fetchTasks(
        token: String,
        page: Int
    ): List<Task> {
        // page size
        val limit = 20

        // Each request asks for 20 tasks; the page index is forwarded as given, so whether pages
        // start at 0 or 1 is decided by the server.
        val response = api.fetchTasks(token, page, limit)

        if (response.isSuccessful)
            return response.body() ?: listOf()
        else {
            var errorBody = response.errorBody()
            throw ControlledException(
                "Could not get lo remediations",
                errorBody?.string()
            )
        }
    }

    override suspend fun fetchMessages(token: String, remediationId: Long): List<MessageResponse> {
        val response = api.fetchMessages(token, remediationId)
        // Messages follow the list pattern, returning an empty list when the body is missing.
        if (response.isSuccessful)
            return response.body() ?: listOf()
        else {
            var errorBody = response.errorBody()
            throw ControlledException(
                "Could not get lo remediation messages",
                errorBody?.string()
            )
        }
    }
}
