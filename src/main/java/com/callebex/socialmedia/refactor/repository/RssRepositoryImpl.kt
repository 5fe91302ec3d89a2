/*
 * Implements RssService with one call that fetches RSS feed details for a review id and language
 * from RssRepository and returns them unchanged.
 */
package com.callebex.socialmedia.refactor.repository

import app.api.RssService
import com.callebex.socialmedia.refactor.api.rss.RssRepository
import com.callebex.socialmedia.server.response.RssFeedDetails

class RssRepositoryImpl(private val rssService: RssRepository): RssService {
    override suspend fun getRssFeed(language: String, reviewId: Long): RssFeedDetails {
        return rssService.getFeedDetails(language, reviewId)
    }
}
