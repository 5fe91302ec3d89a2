/*
 * Loads RSS feeds and their content items for the current nmlsId and exposes them as LiveData.
 * refreshFeeds fetches the feed list first when none is cached. It then always fetches the content
 * items, so that order of calls is required. Each content item is wrapped in a FeedItem, and a
 * link-preview request is started per item. A preview that arrives later is written into its item
 * and published through updatedItem.
 */
package com.callebex.socialmedia.refactor.ui.rss.contentboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.api.rss.RssRepository
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.RssFeed
import com.callebex.socialmedia.server.response.RssFeedDetails
import kotlinx.coroutines.launch

class ContentBoardViewModel(
  private val rssFeedRepository: RssRepository
) : BaseViewModel() {

  private val feedItems = MutableLiveData<Map<Long, FeedItem>>()
  private val newFeedCount = MutableLiveData<Int>()
  private val updatedItem = MutableLiveData<FeedItem>()
  /**
   * A null value means the feed definitions must be fetched again, which is what
   * refreshFeeds(true) forces.
   */
  private var feedsByUrl: MutableMap<String, RssFeed>? = null

  private fun checkRssFeeds(nmlsId: String) {
    jobs.add(createCoroutineScope().launch {
      val count = rssFeedRepository.getBadgeCount(nmlsId)
      newFeedCount.value = count
      // Publishes an empty map and clears loading, whatever the count.
      applyFeedDetails(emptyList(), nmlsId)
    })
  }

  private fun fetchRssFeeds(nmlsId: String) {
    jobs.add(createCoroutineScope().launch {
      val result = rssFeedRepository.getFeeds(nmlsId)
      if (feedsByUrl == null) feedsByUrl = mutableMapOf()
      // Feeds are keyed by url, so when two feeds share a url, the later one replaces the earlier.
      feedsByUrl?.putAll(result.associateBy { it.url })
      fetchRssFeedsContent(nmlsId)
    })
  }

  private fun fetchRssFeedsContent(nmlsId: String) {
    // Publishing null first clears the observed items while the new content request runs.
    feedItems.value = null
    jobs.add(createCoroutineScope().launch {
      val result = rssFeedRepository.getFeedContentItems(nmlsId)
      // When there is no content, the badge count is loaded instead, and an empty map is published
      // afterwards.
      if (result.isEmpty()) checkRssFeeds(nmlsId)
      else applyFeedDetails(result, nmlsId)
    })
  }

  private fun currentNmlsId(): String? = nmlsId

  private fun loadLinkPreview(feedId: Long, linkUrl: String, nmlsId: String) {
    jobs.add(createCoroutineScope().launch {
      val preview = rssFeedRepository.fetchLinkPreview(nmlsId, linkUrl)
      // The preview is attached only if the feed id is still present in the map current when the
      // response arrives.
      feedItems.value?.get(feedId)?.let { item ->
        item.linkPreview = preview
        updatedItem.value = item
      }
    })
  }

  private fun applyFeedDetails(details: List<RssFeedDetails>, nmlsId: String) {
    val itemList = details.map { detail ->
      val item = FeedItem(detail)
      detail.id to item
    }

    // If two details share an id, the later one wins.
    feedItems.value = itemList.toMap()
    loadingMutable.value = false

    itemList.forEach { (id, item) ->
      loadLinkPreview(id, item.details.link, nmlsId)
    }
  }

  fun getNewFeedCount(): LiveData<Int> = newFeedCount

  fun getFeedItems(): LiveData<Map<Long, FeedItem>> = feedItems

  val nmlsIdEx: String? get() = currentNmlsId()

  /**
   * Returns a copy, so callers cannot change the cache.
   */
  fun getFeedsByUrl(): Map<String, RssFeed> = feedsByUrl?.toMap() ?: emptyMap()

  fun getUpdatedItem(): LiveData<FeedItem> = updatedItem

  fun refreshFeeds(reload: Boolean) {
    // Without an nmlsId, nothing is loaded and the loading state stays untouched.
    val nmlsId = currentNmlsId() ?: return
    if (reload) feedsByUrl = null
    loadingMutable.value = true
    if (feedsByUrl == null) fetchRssFeeds(nmlsId)
    else fetchRssFeedsContent(nmlsId)
  }

  fun clearNewFeedCount() {
    newFeedCount.value = null
  }
}
