/*
 * Loads message threads page by page from InboxService, loads the user's social links once,
 * attaches each thread's matching link and publishes the accumulated list through messageThreads.
 * The two loads run as separate coroutines and either may finish first, so mergeLinksAndPublish
 * waits until both results exist. As a PaginationHelper.Refreshable it reports loading and
 * end-of-list state, and refresh() with no arguments fetches the next page.
 */
package com.callebex.socialmedia.refactor.ui.messages.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.InboxService
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import pagination.PaginationHelper
import com.callebex.socialmedia.server.response.MessageThreadsData
import com.callebex.socialmedia.server.response.SocialLink
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A page shorter than this, such as one with 7 threads, marks the end of the list.
 */
private const val PAGE_SIZE = 20

class SocialMessagesViewModel(private val messageRepository: InboxService) : BaseViewModel(),
    PaginationHelper.Refreshable {

    private val threadsLiveData = MutableLiveData<List<MessageThreadsData>>()
    val messageThreads: LiveData<List<MessageThreadsData>> get() = threadsLiveData

    private val loadedThreads = ArrayList<MessageThreadsData>()
    val isRefreshing get() = refreshing

    private var refreshing: Boolean = false
    private var lastPageReached: Boolean = false
    private var currentPage: Int = 0

    private var socialLinks: List<SocialLink>? = null
    private var fetchedThreads: List<MessageThreadsData>? = null
    private var linksJob: Job? = null
    private var threadsJob: Job? = null

    override fun refresh() {
        refresh(reset = false)
    }

    /**
     * Busy while the loading flag is set or a page request is still running.
     */
    override fun isLoading() = loadingMutable.value == true || threadsJob?.isActive == true
    override fun isEndReached() = lastPageReached

    private fun loadMessageThreads(nmlsId: String) {
        threadsJob = createCoroutineScope().launch {
            var threads: List<MessageThreadsData> = messageRepository.getMessageThreads(nmlsId, currentPage, PAGE_SIZE)

            if (threads.size < PAGE_SIZE) {
                lastPageReached = true
            }

            // Advanced after every fetch, so the next refresh without a reset asks for the
            // following page.
            ++currentPage

            fetchedThreads = threads
            mergeLinksAndPublish()
        }
        jobs += threadsJob!!
    }

    fun loadLinks(nmlsId: String) {
        // Links are fetched once and then reused for every later page and every reset, and a
        // request already in flight is not repeated.
        if (socialLinks != null || linksJob?.isActive == true) {
            return
        }
        
        linksJob = createCoroutineScope().launch {
            socialLinks = messageRepository.getLinks(
                nmlsId,
                true,
                false,
                false, true, true, false
            )
            mergeLinksAndPublish()
        }
        jobs += linksJob!!
    }

    // Publishes only once both the threads and the links have been loaded.
    private fun mergeLinksAndPublish() {
        if (fetchedThreads == null || socialLinks == null) {
            return
        } else {
            for (thread in fetchedThreads!!) {
                if (thread.linkId != 0L) {
                    for (link in socialLinks!!) {
                        // If several links share the id, the last matching one in socialLinks is
                        // attached.
                        if (link.linkId == thread.linkId) {
                            thread.socialLink = link
                        }
                    }
                }
            }
        }

        loadedThreads.addAll(fetchedThreads ?: ArrayList())
        // The same loadedThreads list is posted each time, and it holds every page loaded since
        // the last reset.
        threadsLiveData.postValue(loadedThreads)
        loadingMutable.postValue(false)
    }

    fun refresh(reset: Boolean) {
        refreshing = reset

        if (reset) {
            currentPage = 0
            lastPageReached = false
            loadedThreads.clear()
        }

        val nmlsId = getNmlsId()
        // Without an NMLS id nothing is requested.
        if (nmlsId != null) {
            // Only a first-page load raises the loading flag, so later pages load without it.
            if (currentPage == 0) {
                loadingMutable.value = true
            }

            loadLinks(nmlsId)
            loadMessageThreads(nmlsId)
        }
    }

}
