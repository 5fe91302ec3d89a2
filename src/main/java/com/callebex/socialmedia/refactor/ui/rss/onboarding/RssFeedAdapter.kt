/*
 * Shows a list of RSS feeds, each row with a toggle button for adding or removing that feed, and
 * keeps the chosen feeds in selectedFeeds. Positions whose item is null use a placeholder row that
 * binds nothing. Other positions use FeedItemViewHolder, which loads the feed icon with Glide and
 * fills in the title and description. A button tap changes selectedFeeds, asks for that row to be
 * bound again so its button flips between the add and added states, and then tells the listener
 * whether any feed is still selected.
 */
package com.callebex.socialmedia.refactor.ui.rss.onboarding

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.ui.binding.RssFeedItemBinding
import app.ui.binding.RssFeedPlaceholderBinding
import com.bumptech.glide.Glide
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.RssFeed
import util.ImageUrlBuilder

class RssFeedAdapter(
    context: Context,
    val listener: SelectionListener,
    val nmlsId: String
) : ListAdapterBase<RssFeed, RssFeedAdapter.FeedViewHolder>(context) {

    /**
     * Called after every toggle with true once the first feed is added and false after the last
     * one is removed.
     */
    interface SelectionListener {
        fun onSelectionChanged(hasSelection: Boolean)
    }

    // Positions without an item are shown with the placeholder layout
    private val placeholderViewType = 1
    private val feedViewType = 2
    /**
     * LinkedHashSet keeps the order in which feeds were selected. Membership depends on RssFeed
     * equality, so two equal feeds count as one selection.
     */
    val selectedFeeds: MutableSet<RssFeed> = LinkedHashSet()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder =
        if (viewType == placeholderViewType) {
            PlaceholderViewHolder(RssFeedPlaceholderBinding.inflate(layoutInflater, parent, false))
        } else {
            FeedItemViewHolder(RssFeedItemBinding.inflate(layoutInflater, parent, false))
        }

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        // A null item binds nothing, so the placeholder row keeps its inflated layout.
        getItem(position)?.let { holder.bind(it, position) }
    }

    /**
     * The view type follows whether the item is present. When a null position later gets its item,
     * its type changes from 1 to 2 and a FeedItemViewHolder is created for it.
     */
    override fun getItemViewType(position: Int): Int =
        if (getItem(position) == null) placeholderViewType else feedViewType

    abstract class FeedViewHolder(view: View) : ItemViewHolder(view) {
        abstract fun bind(item: RssFeed, position: Int)
    }

    inner class PlaceholderViewHolder(
        private val binding: RssFeedPlaceholderBinding
    ) : FeedViewHolder(binding.root) {
        override fun bind(item: RssFeed, position: Int) = Unit
    }

    inner class FeedItemViewHolder(
        private val binding: RssFeedItemBinding
    ) : FeedViewHolder(binding.root) {
        override fun bind(item: RssFeed, position: Int) {
            val headerArea = binding.headerComponent.headerArea
            val icon = binding.contentBoardItemIcon
            val title = binding.contentBoardItemTitle
            val description = binding.contentBoardItemDescription
            val addButton = binding.contentBoardItemAddBtn

            // The header area is hidden in every feed row.
            headerArea.visibility = View.GONE
            Glide.with(context)
                .load(ImageUrlBuilder.rssIconUrl(nmlsId, item.url))
                .centerCrop()
                .into(icon)

            // TextUtils.isEmpty is true for both null and "", so a feed without a title shows its
            // url instead.
            title.text = if (!TextUtils.isEmpty(item.title)) item.title else item.url
            description.text = if (!TextUtils.isEmpty(item.description)) item.description else ""
            // The description view is removed from the layout when it would be empty, so no blank
            // line is left behind.
            description.visibility = if (!TextUtils.isEmpty(item.description)) View.VISIBLE else View.GONE

            // The button state is worked out again from selectedFeeds on every bind, so a recycled
            // row never keeps the label or click handler of its previous item.
            if (item in selectedFeeds) {
                addButton.setText(R.string.rss_added)
                addButton.setOnClickListener {
                    selectedFeeds.remove(item)
                    // Rebinding the row switches its button back to the add label and style.
                    notifyItemChanged(position)
                    listener.onSelectionChanged(selectedFeeds.isNotEmpty())
                }
                addButton.setTextAppearance(R.style.ActivatedButton)
                addButton.setBackgroundResource(R.drawable.button_activated)
            } else {
                addButton.setText(R.string.rss_add)
                addButton.setOnClickListener {
                    selectedFeeds.add(item)
                    // The position is captured when the row is bound. The lambda uses it to rebind
                    // the same row into its added state.
                    notifyItemChanged(position)
                    listener.onSelectionChanged(selectedFeeds.isNotEmpty())
                }
                addButton.setTextAppearance(R.style.CustomButton)
                addButton.setBackgroundResource(R.drawable.common_button)
            }
        }
    }
}
