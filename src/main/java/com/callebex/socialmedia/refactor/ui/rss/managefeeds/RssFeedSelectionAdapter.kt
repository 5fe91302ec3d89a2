/*
 * Binds `FeedItem` rows into a list where the user can pick feeds. It keeps the picks in
 * `selectedFeeds` and reports changes through `SelectionListener`. Each bind reads that set to
 * style a custom item's add button. A tap on the button toggles the feed in the set, re-binds that
 * row with `notifyItemChanged`, and tells the listener whether any selection remains. Rows that
 * are not custom hide the button and instead forward the feed URL when the row is clicked.
 */
package com.callebex.socialmedia.refactor.ui.rss.managefeeds

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.RssFeed
import app.ui.binding.RssFeedItemBinding
import util.ImageUrlBuilder

class RssFeedSelectionAdapter(
    context: Context,
    val listener: SelectionListener,
    val nmlsId: String,
) : ListAdapterBase<FeedItem, RssFeedSelectionAdapter.FeedViewHolder>(context) {

    /**
     * This set is the only place selection state lives, and the host reads it directly. Membership
     * checks rely on RssFeed equality, and each adapter instance starts with an empty set.
     */
    val selectedFeeds = mutableSetOf<RssFeed>()

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        // Positions whose item is null are left unbound.
        val feedItem = getItem(position) ?: return

        holder.bind(feedItem, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {

        val itemBinding = RssFeedItemBinding.inflate(layoutInflater, parent,false)

        return FeedItemViewHolder(itemBinding)
    }


    inner class FeedItemViewHolder(private val binding: RssFeedItemBinding) : FeedViewHolder(binding.root) {

        override fun bind(item: FeedItem, position: Int) {
            val feed = item.feed

            // The header strip is shown only for items with a non-null label, and the text is
            // cleared otherwise so a recycled row keeps no old label.
            binding.headerComponent.headerArea.visibility = if (item.label != null) View.VISIBLE else View.GONE
            binding.headerComponent.headerTxt.text = item.label ?: ""

            // The icon URL is built from the adapter's `nmlsId` and the feed URL. The placeholder
            // is shown until the image loads.
            Glide.with(context)
                .load(ImageUrlBuilder.build(nmlsId, feed.url))
                .centerCrop()
                .placeholder(R.drawable.rss_placeholder)
                .into(binding.contentBoardItemIcon)

            // An empty title falls back to the raw feed URL, and an empty description hides that
            // view entirely.
            binding.contentBoardItemTitle.text = if (feed.title.isEmpty()) feed.url else feed.title
            binding.contentBoardItemDescription.text = if (feed.description.isEmpty()) "" else feed.description
            binding.contentBoardItemDescription.visibility = if (feed.description.isNotEmpty()) View.VISIBLE else View.GONE

            // Holders are recycled, so each branch sets both the row click listener and the button
            // visibility. This keeps a custom row from inheriting the URL click of a row
            // previously bound to the same holder.
            if (!item.custom){
                binding.container.setOnClickListener { listener.onFeedUrlClicked(feed.url) }
                binding.contentBoardItemAddBtn.visibility = View.GONE
            } else {
                binding.container.setOnClickListener(null)
                binding.contentBoardItemAddBtn.visibility = View.VISIBLE

                // Button text, style and action all come from current set membership. For example,
                // with feeds A and B and nothing picked, tapping A's button adds A, giving size 1
                // and `onSelectionChanged(true)`. Tapping it again removes A, giving size 0 and
                // `onSelectionChanged(false)`.
                if (selectedFeeds.contains(feed)) {
                    binding.contentBoardItemAddBtn.setText(R.string.rss_added)
                    binding.contentBoardItemAddBtn.setOnClickListener {
                        selectedFeeds.remove(feed)
                        // The `position` captured at bind time is used to re-bind this row, so the
                        // button flips between the added and add looks.
                        notifyItemChanged(position)
                        listener.onSelectionChanged(selectedFeeds.isNotEmpty())
                    }

                    binding.contentBoardItemAddBtn.setTextAppearance(R.style.ActivatedButton)
                    binding.contentBoardItemAddBtn.setBackgroundResource(R.drawable.button_activated)

                } else {
                    binding.contentBoardItemAddBtn.setText(R.string.rss_add)
                    binding.contentBoardItemAddBtn.setOnClickListener {
                        selectedFeeds.add(item.feed)
                        notifyItemChanged(position)
                        listener.onSelectionChanged(selectedFeeds.isNotEmpty())
                    }

                    binding.contentBoardItemAddBtn.setTextAppearance(R.style.CustomButton)
                    binding.contentBoardItemAddBtn.setBackgroundResource(R.drawable.common_button)
                }
            }
        }
    }

    /**
     * Callbacks the host implements to react to selection changes and URL clicks.
     */
    interface SelectionListener {

        /**
         * Notify when a list of selected feeds changes
         *
         * @param hasSelection is true if selection is not empty, otherwise false
         */
        fun onSelectionChanged(hasSelection: Boolean)

        /**
         * Notify when a clickable feed URL is clicked
         *
         * @param url is actual RSS Feed URL
         */
        fun onFeedUrlClicked(url: String)
    }

    /**
     * Base holder type that lets `onBindViewHolder` call `bind` without knowing the concrete
     * holder class.
     */
    abstract class FeedViewHolder(view: View) : ItemViewHolder(view) {

        abstract fun bind(item: FeedItem, position: Int)
    }
}
