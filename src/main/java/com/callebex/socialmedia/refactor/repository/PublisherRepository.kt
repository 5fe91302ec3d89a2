/*
 * Serves post publishing for the PostService interface by forwarding suspend calls to PostsApi for
 * posts, attachments, thumbnails, campaigns and text checks, and to LinksService for social links.
 * Most methods pass their arguments straight through, often to a service method with a different
 * name. The few with logic fix the filter flags for link queries, build a Pager over
 * PostListPagingSource for post lists, or fill in and sort post targets. The repository keeps no
 * state of its own, so each call reaches its service again.
 */
package com.callebex.socialmedia.refactor.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.callebex.socialmedia.refactor.api.links.LinksService
import com.callebex.socialmedia.refactor.api.posts.PostListPagingSource
import com.callebex.socialmedia.refactor.api.posts.PostsApi
import com.callebex.socialmedia.server.enums.PostType
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.request.NewPostBody
import com.callebex.socialmedia.server.request.PendingApprovalPostBody
import com.callebex.socialmedia.server.request.PostTextForTpoTriggersData
import com.callebex.socialmedia.server.response.Campaign
import com.callebex.socialmedia.server.response.CampaignCompany
import com.callebex.socialmedia.server.response.EnrolledLinkIdsBody
import com.callebex.socialmedia.server.response.PostTextForTpoTriggers
import com.callebex.socialmedia.server.response.SocialLink
import app.api.PostService
import okhttp3.MultipartBody

class PublisherRepository(
    private val socialLinksRetrofitService: LinksService,
    private val postsRetrofitService: PostsApi,
) : PostService {

    override suspend fun getLinkPreview(nmlsId: String, url: String) = postsRetrofitService.getLinkPreview(nmlsId, url)

    override suspend fun getVideoThumbnails(nmlsId: String, postId: Long) = postsRetrofitService.getVideoThumbnails(nmlsId, postId)

    override suspend fun updatePost(nmlsId: String, postId: Long, body: NewPostBody) = postsRetrofitService.updatePost(nmlsId, postId, body)

    override suspend fun getSocialLinks(
        nmlsId: String,
        activeOnly: Boolean,
        toPublish: Boolean,
        toReview: Boolean,
        linkedPosts: Boolean,
        excludeAppointedSocialLinks: Boolean,
        excludeNonPostTargets: Boolean
    ) = postsRetrofitService.getSocialLinks(
        nmlsId,
        activeOnly,
        toPublish,
        toReview,
        linkedPosts,
        excludeAppointedSocialLinks,
        excludeNonPostTargets
    )

    override suspend fun deletePost(nmlsId: String, postId: Long) = postsRetrofitService.deletePost(nmlsId, postId)

    override suspend fun uploadAttachment(nmlsId: String, timestamp: String, file: MultipartBody.Part) =
        postsRetrofitService.uploadAttachment(nmlsId, timestamp, file)

    override suspend fun markPostSent(nmlsId: String, postId: Long) = postsRetrofitService.markPostSent(nmlsId, postId)

    override suspend fun getCampaignCompanies(nmlsId: String) = postsRetrofitService.getCampaignCompanies(nmlsId)

    override suspend fun getPostStatusCounts(nmlsId: String) = postsRetrofitService.getPostsStatusCounts(nmlsId)

    override suspend fun createPost(nmlsId: String, body: NewPostBody) = postsRetrofitService.createPost(nmlsId, body)

    /**
     * Forwards to generateVideoThumbnails, so the uploaded parts go, with the post id, to the
     * PostsApi method of that name.
     */
    override suspend fun uploadVideoThumbnails(nmlsId: String, postId: Long, files: List<MultipartBody.Part>) =
        postsRetrofitService.generateVideoThumbnails(nmlsId, postId, files)

    /**
     * Returns a Flow at once, without suspending. The Pager calls the factory for a fresh
     * PostListPagingSource on each invalidation, loads 20 posts per page and emits no
     * placeholders, so collectors see only loaded items.
     */
    override suspend fun getPostsPaged(nmlsId: String, postType: PostType) = Pager(
        config = PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
        ),
        pagingSourceFactory = { PostListPagingSource(postsRetrofitService, postType, nmlsId) })
        .flow

    override suspend fun getPostLinks(nmlsId: String): List<SocialLink> {
        return socialLinksRetrofitService.getLinks(nmlsId)
    }

    override suspend fun hasPosts(nmlsId: String): Boolean{
        return postsRetrofitService.hasPosts(nmlsId)
    }

    /**
     * Read in the order getReviewLinks forwards to getFilteredLinks (activeOnly, toPublish,
     * toReview, linkedPosts, excludeAppointedSocialLinks, excludeNonPostTargets), this asks for
     * active links with toPublish false, toReview true, linkedPosts false and both exclusions on.
     */
    override suspend fun getPostSocialLinks(nmlsId: String) =
        socialLinksRetrofitService.getFilteredLinks(
            nmlsId,
            true,
            false,
            true,
            false,
            true,
            true
        )

    override suspend fun enrollLinks(nmlsId: String, postId: Long, linkId: Long, body: EnrolledLinkIdsBody) =
        postsRetrofitService.enrollPostInCampaign(nmlsId, postId, linkId, body)

    override suspend fun getPostTextForTriggers(nmlsId: String, postText: String): PostTextForTpoTriggers {
        return postsRetrofitService.validatePostText(nmlsId, PostTextForTpoTriggersData(postText));
    }

    /**
     * Same flags as getPostSocialLinks, except that linkedPosts and excludeNonPostTargets are sent
     * as null instead of false and true.
     */
    override suspend fun getLinkedPosts(nmlsId: String): List<SocialLink> {
        return socialLinksRetrofitService.getFilteredLinks(
            nmlsId,
            true,
            false,
            true,
            null,
            true,
            null,
        )
    }

    /**
     * Only the company's tpoId is sent to the server; no other field of CampaignCompany is used.
     */
    override suspend fun getCampaigns(nmlsId: String, company: CampaignCompany): List<Campaign> {
        return postsRetrofitService.getTpoCampaigns(nmlsId, company.tpoId)
    }

    // Links without a network code are marked as "other" before sorting by network code
    override suspend fun getPostTargets(nmlsId: String): List<SocialLink> {
        // onEach changes the fetched SocialLink objects in place, then sortedWith returns a new
        // list. The sort is stable, so two links whose code becomes OT stay in the order the
        // server sent them.
        return socialLinksRetrofitService.getFilteredLinks(nmlsId, true, false, false, null, false, null).onEach { socialLink ->
            if (socialLink.networkCode == null) socialLink.networkCode = SocialLinkCode.OT
        }.sortedWith(NetworkCodeComparator())
    }

    /**
     * Orders links by the value of their networkCode through compareValues, which puts null values
     * first. getPostTargets sets missing codes to OT before it sorts.
     */
    private class NetworkCodeComparator : Comparator<SocialLink> {
        override fun compare(o1: SocialLink, o2: SocialLink): Int =
            compareValues(o1.networkCode.value, o2.networkCode.value)
    }

    suspend fun getPostById(nmlsId: String, postId:Long) = postsRetrofitService.getPost(nmlsId,postId)
    suspend fun getPostCampaigns(nmlsId: String, postIds:List<Long>) = postsRetrofitService.getPostCampaigns(nmlsId,postIds)

    /**
     * Forwards to requestPostApproval, sending the post id and body to that PostsApi method.
     */
    suspend fun updatePendingApproval(nmlsId:String,id:Long,body: PendingApprovalPostBody) = postsRetrofitService.requestPostApproval(nmlsId,id,body)

    companion object {
    }
}
