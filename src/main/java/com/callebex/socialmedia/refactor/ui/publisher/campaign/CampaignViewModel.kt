/*
 * Holds the state for choosing a company, listing its campaigns and editing which social links are
 * enrolled in a selected campaign, and exposes each piece as read-only LiveData. selectCompany
 * triggers fetchCampaignsForCompany, which caches the result in campaigns and publishes it through
 * filterCampaigns according to showAll. The editable set selectedLinkIds is shared by toggleLink,
 * fetchLinksForEnrollmentSelection, hasEnrollmentChanges and saveEnrollmentChanges.
 * resetSelectedLinks copies the ids of whichever campaign is currently selected, so it only makes
 * sense after selectCampaign. Each network call runs in a coroutine from createCoroutineScope, is
 * added to jobs, and sets loadingMutable true before the work and false after it.
 */
package com.callebex.socialmedia.refactor.ui.publisher.campaign

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.Campaign
import com.callebex.socialmedia.server.response.CampaignCompany
import com.callebex.socialmedia.server.response.EnrolledLinkIdsBody
import com.callebex.socialmedia.server.response.SocialLink
import kotlinx.coroutines.launch
import app.api.PostService

class CampaignViewModel constructor(private val publisherRepository: PostService):
    BaseViewModel() {

    private val campaignsData = MutableLiveData<List<Campaign>>()
    private val companiesData = MutableLiveData<List<CampaignCompany>>()
    /**
     * The second element is the selectedLinkIds set object itself, not a snapshot, so later
     * toggles change what observers already received.
     */
    private val linksData = MutableLiveData<Pair<List<SocialLink>, Set<Long>>>()
    private val selectedCampaignData = MutableLiveData<Campaign>()
    private val enrollmentSaved = MutableLiveData<Boolean>()

    /**
     * This is the unfiltered result of the last fetch. It is null until a fetch completes, and in
     * that case filterCampaigns publishes an empty list.
     */
    private var campaigns: List<Campaign>? = null
    private var selectedCompany: CampaignCompany? = null
    private var selectedLinkIds: MutableSet<Long> = mutableSetOf()
    private var showAll = true

    fun getCampaigns(): LiveData<List<Campaign>> = campaignsData
    fun getCompanies(): LiveData<List<CampaignCompany>> = companiesData
    fun getSelectedCampaign(): LiveData<Campaign> = selectedCampaignData
    fun getLinks(): LiveData<Pair<List<SocialLink>, Set<Long>>> = linksData

    /**
     * Null until a company has been selected.
     */
    fun getTpoId() = selectedCompany?.tpoId

    fun toggleLink(link: SocialLink) {
        // remove returns false when the id was absent, and then the apply block adds it. For
        // example, with {1,2}, toggling 2 gives {1} and toggling 3 gives {1,3}.
        selectedLinkIds.remove(link.linkId).apply {
            if (!this) selectedLinkIds.add(link.linkId)
        }

        // Reposts the same link list with the updated set so observers redraw the checked state.
        // Before any links are loaded, it posts an empty list.
        val line = linksData.value?.first ?: listOf()
        linksData.value = Pair(line, selectedLinkIds)
    }

    fun getEnrollmentSaved(): LiveData<Boolean> = enrollmentSaved
    fun clearEnrollmentSaved() { enrollmentSaved.value = false }

    fun hasEnrollmentChanges( isAutoPostChecked: Boolean): Boolean {
        var result = false
        val campaign = selectedCampaignData.value
        val enrolledLinks = campaign?.enrolledLinkIds ?: setOf()

        // A two-way containsAll compares the sets while ignoring order. For example, enrolled
        // {5,7} and selected {7,5} count as unchanged.
        val isLinksUnChange = enrolledLinks.containsAll(selectedLinkIds) && selectedLinkIds.containsAll(enrolledLinks)
        // With no selected campaign this is false, so the method reports a change. For example,
        // with autoPost true, checked true gives no change and checked false gives a change.
        val isAutoPostUnChange = campaign != null && isAutoPostChecked == campaign.autoPost

        if (!isAutoPostUnChange || !isLinksUnChange) {
            result = true
        }

        return result
    }

    fun resetSelectedLinks() {
        val campaign = selectedCampaignData.value
        selectedLinkIds = campaign?.enrolledLinkIds?.toMutableSet() ?: mutableSetOf()
    }

    fun saveEnrollmentChanges( isAutoPostChecked: Boolean) {

        // Returns without showing loading when either value is missing.
        val nmlsId = getNmlsId() ?: return
        val campaign = selectedCampaignData.value ?: return

        loadingMutable.value = true

        val job = createCoroutineScope().launch {
            EnrolledLinkIdsBody(isAutoPostChecked, selectedLinkIds).let { body ->
                val tpoId = getTpoId() ?: -1L
                publisherRepository.enrollLinks(nmlsId, tpoId, campaign.id, body)
                // The campaign is updated only after enrollLinks returns. It gets a copy, so later
                // toggles do not alter the saved set.
                campaign.enrolledLinkIds = selectedLinkIds.toMutableSet()
                campaign.autoPost  = isAutoPostChecked
                // Reassigning the same object notifies observers again.
                selectedCampaignData.value = campaign
                // Signals a completed save on getEnrollmentSaved; it stays true until clearEnrollmentSaved is called.
                enrollmentSaved.value = true
                loadingMutable.value = false
            }
        }
        jobs.add(job)
    }

    fun setCompanies(companyList: List<CampaignCompany>) { companiesData.value = companyList }

    fun selectCompany(newCompany: CampaignCompany) {
        // Every new company starts with the unfiltered view.
        showAll = true
        selectedCompany = newCompany
        fetchCampaignsForCompany()
    }

    fun selectCampaign(campaign: Campaign) { selectedCampaignData.value = campaign }

    // Returns true only when the filter actually changed
    fun setShowAll(show: Boolean) = if (show == showAll) false else true.apply {
        // The apply block runs only when the value differs, and the expression yields true.
        showAll = show
        filterCampaigns()
    }

    fun fetchCampaignsForCompany() {
        // Does nothing unless both nmlsId and a selected company exist.
        getNmlsId()?.let { nmlsId ->
            selectedCompany?.let { company ->
                loadingMutable.value = true
                val job = createCoroutineScope().launch {
                    campaigns = publisherRepository.getCampaigns(nmlsId, company)
                    filterCampaigns()
                    loadingMutable.value = false
                }
                jobs.add(job)
            }
        }
    }

    fun fetchLinksForEnrollmentSelection() {

        val nmlsId = getNmlsId() ?: return

        loadingMutable.value = true

        val job = createCoroutineScope().launch {
            publisherRepository.getPostSocialLinks(nmlsId)
                .filter {
                    // Disconnected links are kept only if already selected, so an enrolled but
                    // disconnected link still appears and can be unchecked.
                    it.canConnectSocial() && (!it.isDisconnected() || selectedLinkIds.contains(it.linkId))}.also {
                linksData.value = Pair(it, selectedLinkIds)
                loadingMutable.value = false
            }
        }
        jobs.add(job)
    }

    // When not showing all, only campaigns with enrolled links are listed
    private fun filterCampaigns() {
        campaignsData.value =
            if (showAll) campaigns ?: emptyList()
            else campaigns?.filter { it.enrolledLinkIds?.isNotEmpty() == true } ?: emptyList()
    }
}
