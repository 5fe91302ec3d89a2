/*
 * Loads default feeds for the current `nmlsId` into `feeds` and saves a chosen set of feeds,
 * raising `addingState` when the save completes. Each operation sets `loading` to true, runs in a
 * coroutine recorded in `jobs`, and sets it back to false at the end. Both operations do nothing
 * when there is no `nmlsId`. The screen observes `feeds` and `addingState` and calls
 * `resetAddingState` after reacting.
 */
package com.callebex.socialmedia.refactor.ui.rss.onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.api.rss.RssRepository
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.RssFeed
import kotlinx.coroutines.launch

class RssFeedsOnboardingViewModel(
    private val repository: RssRepository
) : BaseViewModel() {

    private val currentNmlsId: String?
        get() = nmlsId

    private val feeds = MutableLiveData<List<RssFeed?>>()

    private val addingState = MutableLiveData<Boolean>()

    val nmlsIdEx: String?
        get() = currentNmlsId

    fun getFeeds(): LiveData<List<RssFeed?>> {
        return feeds
    }

    fun getRssDefaultFeeds() {
        currentNmlsId?.let { nmls ->
            loadingMutable.value = true
            createCoroutineScope().launch {
                val result = repository.getDefaultFeeds(nmls)

                // A null entry is inserted at index 0 ahead of the fetched feeds. For example,
                // three fetched feeds give the list `[null, f1, f2, f3]`.
                val feedItem: RssFeed? = null
                val r = ArrayList<RssFeed?>() // can contain null

                r.addAll(result)

                r.add(0, feedItem)

                feeds.value = r

                loadingMutable.value = false
            }.also { jobs.add(it) }
        }
    }

    fun addRssFeeds(selectedRssFeeds: Set<RssFeed>) {
        nmlsId?.let { nmls ->
            loadingMutable.value = true
            createCoroutineScope().launch {
                repository.saveFeeds(nmls, selectedRssFeeds.toList())
                // The flag turns true only after `saveFeeds` returns, which is what triggers the
                // screen to navigate away.
                addingState.value = true
                loadingMutable.value = false
            }.also { jobs.add(it) }
        }
    }

    fun getAddingState(): LiveData<Boolean> {
        return addingState
    }

    /**
     * Returning to false keeps the last stored value from re-triggering the completion handling.
     */
    fun resetAddingState() {
        addingState.value = false
    }
}
