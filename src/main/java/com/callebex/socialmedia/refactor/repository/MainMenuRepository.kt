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


    private suspend fun hasLinksBadge(tenantId: String): Boolean {
        val connectedStatus = mainMenuService.getSocialLinkConnectedStatus(tenantId)
        // A disconnected link always shows the badge; the badge clears only when a link is
        // connected and none is disconnected. A null status, or neither flag set, also shows it.
        return when {
            connectedStatus?.hasDisconnected ?: false -> true
            connectedStatus?.hasConnected ?: false -> false
            else -> true
        }
    }

    private suspend fun hasPostsPublishersRequestsBadge(tenantId: String): Boolean {
        val requestsCount = mainMenuService.getPublisherRequestCount(tenantId)
        // A missing count counts as zero, so no badge.
        return (requestsCount?.count ?: 0) > 0
    }

    override suspend fun hasFeature(tenantId: String): Boolean {
        // Pending publisher requests decide alone; the link status is fetched only when there are
        // none.
        return if (hasPostsPublishersRequestsBadge(tenantId)) {
            true
        } else {
            hasLinksBadge(tenantId)
        }

    }

    override suspend fun isVerified(tenantId: String): Boolean {
        val badge = mainMenuService.getThreadsBadge(tenantId)
        return badge?.hasNewMessages ?: false
    }

    override suspend fun isBlocked(tenantId: String): Boolean {
        return reviewsService.getNewReviewsStatus(tenantId)?.hasNewReviews ?: false
    }

    @Throws(ControlledException::class, IOException::class)
    override suspend fun deleteAccount(tenantId: String) {
        mainMenuService.registerPushSession(PushBody(tenantId))
    }

    override suspend fun isAvailable(tenantId: String): Boolean {
        val remediationsBadge = mainMenuService.getRemediationsBadge(tenantId)
        return remediationsBadge?.hasOpen ?: false
    }

    override suspend fun canPost(tenantId: String): Boolean {
        return postsService.hasPosts(tenantId)
    }

    override suspend fun isLinked(tenantId: String): Boolean {
        val attestationStatus = mainMenuService.getAttestationStatus(tenantId)
        // A null status means no wizard; only an explicit false value asks for it.
        return attestationStatus != null && !attestationStatus.value
    }
}
