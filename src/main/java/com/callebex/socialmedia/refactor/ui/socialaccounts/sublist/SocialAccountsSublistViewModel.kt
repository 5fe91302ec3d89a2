/*
 * Holds one network's social links, sorted by name, together with per-link publisher counts, and
 * exposes both as LiveData. Each server call runs in a coroutine that is added to jobs, and a call
 * only happens when getUserNmlsId returns a value. updateSocialLinks is the entry point: it
 * publishes the list and then requests a count for each linked item.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.sublist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.PublisherService
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.SocialLink
import kotlinx.coroutines.launch

class SocialAccountsSublistViewModel(val serverApi: PublisherService) : BaseViewModel() {

    /**
     * Counts build up across calls. Each update emits this same mutable map instance to the
     * LiveData.
     */
    private val publisherCounts  = mutableMapOf<Long, Int>()
    private val publisherCountsLiveData = MutableLiveData<Map<Long, Int>>()

    /**
     * Stays GMB until updateSocialLinks receives a non-empty list.
     */
    var networkCode : SocialLinkCode = SocialLinkCode.GMB
        private set

    private var socialLinks = MutableLiveData<List<SocialLink>>(listOf())
    var title: String = ""

    private class NameComparator : Comparator<SocialLink> {
        /**
         * compareValues orders a null name before any non-null name.
         */
        override fun compare(a: SocialLink, b: SocialLink) = compareValues(a.name, b.name)
    }

    private fun currentNmlsId(): String? = getUserNmlsId()

    /**
     * A linkId of 0 is ignored. Each fetched count is stored, and then the whole map is emitted
     * again.
     */
    fun getPublishersCount(linkId: Long) {
        if (linkId == 0L) return
        currentNmlsId()?.let { nmlsId ->
            createCoroutineScope().launch {
                val partnerCount = serverApi.getPublisherCount(nmlsId, linkId)
                publisherCounts[linkId] = partnerCount
                publisherCountsLiveData.setValue(publisherCounts)
            }.also { jobs.add(it) }
        }
    }

    /**
     * The network code comes from the first item of the unsorted input. An empty list keeps the
     * previous code.
     */
    fun updateSocialLinks(items: List<SocialLink>) {
        this.socialLinks.setValue(items.sortedWith(NameComparator()))
        items.filter { it.linkId != null }.forEach { getPublishersCount(it.linkId!!.toLong()) }
        if (items.isNotEmpty())
            networkCode = items.first().networkCode
    }

    /**
     * The loading flag is set to true only after the server call returns. stopLoading clears it.
     */
    fun updateAccount(linkId: Long, removal : Boolean) {
        currentNmlsId()?.let { nmlsId ->
            createCoroutineScope().launch {
                serverApi.updateSocialLink(nmlsId, linkId, removal)
                loadingMutable.setValue(true)
            }.also { jobs.add(it) }
        }
    }

    fun changePartnerStatus(changeToOptOut: Boolean) {
        currentNmlsId()?.let { nmlsId ->
            loadingMutable.setValue(true)
            // The server receives the opposite of the opt-out flag. The loading flag is set before
            // the call starts.
            val active = !changeToOptOut
            createCoroutineScope().launch {
                serverApi.setPartnerActive(nmlsId, active)
            }.also { jobs.add(it) }
        }
    }

    fun stopLoading() {
        loadingMutable.setValue(false)
    }

    fun getSocialLinks(): LiveData<List<SocialLink>> = socialLinks

    fun getPublisherCountsLiveData(): LiveData<Map<Long, Int>> = publisherCountsLiveData
}
