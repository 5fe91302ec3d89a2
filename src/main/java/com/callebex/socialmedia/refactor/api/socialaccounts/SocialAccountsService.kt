/*
 * Wraps the SocialAccountsService2 API behind SocialAccountsRepository, turning each unsuccessful
 * Retrofit Response into a ControlledException that holds a user-facing message and the raw error
 * body text. Most methods follow the same steps: call the api, check isSuccessful, read the error
 * body and throw, or else unwrap the body. A missing body is handled in three ways: list calls
 * return an empty list, count calls return 0, and the attestation calls throw. The environment,
 * Facebook and media link calls instead return the body as nullable. The only state is the
 * injected api, and the token is passed through unchanged on every call.
 */
package com.callebex.socialmedia.refactor.api.socialaccounts

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.request.AddPostsPublishersUsersBody
import com.callebex.socialmedia.server.request.MortgageRelatedBody
import com.callebex.socialmedia.server.request.SaveMediaLinkBody
import com.callebex.socialmedia.server.request.SocialBody
import com.callebex.socialmedia.server.request.UpdateMediaLinkBody
import com.callebex.socialmedia.server.response.AvailablePublisher
import com.callebex.socialmedia.server.response.EnvResponse
import com.callebex.socialmedia.server.response.FacebookResponse
import com.callebex.socialmedia.server.response.PostsPublishersCompany
import com.callebex.socialmedia.server.response.PostsPublishersCompanyUser
import com.callebex.socialmedia.server.response.PublisherRequest
import com.callebex.socialmedia.server.response.SocialDiscovery
import com.callebex.socialmedia.server.response.SocialLink
import com.callebex.socialmedia.server.response.socialdiscovery.AttestationStatusDTO
import retrofit2.Response

/**
 * Holds no cache or session state, so each method is one independent api round trip and calls may
 * run in any order.
 */
class SocialAccountsService(
    private val api : SocialAccountsService2
) : SocialAccountsRepository {
    override suspend fun declinePublisherRequest(token: String, requestId: Long) {
        val response = api.declinePublisherRequest(token, requestId)
        if(!response.isSuccessful){
            // The error body is read only after a failed status. The safe call gives a null detail
            // string when the response has no error body, and ControlledException still receives
            // it.
            val errorString = response.errorBody()?.string()
            throw ControlledException("Publisher Request could not be declines. Please try again.", errorString)
        }
    }

    override suspend fun acceptPublisherRequest(token: String, requestId: Long) {
        val response = api.acceptPublisherRequest(token, requestId)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Publisher Request could not be accepted.  Please try again.", errorString)
        }
    }

    override suspend fun connectPartner(token: String, enable: Boolean) {
        // The api result is not inspected here. An unsuccessful status therefore raises nothing,
        // and only exceptions thrown by the call itself reach the caller.
        api.connectPartner(token, enable)
    }

    override suspend fun getPublisherRequests(token: String): List<PublisherRequest> {
        val response = api.getPublisherRequests(token)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Publisher Requests could not be loaded", errorString)
        }

        // A successful response with a null body returns an empty list, so callers cannot tell "no
        // body" apart from "no requests".
        return response.body() ?: listOf()
    }

    override suspend fun getRequestBadgeCount(token: String): Int {
        val response = api.getRequestBadgeCount(token)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Publisher Requests Badge Count could not be loaded", errorString)
        }

        // Both a null body and a body whose count is null yield 0. For example, a 204-style empty
        // success shows a badge count of 0 rather than throwing.
        return response.body()?.count ?: 0
    }

    override suspend fun listActionableDiscoveries(token: String): List<SocialDiscovery> {
        val response = api.listActionableDiscoveries(token)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Social Discoveries could not be loaded", errorString)
        }
        return response.body() ?: listOf()
    }

    /**
     * Unlike listActionableDiscoveries, this returns the whole Response so callers can read the
     * status code and headers. Failures throw first, so any Response returned here has
     * isSuccessful true.
     */
    override suspend fun getActionableDiscoveries(token: String): Response<List<SocialDiscovery>> {
        val response = api.getActionableDiscoveries(token)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Could not load social discoveries. Please try again.", errorString)
        }
        return response
    }

    override suspend fun updateMortgageRelatedLinks(token: String, links: List<MortgageRelatedBody>) {
        val response = api.updateMortgageRelatedLinks(token, links)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Mortgage Related Accounts could not be updated.", errorString)
        }
    }

    override suspend fun getAttestationText(token: String): String {
        val response = api.getAttestationText(token)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Attestation Text could not be loaded", errorString)
        }
        // A null body and a null value both end in the same exception with the detail "Missing
        // Body", so the function never returns null even on a 2xx status.
        return response.body()?.value ?: throw ControlledException("Attestation Text could not be loaded", "Missing Body")
    }

    override suspend fun submitAttestationStatus(token: String) {
        val response = api.submitAttestationStatus(token)
        if(!response.isSuccessful) {
            val errorString = response.errorBody()?.string()
            throw ControlledException("Attestation status could not be confirmed", errorString)
        }
    }

    /**
     * Not part of the repository interface, so only callers holding this concrete class can reach
     * it. It calls api.getAttestationStatus, and the method name differs from the api name.
     */
    suspend fun getDiscoveryAttestationStatus(token: String) : AttestationStatusDTO {
        val response = api.getAttestationStatus(token)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Attestation status could not be loaded", errorString)
        }
        // A success with no body is treated as a failure, which keeps the non-null
        // AttestationStatusDTO return type.
        return response.body() ?: throw ControlledException("Attestation status could not be loaded", "Missing Body")
    }

    /**
     * The body is a raw String forwarded as-is. No parsing or validation happens on this side.
     */
    override suspend fun confirmDiscovery(token: String, body: String) {
        val response = api.confirmDiscovery(token, body)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Social Discovery could not be confirmed", errorString)
        }
    }

    override suspend fun dismissDiscovery(token: String, body: String) {
        val response = api.dismissDiscovery(token, body)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Social Discovery could not be dismissed", errorString)
        }
    }

    override suspend fun addLinkUsers(
        token: String,
        linkId: Long,
        body: AddPostsPublishersUsersBody
    ) {
        // Authorizes the users in body for linkId. The method throws on failure and returns
        // nothing on success, so callers must reload with getLinkUsers to see the result.
        val response = api.addLinkUsers(token, linkId, body)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Publishers could not be authorized. Please try again.", errorString)
        }
    }

    override suspend fun getLinkUsers(token: String, linkId: Long): List<PostsPublishersCompanyUser> {
        val response = api.getLinkUsers(token, linkId)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Post publishers companies could not be loaded", errorString)
        }
        return response.body() ?: listOf()
    }

    override suspend fun removeLinkUser(token: String, linkId: Long, userId: Long) {
        // As with connectPartner, the response is discarded, so a rejected removal does not throw.
        api.removeLinkUser(token, linkId, userId)
    }

    /**
     * Scoped by both linkId and companyId. A null body yields an empty list.
     */
    override suspend fun getAvailableUsers(token: String, linkId: Long, companyId:Long): List<AvailablePublisher> {
        val response = api.getAvailableUsers(token, linkId, companyId)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Available Publishers could not be loaded. Please try again.", errorString)
        }
        return response.body() ?: listOf()
    }

    override suspend fun getLinkCount(
        token: String,
        linkId: Long
    ): Int {
        val response = api.getLinkCount(token, linkId)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Environment could not be loaded", errorString)
        }
        // Same fallback as getRequestBadgeCount: a null body or null count gives 0.
        return response.body()?.count ?: 0
    }

    override suspend fun getLinkCompanies(
        token: String,
        linkId: Long
    ): List<PostsPublishersCompany> {
        val response = api.getLinkCompanies(token, linkId)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Post publishers companies could not be loaded", errorString)
        }
        return response.body() ?: listOf()
    }

    /**
     * Also outside the repository interface. It takes no token, unlike every other call here, and
     * a successful empty body returns null instead of throwing.
     */
    suspend fun getEnv() : EnvResponse? {
        val response = api.getEnvironment()
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Environment could not be loaded", errorString)
        }
        return response.body()
    }

    override suspend fun connectFacebook(
        token: String,
        body: SocialBody
    ): FacebookResponse? {
        val response = api.connectFacebook(token, body)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Facebook Token could not be uploaded", errorString)
        }
        // Null is possible on success, so callers must handle a null FacebookResponse even when no
        // exception was thrown.
        return response.body()
    }

    override suspend fun setMediaLinkActive(
        token: String,
        linkId: Long,
        isActive: Boolean
    ): SocialLink? {
        // Only the active flag is sent. The target link is chosen by linkId in the call, not by
        // anything inside the body.
        val body = UpdateMediaLinkBody(isActive)
        val response = api.updateMediaLink(token, linkId, body)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Could not update account.", errorString)
        }
        // Returns the updated SocialLink from the server, which may be null on a body-less
        // success.
        return response.body()
    }

    override suspend fun saveMediaLink(
        token: String,
        accessToken : String
    ): SocialLink? {
        // Two credentials are involved. The token is passed to the api call like in every other
        // method, while accessToken is wrapped into SaveMediaLinkBody and sent as the request
        // body.
        val body = SaveMediaLinkBody(accessToken)
        val response = api.saveMediaLink(token, body)
        if(!response.isSuccessful){
            val errorString = response.errorBody()?.string()
            throw ControlledException("Could not Save Media Link.", errorString)
        }
        // A successful response with no body yields null, so callers cannot rely on receiving the
        // saved link back.
        return response.body()
    }
}
