/*
 * Implements RssRepository by passing each call, with its token, to the RssService api and
 * unwrapping the HTTP response. Most methods throw ControlledException carrying the error body
 * when the response is unsuccessful, and replace a missing body with null, 0 or an empty list.
 * saveFeeds and deleteFeed do not throw on a failed response.
 */
package com.callebex.socialmedia.refactor.api.rss

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.response.LinkPreview
import com.callebex.socialmedia.server.response.RssFeed
import com.callebex.socialmedia.server.response.RssFeedDetails

class RssRetrofitService(private val api: RssService): RssRepository {
    override suspend fun fetchLinkPreview(token: String, url: String): LinkPreview? {
        val response = api.fetchLinkPreview(token, url)
        // The body is a list, and only its first preview is returned, so an empty list and a
        // missing body both give null.
        if (!response.isSuccessful) throw ControlledException("Could not fetch link preview.", response.errorBody()?.string())

        return response.body()?.firstOrNull()
    }

    override suspend fun getBadgeCount(token: String): Int {
        val response = api.getBadgeCount(token)

        if (!response.isSuccessful) throw ControlledException("Could not fetch Rss Feeds badge.", response.errorBody()?.string())

        // A successful response with no body or no count gives 0.
        return response.body()?.count ?: 0
    }

    override suspend fun saveFeeds(token: String, feeds: List<RssFeed>): Boolean {
        val response = api.saveFeeds(token, feeds)
        // Failure is reported through the returned false rather than an exception.
        return response.isSuccessful
    }

    override suspend fun getDefaultFeeds(token: String): List<RssFeed> {
        val response = api.getDefaultFeeds(token)
        if (!response.isSuccessful) throw ControlledException("Could not fetch Rss Feeds.", response.errorBody()?.string())

        return response.body() ?: listOf()
    }

    override suspend fun getFeeds(token: String): List<RssFeed> {
        val response = api.getFeeds(token)
        if (!response.isSuccessful) throw ControlledException("Could not fetch Rss Feeds.", response.errorBody()?.string())

        return response.body() ?: listOf()
    }

    override suspend fun deleteFeed(token: String, feedId: String) {
        // The response is not inspected, so this returns normally whether or not the delete
        // succeeded.
        api.deleteFeed(token, feedId)
    }

    override suspend fun getFeedDetails(token: String, feedId: Long): RssFeedDetails? {
        val response = api.getFeedDetails(token, feedId)
        if (!response.isSuccessful) throw ControlledException("Could not fetch Rss Feed Item.", response.errorBody()?.string())

        return response.body()
    }

    override suspend fun getFeedContentItems(token: String): List<RssFeedDetails> {
        // Every call sends the same fixed arguments 0, 50 and "pubDate,desc".
        val response = api.getFeedContentItems(token, 0, 50, "pubDate,desc")
        if (!response.isSuccessful) throw ControlledException("Could not fetch Rss Feeds content.", response.errorBody()?.string())

        return response.body() ?: listOf()
    }
}
