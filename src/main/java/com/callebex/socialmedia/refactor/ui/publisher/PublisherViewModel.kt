/*
 * Loads four pieces of publisher state for the current nmlsId from PostService and exposes each as
 * read-only LiveData. startUp clears all four and raises the loading flag, then runs the loads one
 * after another in one coroutine. Each load stores its value and then sets loading to hasNoData().
 * refreshPendingApprovals reloads only the pending-approval flag.
 */
package com.callebex.socialmedia.refactor.ui.publisher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.CampaignCompany
import com.callebex.socialmedia.server.response.PostsStatusCountsResponse
import app.api.PostService
import kotlinx.coroutines.launch

class PublisherViewModel(
    private val publisherRepository: PostService
) : BaseViewModel() {
    private val accountConnected = MutableLiveData<Boolean>()
    private val companies = MutableLiveData<List<CampaignCompany>>()
    private val postCounts = MutableLiveData<List<PostsStatusCountsResponse>>()
    private val pendingApprovals = MutableLiveData<Boolean>()

    /**
     * Returns true only while all four values are null.
     */
    private fun hasNoData(): Boolean {
        return companies.value == null
                && postCounts.value == null
                && pendingApprovals.value == null
                && accountConnected.value == null
    }

    private suspend fun loadCompanies(nmlsId: String) {
        companies.value = publisherRepository.getCampaignCompanies(nmlsId)
        // Once companies holds a non-null list, hasNoData() is false, so loading clears after this
        // first load rather than after the last.
        loadingMutable.value = hasNoData()
    }

    private suspend fun loadIsAccountConnected(nmlsId: String) {
        val linkedPosts = publisherRepository.getLinkedPosts(nmlsId)
        // An empty list of linked posts gives false.
        accountConnected.value = linkedPosts.any { it.isConnected }
        loadingMutable.value = hasNoData()
    }

    private suspend fun loadPendingApprovals(nmlsId: String) {
        pendingApprovals.value = publisherRepository.hasPosts(nmlsId)
        loadingMutable.value = hasNoData()
    }

    private suspend fun loadPostCounts(nmlsId: String) {
        postCounts.value = publisherRepository.getPostStatusCounts(nmlsId)
        loadingMutable.value = hasNoData()
    }

    fun startUp() {
        // Without an nmlsId, nothing is reset or loaded and the earlier values stay.
        val nmlsId = nmlsId ?: return
        // Clearing all four first makes hasNoData() true again, so the loading flag reflects this
        // run and not an earlier one.
        accountConnected.value = null
        companies.value = null
        postCounts.value = null
        pendingApprovals.value = null
        loadingMutable.value = true
        // The loads run in sequence, so if one throws, the loads after it in this coroutine do not
        // run.
        val job = createCoroutineScope().launch {
            loadCompanies(nmlsId)
            loadPostCounts(nmlsId)
            loadPendingApprovals(nmlsId)
            loadIsAccountConnected(nmlsId)
        }
        jobs.add(job)
    }

    fun refreshPendingApprovals() {
        val nmlsId = nmlsId ?: return
        // pendingApprovals is not cleared here, so the old value stays visible until the new one
        // arrives.
        val job = createCoroutineScope().launch { loadPendingApprovals(nmlsId) }
        jobs.add(job)
    }

    fun getCompanies(): LiveData<List<CampaignCompany>> = companies
    fun getPostCounts(): LiveData<List<PostsStatusCountsResponse>> = postCounts
    fun getPendingApprovals(): LiveData<Boolean> = pendingApprovals
    fun getAccountConnected(): LiveData<Boolean> = accountConnected
}
