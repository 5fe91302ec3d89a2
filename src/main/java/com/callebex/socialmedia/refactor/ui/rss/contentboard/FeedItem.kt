/*
 * Pairs one RSS detail with a link preview that is filled in later.
 */
package com.callebex.socialmedia.refactor.ui.rss.contentboard

import com.callebex.socialmedia.server.response.LinkPreview
import com.callebex.socialmedia.server.response.RssFeedDetails

class FeedItem(val details: RssFeedDetails) {
  var linkPreview: LinkPreview? = null
}
