/*
 * Binds RSS feed entries to list rows in a board of posts. Each row shows the feed's icon, title
 * and date, the post text, and a link preview with image, title and domain. onCreateViewHolder
 * always inflates one FeedViewHolder, and onBindViewHolder hands it the FeedItem at that position.
 * The rssFeeds map, keyed by feed URL, supplies the feed titles. updateItem swaps a single row in
 * place once its link preview arrives later.
 */
package com.callebex.socialmedia.refactor.ui.rss.contentboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.datetime.HoursFormatter
import app.ui.binding.ItemContentBoardBinding
import com.bumptech.glide.Glide
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.RssFeed
import com.callebex.socialmedia.server.response.RssFeedDetails
import util.ImageUrlBuilder

class ContentBoardAdapter(
  context: Context,
  private val rssFeeds: Map<String, RssFeed>,
  val nmlsId: String,
  val dateHelper: HoursFormatter,
  val onClickListener: OnFeedClickListener
) : ListAdapterBase<FeedItem, ContentBoardAdapter.ContentViewHolder>(context) {
  interface OnFeedClickListener {
    fun onFeedClick(feed: RssFeedDetails?)
  }

  abstract class ContentViewHolder(itemView: View) : com.callebex.socialmedia.refactor.ui.ItemViewHolder(itemView) {
    abstract fun bind(item: FeedItem)
  }

  inner class FeedViewHolder(
    private val binding: ItemContentBoardBinding
  ) : ContentViewHolder(binding.root) {
    override fun bind(item: FeedItem) {
      val feed = item.details
      // The icon URL is built from the adapter's nmlsId and the feed URL of this entry.
      val iconUrl: String = ImageUrlBuilder.buildImageUrl(this@ContentBoardAdapter.nmlsId, feed.feedUrl)

      Glide.with(context).load(iconUrl).into(binding.iconImage)
      binding.titleText.text = resolveTitle(feed)
      binding.dateText.text = dateHelper.formatDateTime(feed.date)
      binding.postButton.setOnClickListener { notifyFeedClicked(feed, it) }
      binding.postTitleText.text = feed.title
      binding.postDescriptionText.text = feed.description

      val linkPreview = item.linkPreview
      // This is true exactly when the preview has an image, because the let block then yields
      // Glide's non-null target. Otherwise the whole expression is null and the result is false.
      val imageLoaded = linkPreview?.image?.let { Glide.with(context).load(it).into(binding.postImage) } != null
      // The placeholder view is shown only while the preview has no image
      binding.imagePreview.visibility = if (linkPreview?.image != null) View.GONE else View.VISIBLE
      // Clearing first cancels any pending Glide load left by a recycled holder, so a late image
      // cannot overwrite the fallback drawable.
      if (!imageLoaded) {
        Glide.with(context).clear(binding.postImage)
        binding.postImage.setImageResource(R.drawable.preview_big_image_background)
      }

      if (linkPreview != null && !linkPreview.title.isNullOrEmpty()) binding.linkTitleText.text = linkPreview.title
      binding.linkTitleText.visibility = if (linkPreview != null && !linkPreview.title.isNullOrEmpty()) View.VISIBLE else View.GONE

      // Setting an empty text is needed because holders are recycled, and a view could otherwise
      // keep the previous row's domain.
      if (linkPreview != null) binding.linkText.text = ImageUrlBuilder.getDomain(linkPreview.url)
      else binding.linkText.text = ""
    }

    private fun notifyFeedClicked(feed: RssFeedDetails, v: View) {
      onClickListener.onFeedClick(feed)
    }
  }

  /**
   * The title comes from the matching RssFeed in rssFeeds, found by feedUrl. When there is no
   * match, the domain of the post's own link is used.
   */
  private fun resolveTitle(feed: RssFeedDetails): String? {
    val rssFeed = rssFeeds[feed.feedUrl]
    return if (rssFeed != null) rssFeed.title else ImageUrlBuilder.getDomain(feed.link)
  }

  override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
    // If getItem yields null, the holder keeps whatever it showed before.
    val item = getItem(position) ?: return
    holder.bind(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
    val binding = ItemContentBoardBinding.inflate(layoutInflater, parent, false)
    return FeedViewHolder(binding)
  }

  /**
   * Scans the rows in order and replaces the first one whose details.id matches, redrawing only
   * that row. If no id matches, nothing changes.
   */
  fun updateItem(updated: FeedItem) {
    for (i in 0 until itemCount) {
      val existing = getItem(i) ?: continue
      if (updated.details.id == existing.details.id) {
        setItemAt(i, updated)
        notifyItemChanged(i)
        return
      }
    }
  }
}
