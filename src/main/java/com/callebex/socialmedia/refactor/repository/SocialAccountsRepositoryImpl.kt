/*
 * Implements PublisherService over two delegates. Connected-link listings go to LinksService,
 * while publishers, discoveries, attestation, Facebook and media links go to
 * SocialAccountsRepository. Most methods forward their arguments unchanged to a differently named
 * delegate method. updatePublisherPermissions turns a map into a list of request bodies, and
 * addLinkUsers wraps its id list in a body. No state is kept between calls, and no method catches
 * exceptions; the @Throws markers only declare ControlledException and IOException for Java
 * callers.
 */
package com.callebex.socialmedia.refactor.repository

import app.api.PublisherService
import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.refactor.api.links.LinksService
import com.callebex.socialmedia.refactor.api.socialaccounts.SocialAccountsRepository
import com.callebex.socialmedia.server.request.AddPostsPublishersUsersBody
import com.callebex.socialmedia.server.request.MortgageRelatedBody
import com.callebex.socialmedia.server.request.SocialBody
import com.callebex.socialmedia.server.response.AvailablePublisher
import com.callebex.socialmedia.server.response.FacebookResponse
import com.callebex.socialmedia.server.response.PostsPublishersCompany
import com.callebex.socialmedia.server.response.PostsPublishersCompanyUser
import com.callebex.socialmedia.server.response.PublisherRequest
import com.callebex.socialmedia.server.response.SocialDiscovery
import com.callebex.socialmedia.server.response.SocialLink
import java.io.IOException
import retrofit2.Response

class SocialAccountsRepositoryImpl(
    private val socialAccountsService: SocialAccountsRepository,
    private val socialLinkService: LinksService
) : PublisherService {
    /**
     * Makes the same socialLinkService.getLinks(language) call as getAllSocialLinks, so both
     * return the same data for a given language.
     */
    override suspend fun getConnectedLinks(language: String): List<SocialLink> {
        return socialLinkService.getLinks(language)
    }
    override suspend fun getPublisherRequests(nmlsId: String): List<PublisherRequest> {
        return socialAccountsService.getPublisherRequests(nmlsId)
    }

    override suspend fun getPublishersCompanyUsers(nmlsId: String, companyId: Long): List<PostsPublishersCompanyUser> {
        return socialAccountsService.getLinkUsers(nmlsId, companyId)
    }

    override suspend fun getAvailablePublishers(nmlsId: String, companyId: Long, userId: Long): List<AvailablePublisher> {
        return socialAccountsService.getAvailableUsers(nmlsId, companyId, userId)
    }

    /**
     * auth is forwarded as a String, the same type as the authGranted parameter of
     * confirmDiscovery.
     */
    @Throws(ControlledException::class, IOException::class)
    override suspend fun dismissDiscovery(nmlsId: String, auth: String) {
        socialAccountsService.dismissDiscovery(nmlsId, auth)
    }

    @Throws(ControlledException::class, IOException::class)
    override suspend fun submitAttestation(nmlsId: String) {
        socialAccountsService.submitAttestationStatus(nmlsId)
    }

    @Throws(ControlledException::class, IOException::class)
    override suspend fun confirmDiscovery(nmlsId: String, authGranted: String) {
        socialAccountsService.confirmDiscovery(nmlsId, authGranted)
    }

    /**
     * Returns the Response wrapper, so the caller reads the HTTP status itself.
     * getSocialDiscoveryList, below, returns the bare list from a separate delegate method.
     */
    override suspend fun getSocialDiscovery(nmlsId: String): Response<List<SocialDiscovery>> {
        return socialAccountsService.getActionableDiscoveries(nmlsId)
    }

    override suspend fun getPublisherCount(language: String, id: Long): Int {
        return socialAccountsService.getLinkCount(language, id)
    }

    override suspend fun removePublisher(lang: String, socialAccountId: Long, companyId: Long) {
        socialAccountsService.removeLinkUser(lang, socialAccountId, companyId)
    }

    /**
     * Each map entry becomes one MortgageRelatedBody of key and value, in the map's iteration
     * order. For example, if the map keeps insertion order, {12 to true, 7 to false} sends
     * [MortgageRelatedBody(12, true), MortgageRelatedBody(7, false)]. An empty map still triggers
     * a call with an empty list. Map keys are unique, so no publisher id can appear twice.
     */
    override suspend fun updatePublisherPermissions(lang: String, publishers: Map<Long, Boolean>) {
        val posts = mutableListOf<MortgageRelatedBody>()
        publishers.forEach { publisher ->
            posts.add(MortgageRelatedBody(publisher.key, publisher.value))
        }
        socialAccountsService.updateMortgageRelatedLinks(lang, posts)
    }

    /**
     * The SocialBody is passed through untouched along with lang, and the FacebookResponse is
     * returned as received.
     */
    override suspend fun connectFacebook(lang: String, body: SocialBody): FacebookResponse {
        return socialAccountsService.connectFacebook(lang, body)
    }

    @Throws(ControlledException::class, IOException::class)
    override suspend fun getAttestationText(language: String): String {
        return socialAccountsService.getAttestationText(language)
    }

    override suspend fun getLinkCompanies(language: String, companyId: Long): List<PostsPublishersCompany> {
        return socialAccountsService.getLinkCompanies(language, companyId)
    }

    @Throws(ControlledException::class, IOException::class)
    override suspend fun declinePublisherRequest(language: String, reviewId: Long) {
        socialAccountsService.declinePublisherRequest(language, reviewId)
    }

    @Throws(ControlledException::class, IOException::class)
    override suspend fun getSocialDiscoveryList(nmlsId: String): List<SocialDiscovery> {
        return socialAccountsService.listActionableDiscoveries(nmlsId)
    }

    @Throws(ControlledException::class, IOException::class)
    override suspend fun acceptPublisherRequest(nmlsId: String, publisherId: Long) {
        socialAccountsService.acceptPublisherRequest(nmlsId, publisherId)
    }

    /**
     * The companyUsers list is wrapped in AddPostsPublishersUsersBody as given, so an empty list
     * or repeated ids are sent unchanged.
     */
    @Throws(ControlledException::class, IOException::class)
    override suspend fun addLinkUsers(nmlsId: String, socialLinkId: Long, companyUsers: List<Long>) {
        socialAccountsService.addLinkUsers(nmlsId, socialLinkId, AddPostsPublishersUsersBody(companyUsers))
    }

    override suspend fun saveMediaLink(nmlsId: String, mediaType: String): SocialLink {
        return socialAccountsService.saveMediaLink(nmlsId, mediaType)
    }

    override suspend fun setPartnerActive(language: String, isActive: Boolean) {
        socialAccountsService.connectPartner(language, isActive)
    }

    override suspend fun getRequestBadgeCount(language: String): Int {
        return socialAccountsService.getRequestBadgeCount(language)
    }

    /**
     * mediaType is a Long here, while saveMediaLink takes mediaType as a String.
     */
    override suspend fun updateSocialLink(
        language: String,
        mediaType: Long,
        isActive: Boolean
    ): SocialLink {
        return socialAccountsService.setMediaLinkActive(language, mediaType, isActive)
    }

    override suspend fun getAllSocialLinks(language: String): List<SocialLink> {
        return socialLinkService.getLinks(language)
    }
}
