/*
 * Shows social discovery results in a RecyclerView. Each row gets its title, snippet, web link and
 * a platform icon found from the item's networkId. setItems replaces the whole list and removeItem
 * drops one entry by id. The three click listeners are stored through setters and attached when
 * rows are bound, so each click passes that row's id or web link out to the caller.
 */
package com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSocialDiscoveryBinding
import com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection.SocialMediaPlatforms
import com.callebex.socialmedia.server.response.SocialDiscovery
import com.callebex.socialmedia.utils.SocialMediaUtils
import com.callebex.socialmedia.R

class SocialDiscoveryListAdapter : RecyclerView.Adapter<SocialDiscoveryListAdapter.SocialDiscoveryViewHolder>() {

    /**
     * Holds rows in adapter-position order. It is changed only by setItems (full replace) and
     * removeItem (single delete), and each change sends the matching notify call.
     */
    private val items = mutableListOf<SocialDiscovery>()

    /**
     * The when has no else branch, so as an expression it compiles only while these six cases
     * cover every SocialMediaPlatforms value.
     */
    private val socialMediaIcon: (SocialMediaPlatforms) -> Int = {
        when (it) {
            SocialMediaPlatforms.Facebook -> R.drawable.social_facebook
            SocialMediaPlatforms.Twitter -> R.drawable.social_twitter
            SocialMediaPlatforms.Instagram -> R.drawable.social_instagram
            SocialMediaPlatforms.Youtube -> R.drawable.social_youtube
            SocialMediaPlatforms.GoogleBusiness -> R.drawable.social_google_my_business
            SocialMediaPlatforms.LinkedIn -> R.drawable.social_linked_in
        }
    }

    /**
     * Each one is read inside onBindViewHolder, so a listener set after rows are bound reaches
     * those rows only when they are bound again.
     */
    private var onItemClickListener: ((String) -> Unit)? = null
    private var onActionClickListener: ((String) -> Unit)? = null
    private var onWebLinkClickListener: ((String) -> Unit)? = null

    class SocialDiscoveryViewHolder(
        val binding: ItemSocialDiscoveryBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialDiscoveryViewHolder {
        val binding = ItemSocialDiscoveryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SocialDiscoveryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SocialDiscoveryViewHolder, position: Int) {
        val item = items[position]

        holder.binding.titleTextView.text = item.title
        holder.binding.descriptionTextView.text = item.snippet
        holder.binding.urlTextView.text = item.webLink
        holder.binding.socialMediaIndicatorImageView.let {
            // Turns the row's networkId into a platform, which socialMediaIcon then maps to the
            // drawable shown.
            val resolve = SocialMediaUtils.getSocialMediaPlatform
            val platform = resolve.invoke(item.networkId)
            it.setImageResource(socialMediaIcon(platform))
        }

        onWebLinkClickListener?.let { listener ->
            val webLink = item.webLink
            // Passes the link captured at bind time, not a later lookup by position.
            holder.binding.urlTextView.setOnClickListener { listener.invoke(webLink) }
        }

        onItemClickListener?.let { listener ->
            val id = item.id
            // The mine button passes the item id to onItemClickListener, while the not-mine button
            // below passes it to onActionClickListener.
            holder.binding.mineButton.setOnClickListener { listener.invoke(id) }
        }

        onActionClickListener?.let { listener ->
            val id = item.id
            holder.binding.notMineButton.setOnClickListener { listener.invoke(id) }
        }
    }

    /**
     * Copies the given list instead of keeping a reference to it, then redraws every row because
     * the old and new lists are not compared.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(viewData: DiscoveryListData) {
        items.clear()
        items.addAll(viewData.items)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun removeItem(id: String) {
        // Finds the first match by linear search. An unknown id does nothing. Example: with ids
        // [a, b, c], removing "b" finds index 1, deletes it and calls notifyItemRemoved(1), so c
        // moves to position 1.
        val index = items.indexOfFirst { it.id == id }
        if (index < 0) return
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    fun setOnItemClickListener(listener: ((String) -> Unit)?) {
        this.onItemClickListener = listener
    }

    fun setOnActionClickListener(listener: ((String) -> Unit)?) {
        this.onActionClickListener = listener
    }

    fun setOnWebLinkClickListener(listener: ((String) -> Unit)?) {
        this.onWebLinkClickListener = listener
    }
}
