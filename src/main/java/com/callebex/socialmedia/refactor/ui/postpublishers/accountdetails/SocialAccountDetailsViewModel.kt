/*
 * Holds the state of one social link's detail screen: the users who publish for it, plus flags
 * that report when an account update, a publisher removal or a partner status change has finished.
 * Each operation first needs nmlsId from the base class, and most also need selectedLink; if
 * either is missing, the call returns and does nothing. loadData chains two requests: companies
 * first, then users, which posts the list and clears loading. initialize sets every observable
 * back to empty or false, and each flag becomes true only after its request returns.
 */
package com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.PublisherService
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.PostsPublishersCompany
import com.callebex.socialmedia.server.response.PostsPublishersCompanyUser
import com.callebex.socialmedia.server.response.SocialLink
import kotlinx.coroutines.launch

class SocialAccountDetailsViewModel(private val repository: PublisherService) : BaseViewModel() {
    private val companyUsersLiveData = MutableLiveData<List<PostsPublishersCompanyUser>>()
    private val accountUpdatedLiveData = MutableLiveData<Boolean>()
    private val userRemovedLiveData = MutableLiveData<Boolean>()
    private val partnerStatusLiveData = MutableLiveData<Boolean>()
    /**
     * Must be set before loadData or revokePublisher; removeAccount replaces it with the link the
     * server returns.
     */
    var selectedLink: SocialLink? = null
    var companies: List<PostsPublishersCompany> = emptyList()

    val companyUsers: LiveData<List<PostsPublishersCompanyUser>>
        get() = companyUsersLiveData

    val accountUpdated: LiveData<Boolean>
        get() = accountUpdatedLiveData

    val userRemoved: LiveData<Boolean>
        get() = userRemovedLiveData

    val partnerStatusChanged: LiveData<Boolean>
        get() = partnerStatusLiveData

    private fun currentNmlsId() = nmlsId
    fun loadData() {
        val nmlsId = currentNmlsId() ?: return
        val socialLink = this.selectedLink ?: return

        // Loading is turned off only in getPostsPublishersCompanyUsers, after the second request
        // returns.
        loadingMutable.value = true
        jobs.add(createCoroutineScope().launch {
            val socialLinks = repository.getLinkCompanies(nmlsId, socialLink.linkId.toLong())
            this@SocialAccountDetailsViewModel.companies = socialLinks

            // Users are requested only after companies has been assigned, so companies is already
            // filled when companyUsers emits.
            getPostsPublishersCompanyUsers(nmlsId, socialLink)
        })
    }

    private fun getPostsPublishersCompanyUsers(nmlsId: String, link: SocialLink) {
        jobs.add(createCoroutineScope().launch {
            val companies = repository.getPublishersCompanyUsers(nmlsId, link.linkId.toLong())
            companyUsersLiveData.value = companies
            loadingMutable.value = false
        })
    }

    fun revokePublisher(userId: Long) {
        val nmlsId = currentNmlsId() ?: return
        val socialLink = this.selectedLink ?: return

        jobs.add(createCoroutineScope().launch {
            repository.removePublisher(nmlsId, socialLink.linkId.toLong(), userId)
            // The flag stays true until initialize resets it; later removals set true again.
            userRemovedLiveData.value = true
        })
    }

    fun initialize() {
        companyUsersLiveData.value = emptyList()
        partnerStatusLiveData.value = false
        accountUpdatedLiveData.value = false
        userRemovedLiveData.value = false
    }

    fun removeAccount(linkId: Long, removal: Boolean) {
        // The flag is reset before the nmlsId check, so observers see false and then true on
        // success.
        accountUpdatedLiveData.value = false

        val nmlsId = currentNmlsId() ?: return
        jobs.add(createCoroutineScope().launch {
            // loadData and revokePublisher use this link from now on.
            selectedLink = repository.updateSocialLink(nmlsId, linkId, removal)
            accountUpdatedLiveData.value = true
        })
    }

    fun changePartnerStatus(changeToOptOut: Boolean) {
        val nmlsId = currentNmlsId() ?: return
        jobs.add(createCoroutineScope().launch {
            // The flag is inverted: changeToOptOut = true sends active = false.
            repository.setPartnerActive(nmlsId, !changeToOptOut)
            partnerStatusLiveData.value = true
        })
    }
}
