/*
 * Loads a user's saved RSS feeds and the suggested default feeds in two concurrent coroutines,
 * merges them into one sectioned list for the screen, and saves or deletes feeds through
 * RssRepository. Each reload sets both lists to null, so only the fetch that finishes last finds
 * both present and publishes the merged list. Suggestions whose URL matches a user feed are
 * dropped before merging. Loading is raised when a request starts and lowered after a rebuild,
 * save or delete, and navigateBack tells the fragment to leave after a save.
 */
package com.callebex.socialmedia.refactor.ui.rss.managefeeds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.api.rss.RssRepository
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.RssFeed
import kotlinx.coroutines.launch

class ManageFeedsViewModel(
    private val rssFeedRepository: RssRepository
) : BaseViewModel() {

    private val navigateBackData = MutableLiveData<Boolean>()
    private val feedItemsData = MutableLiveData<List<FeedItem>>()
    /**
     * Null means not yet fetched in the current reload, and rebuildFeedList relies on that.
     */
    private var defaultFeeds: MutableList<RssFeed>? = null
    private var userFeeds: MutableList<RssFeed>? = null

    private var userFeedsTitle: String = ""
    private var suggestedTitle: String = ""

    private fun fetchDefaultFeeds(id: String) {
        jobs.add(
            createCoroutineScope().launch {
                val newDefaultFeeds = rssFeedRepository.getDefaultFeeds(id)
                // Copied into a mutable list because removeDuplicationsFromDefaultFeeds removes
                // entries in place.
                defaultFeeds = arrayListOf()
                defaultFeeds?.addAll(newDefaultFeeds)
                rebuildFeedList()
            }
        )
    }

    private fun fetchUserFeeds(id: String) {
        jobs.add(
            createCoroutineScope().launch {
                val newUserFeeds = rssFeedRepository.getFeeds(id)
                userFeeds = arrayListOf()
                userFeeds?.addAll(newUserFeeds)
                rebuildFeedList()
            }
        )
    }

    private fun nmlsId(): String? = getNmlsId()

    private fun rebuildFeedList() {
        // If user feeds arrive first, defaultFeeds is still null, so that coroutine returns here
        // and the other one emits.
        if (userFeeds == null || defaultFeeds == null) return
        removeDuplicationsFromDefaultFeeds()
        val mergedList = mutableListOf<FeedItem>()
        // Only the first item in each section carries a title. For example, user [a,b] and
        // defaults [c] give (userTitle,a,false), (null,b,false), (suggestedTitle,c,true), and the
        // flag is true only for suggestions.
        userFeeds?.forEachIndexed { index, rssFeed ->
            val title = when {
                index == 0 -> userFeedsTitle
                else -> null
            }
            mergedList.add(FeedItem(title, rssFeed, false))
        }

        defaultFeeds?.forEachIndexed { index, rssFeed ->
            val title = when {
                index == 0 -> suggestedTitle
                else -> null
            }
            mergedList.add(FeedItem(title, rssFeed, true))
        }
        feedItemsData.setValue(mergedList)
        loadingMutable.setValue(false)
    }

    /**
     * Matching is on exact URL strings, so user {x} and defaults {x,y} leave defaults as {y}.
     */
    private fun removeDuplicationsFromDefaultFeeds() {
        val userFeedsUrls = hashSetOf<String>()

        userFeeds?.forEach { feed ->
            userFeedsUrls.add(feed.url)
        }

        this.defaultFeeds?.removeAll { defaultFeed ->
            userFeedsUrls.contains(defaultFeed.url)
        }
    }

    /**
     * Does nothing without an nmlsId. After the save completes, the back signal is raised before
     * loading is cleared.
     */
    fun addRssFeeds(selectedRssFeeds: Set<RssFeed>) {
        val nmlsId = nmlsId()
        if (nmlsId != null) {
            loadingMutable.setValue(true)
            jobs.add(createCoroutineScope().launch {
                rssFeedRepository.saveFeeds(nmlsId, selectedRssFeeds.toList())
                    navigateBackData.setValue(true)
                    loadingMutable.setValue(false)
            })
        }
    }

    fun deleteRssFeed(url: String) {
        val nmlsId = nmlsId()
        if (nmlsId != null) {
            loadingMutable.setValue(true)
            jobs.add(createCoroutineScope().launch {
                rssFeedRepository.deleteFeed(nmlsId, url)

                loadingMutable.setValue(false)
                // reloadFeeds sets loading back to true and fetches both lists again.
                reloadFeeds()
            })
        }
    }

    val navigateBack: LiveData<Boolean> get() = navigateBackData
    val nmlsIdEx: String? get() = nmlsId()
    val feedItems: LiveData<List<FeedItem>> get() = feedItemsData

    fun reloadFeeds() {
        val nmlsId = nmlsId() ?: return
        loadingMutable.setValue(true)
        resetNavigateBack()
        // Clearing both lists makes the rebuild wait for fresh data from both requests instead of
        // mixing in an old list.
        userFeeds = null
        defaultFeeds = null
        fetchUserFeeds(nmlsId)
        fetchDefaultFeeds(nmlsId)
    }

    fun resetNavigateBack() {
        navigateBackData.setValue(false)
    }

    fun setUserFeedsTitle(title: String) {
        this.userFeedsTitle = title
    }

    fun setSuggestedTitle(title: String) {
        this.suggestedTitle = title
    }
}
