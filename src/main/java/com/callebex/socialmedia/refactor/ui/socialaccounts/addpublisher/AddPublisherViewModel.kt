/*
 * Loads the publishers that can be added for a company link and tpo, and filters them by a search
 * term. It also records the selection and sends that selection to the server. initialize must run
 * first: it stores the IDs that reloadIfReady and save depend on. Loads and saves run as
 * coroutines whose jobs are added to jobs. UI state is exposed through publishers, saving and the
 * base class's loading value.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.PublisherService
import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.AvailablePublisher
import kotlinx.coroutines.launch

class AddPublisherViewModel(socialAccountsRepository: PublisherService) : BaseViewModel() {
    private val repository = socialAccountsRepository
    /**
     * Null marks the state of nothing loaded, which the fragment skips; after a load it holds the
     * full list or the filtered list.
     */
    private val publisherData = MutableLiveData<List<AvailablePublisher>?>(null)
    private val savingState = MutableLiveData(false)
    val saving: LiveData<Boolean> = savingState
    val publishers: LiveData<List<AvailablePublisher>?> = publisherData
    private var companyId: Long? = null
    private var tpoId: Long? = null
    /**
     * May be the adapter's own mutable set, because setSelection stores whatever reference it is
     * given.
     */
    private var selection: Set<Long> = setOf()
    private var allPublishers: List<AvailablePublisher> = listOf()
    private var searchTerm: String = ""

    fun initialize(companyId: Long, tpoId: Long) {
        // Resetting first clears the previous account's list, search term and selection before the
        // new IDs are stored.
        reset()
        this.companyId = companyId
        this.tpoId = tpoId
        loadStartingData(companyId, tpoId)
    }

    private fun loadStartingData(linkId: Long, tpoId: Long) {
        // Without an nmlsId from the base class, nothing is loaded and publishers stays unchanged.
        val nmlsId = getNmlsId() ?: return
        val job = createCoroutineScope().launch {
            allPublishers = repository.getAvailablePublishers(nmlsId, linkId, tpoId)
            // Applies the current term, so text typed during the request still filters the result.
            // The match is case-sensitive: "ann" matches "Joanna Smith" but not "Ann Lee".
            publisherData.value = if (searchTerm.isEmpty()) allPublishers else allPublishers.filter { it.fullName.contains(searchTerm) }
        }
        jobs.add(job)
    }

    fun reloadIfReady() {
        val companyId = this.companyId ?: return
        val tpoId = this.tpoId ?: return
        loadStartingData(companyId, tpoId)
    }

    fun reset() {
        publisherData.value = null
        savingState.value = false
        loadingMutable.value = false
        allPublishers = listOf()
        searchTerm = ""
        clearSelection()
        // Clearing the IDs makes reloadIfReady do nothing until initialize runs again.
        companyId = null
        tpoId = null
    }

    fun save() {
        val nmlsId = getNmlsId() ?: return
        // toList copies the IDs now, so rows toggled while the request runs do not change what is
        // sent.
        val idsList = selection.toList()

        if (idsList.isEmpty()) {
            return
        }

        val job = createCoroutineScope().launch {
            val linkId = companyId ?: throw ControlledException("Company Identifier is Missing.")
            loadingMutable.value = true
            // The saving flag is set to true only after this call returns.
            repository.addLinkUsers(nmlsId, linkId, idsList)
            loadingMutable.value = false
            savingState.value = true
        }
        jobs.add(job)
    }

    fun setSearchTerm(newSearchTerm: String) {
        // Repeated identical terms cause no refiltering and no LiveData update.
        if (newSearchTerm != searchTerm) {
            searchTerm = newSearchTerm
            if (searchTerm.isEmpty()) {
                // An empty term restores the full list, using the same case-sensitive rule as
                // loadStartingData.
                publisherData.value = allPublishers
            } else {
                publisherData.value = allPublishers.filter {
                    it.fullName.contains(searchTerm)
                }
            }
        }
    }

    fun setSelection(publisherIds: Set<Long>) {
        this.selection = publisherIds
    }

    fun clearSelection() {
        // Replaces the reference with a new empty set and leaves the adapter's set untouched.
        this.selection = setOf()
    }
}
