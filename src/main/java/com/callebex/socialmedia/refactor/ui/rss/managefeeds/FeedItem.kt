/*
 * Pairs an RssFeed with an optional header label and a custom flag.
 */
package com.callebex.socialmedia.refactor.ui.rss.managefeeds

import com.callebex.socialmedia.server.response.RssFeed

class FeedItem(
    val label: String?,
    val feed: RssFeed,
    val custom: Boolean
)
