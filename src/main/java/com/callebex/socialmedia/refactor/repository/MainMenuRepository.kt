/*
 * Works out the main menu's badge and status flags for the user identified by nmlsId, and
 * registers push tokens, by calling three remote services and reducing their nullable responses to
 * booleans. No state is kept between calls, so the checks can be made in any order. A missing
 * response usually counts as false. The links check is the exception: it treats a missing status
 * as needing attention.
 */
package com.callebex.socialmedia.refactor.repository

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.refactor.api.main.MainService
import com.callebex.socialmedia.refactor.api.posts.PostsApi
import com.callebex.socialmedia.refactor.api.reviews.ReviewsApi
import com.callebex.socialmedia.server.request.PushBody
import app.api.VerificationService
import java.io.IOException

class MainMenuRepository(
    private val mainMenuService: MainService,
    private val reviewsService: ReviewsApi,
    private val postsService: PostsApi,
) : VerificationService {


    private suspend fun hasLinksBadge(nmlsId: String): Boolean {
        val connectedStatus = mainMenuService.getSocialLinkConnectedStatus(nmlsId)
        // Disconnected outranks connected, so a status with both flags set gives true. A null
        // status, or one with neither flag set, also gives true. Only a connected status with no
        // disconnection clears the badge.
        return when {
            connectedStatus?.hasDisconnected ?: false -> true
            connectedStatus?.hasConnected ?: false -> false
            else -> true
        }
    }

    private suspend fun hasPostsPublishersRequestsBadge(nmlsId: String): Boolean {
        val requestsCount = mainMenuService.getPublisherRequestCount(nmlsId)
        // A null response or a null count counts as 0. For example, a count of 2 gives true and a
        // count of 0 gives false.
        return (requestsCount?.count ?: 0) > 0
    }

    override suspend fun hasSocialAccountIssues(nmlsId: String): Boolean {
        // Publisher requests are checked first, and the links lookup runs only when there are
        // none. That saves a network call whenever the first badge is already set.
        return if (hasPostsPublishersRequestsBadge(nmlsId)) {
            true
        } else {
            hasLinksBadge(nmlsId)
        }

    }

    override suspend fun hasNewMessages(nmlsId: String): Boolean {
        val badge = mainMenuService.getThreadsBadge(nmlsId)
        return badge?.hasNewMessages ?: false
    }

    override suspend fun hasNewReviews(nmlsId: String): Boolean {
        return reviewsService.getNewReviewsStatus(nmlsId)?.hasNewReviews ?: false
    }

    @Throws(ControlledException::class, IOException::class)
    override suspend fun registerPushToken(pushToken: String) {
        // This call is not scoped by nmlsId. Only the token goes into the PushBody.
        mainMenuService.registerPushSession(PushBody(pushToken))
    }

    override suspend fun hasOpenTasks(nmlsId: String): Boolean {
        val remediationsBadge = mainMenuService.getRemediationsBadge(nmlsId)
        return remediationsBadge?.hasOpen ?: false
    }

    override suspend fun hasPendingApprovals(nmlsId: String): Boolean {
        // The service's result is returned unchanged, with no null fallback as in the other
        // checks.
        return postsService.hasPosts(nmlsId)
    }

    override suspend fun needsSocialWizard(nmlsId: String): Boolean {
        val attestationStatus = mainMenuService.getAttestationStatus(nmlsId)
        // A null status means no wizard. Only a status whose value is explicitly false asks for
        // it.
        return attestationStatus != null && !attestationStatus.value
    }
}
