/*
 * Wraps a Retrofit-style PostsService behind the PostsApi interface, covering posts, attachments,
 * video thumbnails, social links, TPO campaigns, text validation and pending-approval checks. Each
 * method makes exactly one call on the wrapped service and inspects isSuccessful. On failure, most
 * methods throw ControlledException with a fixed message and the server's error body text. On
 * success they return the body, and a null body becomes an empty list, null or a default object
 * depending on the return type. The only state is the wrapped service, so the methods can be
 * called in any order.
 */
package com.callebex.socialmedia.refactor.api.posts

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.enums.PostType
import com.callebex.socialmedia.server.request.NewPostBody
import com.callebex.socialmedia.server.request.PendingApprovalPostBody
import com.callebex.socialmedia.server.request.PostTextForTpoTriggersData
import com.callebex.socialmedia.server.response.Attachment
import com.callebex.socialmedia.server.response.Campaign
import com.callebex.socialmedia.server.response.CampaignCompany
import com.callebex.socialmedia.server.response.EnrolledLinkIdsBody
import com.callebex.socialmedia.server.response.LinkPreview
import com.callebex.socialmedia.server.response.PostCampaign
import com.callebex.socialmedia.server.response.PostResponse
import com.callebex.socialmedia.server.response.PostTextForTpoTriggers
import com.callebex.socialmedia.server.response.PostsStatusCountsResponse
import com.callebex.socialmedia.server.response.SocialLink
import com.callebex.socialmedia.server.response.VideoThumbnails
import java.io.IOException
import okhttp3.MultipartBody

class PostsRetrofitService(private val api: PostsService): PostsApi {
    override suspend fun getLinkPreview(
        token: String,
        url: String
    ): LinkPreview? {
        val response = api.getLinkPreview(token, url)
        // There is no status check here. Retrofit's body() is null for unsuccessful responses, so
        // a failure yields null rather than an exception, and so does an empty list. If the server
        // returns two previews, only the first one is returned.
        return response.body()?.let { if (it.isNotEmpty()) it.first() else null }
    }

    override suspend fun getVideoThumbnails(
        token: String,
        attachmentId: Long
    ): VideoThumbnails? {
        val response =  api.getVideoThumbnails(token, attachmentId)
        return if (!response.isSuccessful){
            // errorBody().string() reads the error stream fully and closes it, so it can be read
            // only once per response. The null-safe call leaves the detail null when there is no
            // error body.
            throw ControlledException("Could not fetch Thumbnail images.", response.errorBody()?.string())
        } else {
            response.body()
        }
    }

    override suspend fun updatePost(
        token: String,
        postId: Long,
        body: NewPostBody
    ): PostResponse? {
        val response = api.updatePost(token, postId, body)
        return if (!response.isSuccessful){
            throw ControlledException("Could not update Post.", response.errorBody()?.string())
        } else {
            response.body()
        }
    }

    override suspend fun getSocialLinks(
        nmlsId: String,
        includeRemoved: Boolean,
        publishable: Boolean,
        usePublishableTypes: Boolean,
        publishableTypes: Boolean,
        useMortgageRelated: Boolean,
        mortgageRelated: Boolean
    ): List<SocialLink> {
        val response = api.getSocialLinks(nmlsId, publishable, usePublishableTypes, publishableTypes, mortgageRelated)
        return if (!response.isSuccessful){
            throw ControlledException("Could not update Post.", response.errorBody()?.string())
        } else {
            // A successful response with no body is turned into an empty list, so callers never
            // have to handle null here.
            response.body() ?: emptyList()
        }
    }

    override suspend fun deletePost(
        token: String,
        postId: Long
    ) {
        val response =  api.deletePost(token, postId)
        // A successful delete returns Unit and ignores any body, so the only signal to the caller
        // is whether this throws.
        if (!response.isSuccessful){
            throw ControlledException("Could not delete post", response.errorBody()?.string())
        }
    }

    override suspend fun uploadAttachment(token: String, postId: String, part: MultipartBody.Part): Attachment? {
        val response =  api.uploadAttachment(token, postId, part)
        return if (!response.isSuccessful){
            throw ControlledException("Could not upload Attachment.", response.errorBody()?.string())
        } else{
            response.body()
        }
    }

    override suspend fun markPostSent(token: String, postId: Long): PostResponse {
        val response =  api.markPostSent(token, postId)
        return if (!response.isSuccessful){
            throw ControlledException("Could not send Post.", response.errorBody()?.string())
        } else {
            // The declared return type is non-null, so a successful response with an empty body
            // throws a plain Exception here instead of a ControlledException. Callers that catch
            // only ControlledException will not catch this case.
            response.body() ?: throw Exception("Could not send Post.")
        }
    }

    override suspend fun getCampaignCompanies(
        token: String
    ): List<CampaignCompany> {
        val response = api.getCampaignCompanies(token)
        return if (!response.isSuccessful){
            throw ControlledException("Could not fetch companies.", response.errorBody()?.string())
        } else {
            response.body() ?: emptyList()
        }
    }

    override suspend fun getPostsStatusCounts(
        token: String
    ): List<PostsStatusCountsResponse> {
        val response = api.getPostsStatusCounts(token)
        return if (!response.isSuccessful){
            // Unlike the other methods, an HTTP failure here is swallowed and returns an empty
            // list. Callers therefore cannot tell a server error apart from there being no status
            // counts.
            emptyList()
        } else {
            response.body() ?: emptyList()
        }
    }

    override suspend fun createPost(token: String, body: NewPostBody): PostResponse? {
        val response =  api.createPost(token, body)
        return if (!response.isSuccessful){
            throw ControlledException("Could not create post.", response.errorBody()?.string())
        } else {
            response.body()
        }
    }

    override suspend fun generateVideoThumbnails(
        token: String,
        attachmentId: Long,
        bodyForFiles: List<MultipartBody.Part>
    ): VideoThumbnails? {
        // All parts in bodyForFiles go out as a single multipart request tied to attachmentId.
        val response =  api.generateVideoThumbnails(token, attachmentId, bodyForFiles)
        return if (!response.isSuccessful){
            throw ControlledException("Could not upload Thumbnail images.", response.errorBody()?.string())
        } else{
            response.body()
        }
    }

    override suspend fun getPost(token: String, postId: Long): PostResponse? {
        val response =  api.getPost(token, postId)
        return if (!response.isSuccessful){
            throw ControlledException("Could not fetch Post.", response.errorBody()?.string())
        } else {
            response.body()
        }
    }

    override suspend fun requestPostApproval(
        token: String,
        postId: Long,
        body: PendingApprovalPostBody
    ) {
        // This is fire-and-check: the response body is ignored, and only an unsuccessful status is
        // reported, by throwing.
        val response = api.requestPostApproval(token, postId, body)
        if (!response.isSuccessful){
            throw ControlledException("Could not process Pending Post.", response.errorBody()?.string())
        }
    }

    override suspend fun getTpoCampaigns(
        token: String,
        companyId: Long
    ): List<Campaign> {
        val response = api.getTpoCampaigns(token, companyId)
        return if (!response.isSuccessful){
            throw ControlledException("Could not fetch Campaigns.", response.errorBody()?.string())
        } else {
            // A null body becomes an empty list, so a company with no campaigns and an empty
            // response look the same to the caller.
            response.body() ?: emptyList()
        }
    }

    override suspend fun getPostCampaigns(token: String, campaignIds: List<Long>): List<PostCampaign> {
        // campaignIds is passed to the service unchanged, with no filtering or de-duplication in
        // this class.
        val response = api.getPostCampaigns(token, campaignIds)
        return if (!response.isSuccessful){
            throw ControlledException("Could not fetch Campaigns.", response.errorBody()?.string())
        } else {
            response.body() ?: emptyList()
        }
    }

    override suspend fun enrollPostInCampaign(
        token: String,
        companyId: Long,
        campaignId: Long,
        body: EnrolledLinkIdsBody
    ) {
        // Both companyId and campaignId select the enrollment target, and body carries the link
        // ids. On success the response content is discarded.
        val response = api.enrollPostInCampaign(token, companyId, campaignId, body)
        if (!response.isSuccessful){
            throw ControlledException("Could not update enrollment.", response.errorBody()?.string())
        }
    }

    override suspend fun validatePostText(
        token: String,
        data: PostTextForTpoTriggersData
    ): PostTextForTpoTriggers {
        val response =  api.validatePostText(token, data)
        return if (!response.isSuccessful){
            throw ControlledException("Could not scan text for validation.", response.errorBody()?.string())
        } else {
            // When the validation succeeds but returns no body, a default object is built that
            // reports no triggers. This lets the caller proceed as if the text passed the scan.
            response.body()?:PostTextForTpoTriggers().apply {
                hasTriggers = false
                text = ""
            }
        }
    }

    override suspend fun hasPosts(token: String): Boolean {
        val response =  api.getPendingApprovalBadge(token)
        return if (!response.isSuccessful){
            throw ControlledException("Could not fetch Pending Approvals.", response.errorBody()?.string())
        } else {
            // The answer comes from the pending-approval badge endpoint. A null body or a null
            // hasPendingApproval field both collapse to false.
            return response.body()?.hasPendingApproval?:false
        }
    }

    @Throws(IOException::class)
    override suspend fun getPosts(
        token: String,
        type:PostType,
        page:Int,
        pageSize:Int
    ): List<PostResponse> {
        // The PostType value supplies four server parameters, namely status, sort method, the
        // sent-to-links flag and the pending-approval flag. page and pageSize are forwarded
        // untouched, so paging rules are whatever the server applies.
        val response = api.getPosts(
            token,
            type.statusToSendToServer,
            type.sortMethodToSendToServer,
            type.isSentToSomeLinkIds,
            type.isPendingApproval,
            page,
            pageSize
        )

        return if (!response.isSuccessful){
            throw ControlledException("Could not fetch Post List.", response.errorBody()?.string())
        } else {
            // A successful page with no body becomes an empty list. Callers that page until they
            // get an empty result will stop here.
            response.body() ?: emptyList()
        }
    }
}
