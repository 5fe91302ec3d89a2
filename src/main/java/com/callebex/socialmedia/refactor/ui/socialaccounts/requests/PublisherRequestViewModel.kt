package com.callebex.socialmedia.refactor.ui.socialaccounts.requests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.PublisherService
import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.PublisherRequest
import kotlinx.coroutines.launch

class PublisherRequestViewModel(
    private val socialAccountsRepository: PublisherService
): BaseViewModel() {

    /**
     * publisher request id to accept / decline
     */
    private var requestId: Long = 0
    /**
     * Starts as null, not an empty list, so observers can tell "not loaded" apart from "no
     * requests".
     */
    private val publisherRequests = MutableLiveData<List<PublisherRequest>>(null)

    fun getPublisherRequests(): LiveData<List<PublisherRequest>> {
        return publisherRequests
    }

    private suspend fun loadData(nmlsId: String) {
        val response = socialAccountsRepository.getPublisherRequests(nmlsId)
        // Setting value directly is only allowed on the main thread, so this relies on the scope
        // from createCoroutineScope running there.
        publisherRequests.value = response
    }

    /**
     * update publisher request id
     */
    fun setRequestId(requestId: Long) {this.requestId = requestId}

    /**
     * this method when accepts publisher request that is requested
     * by the publisher
     *
     * it uses the stored id of the request to accept and updates
     * the backend by accepting the publisher request
     *
     * we then reload the list
     */
    fun acceptPublisherRequest() {
        // With no nmlsId the call does nothing: no request is made and the loading flag is left
        // unchanged.
        val nmlsId = getNmlsId() ?: return
        jobs.add(createCoroutineScope().launch {
            // Zero is the "no request chosen" value, because requestId starts at 0 and only
            // setRequestId changes it. The id is read once so the whole job uses one value.
            val id = requestId
            if(id == 0L) {
                throw ControlledException("Could not Accept Publisher Request", "Unset Request ID")
            }
            loadingMutable.value = true
            socialAccountsRepository.acceptPublisherRequest(nmlsId, id)
            loadData(nmlsId)
            loadingMutable.value = false
        })

    }
    /**
     * this method when decline publisher request that is requested
     * by the publisher
     *
     * it uses the stored id of the request to decline and updates
     * the backend by decline the publisher request
     *
     * we then reload the list
     */
    fun declinePublisherRequest() {
        val nmlsId = getNmlsId() ?: return
        jobs.add(createCoroutineScope().launch {
            // Same rule as accept: 0 means no request was chosen through setRequestId.
            val id = requestId
            if(id == 0L) {
                throw ControlledException("Could not Decline Publisher Request", "Unset Request ID")
            }
            loadingMutable.value = true
            socialAccountsRepository.declinePublisherRequest(nmlsId, id)
            loadData(nmlsId)
            loadingMutable.value = false
        })

    }

    /**
     * this fetches the list of publisher request from the backend
     */
    fun fetchPublisherRequests() {
        // Without an nmlsId nothing is fetched and the list keeps its current value.
        val nmlsId = getNmlsId() ?: return
        jobs.add(createCoroutineScope().launch {
            // The flag is set around the load so the fragment's swipe indicator follows it.
            loadingMutable.value = true
            loadData(nmlsId)
            loadingMutable.value = false
        })

    }
}
