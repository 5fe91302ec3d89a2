/*
 * Renders one list row per platform from an ordered map of platform to link status. Each bind
 * turns the row's status into three flags (connect button shown, colored icon, status text shown)
 * plus a text resource, and then picks the platform's icon and label. Rows follow the map's
 * insertion order. submitStatuses merges entries and redraws every row, and clearItems empties the
 * map and reports the removal. A click listener takes effect only on rows bound after it is set.
 */
package com.callebex.socialmedia.refactor.ui.socialwizard.socialconnection

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemConnectSocialMediaBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialwizard.socialnetworkselection.SocialMediaPlatforms
import com.callebex.socialmedia.server.enums.SocialLinkStatus

class SocialConnectionAdapter : RecyclerView.Adapter<SocialConnectionAdapter.ViewHolder>() {

    /**
     * Insertion order defines row positions. Putting an existing platform again replaces its
     * status but keeps its position.
     */
    private val connectionStatuses = LinkedHashMap<SocialMediaPlatforms, SocialLinkStatus>()

    /**
     * Rows bound while this is null get no click handler attached to their connect button.
     */
    private var onItemClickListener: ((SocialMediaPlatforms) -> Unit)? = null

    fun setOnItemClickListener(listener: ((SocialMediaPlatforms) -> Unit)?) {
        onItemClickListener = listener
    }


    /**
     * Holds the row binding and the parent's context, which onBindViewHolder uses for resource
     * lookups.
     */
    class ViewHolder(
        private val binding: ItemConnectSocialMediaBinding,
        private val context: Context
    ) : RecyclerView.ViewHolder(binding.root) {

        fun getBinding() = binding
        fun getContext() = context

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemConnectSocialMediaBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Walks the entries in order to reach the one at this position, so the cost grows with
        // position. For example, with {Facebook, Twitter}, position 1 yields Twitter. If there is
        // no entry at that position, the row is left untouched.
        val (key, value) = connectionStatuses.entries.withIndex().find { it.index == position }?.value ?: return
        // Every flag starts false, so a status that reaches the else branch gets no button, a
        // greyed icon and hidden status text.
        var showButton = false
        var showIconInColor = false
        var showStatusText = false
        var statusTextRes: Int? = null

        when (value) {
            SocialLinkStatus.CONNECTED -> {
                showIconInColor = true
                showStatusText = true
                statusTextRes = R.string.social_accounts_connected
            }
            SocialLinkStatus.DISCONNECTED -> {
                showButton = true
                showStatusText = true
                statusTextRes = R.string.social_accounts_disconnected
            }
            // The not-connected text is chosen but stays hidden, because showStatusText remains
            // false.
            SocialLinkStatus.NOT_CONNECTED -> {
                showButton = true
                statusTextRes = R.string.social_accounts_not_connected
            }
            // Same hidden text as NOT_CONNECTED, but with a colored icon alongside the connect
            // button.
            SocialLinkStatus.MANUALLY_ADDED -> {
                showButton = true
                showIconInColor = true
                statusTextRes = R.string.social_accounts_not_connected
            }
            SocialLinkStatus.PENDING_REMOVAL -> {
                showIconInColor = true
                showStatusText = true
                statusTextRes = R.string.finding_pending_removal
            }
            SocialLinkStatus.INSUFFICIENT_PERMISSIONS -> {
                showStatusText = true
                statusTextRes = R.string.finding_fix_permissions
                showButton = true
                showIconInColor = true
            }
            else -> {}
        }

        // Each known platform uses its full-color drawable when showIconInColor is true and its
        // _disc drawable otherwise. Any other platform leaves the icon and label unchanged.
        when (key) {
            SocialMediaPlatforms.Facebook -> {
                holder.getBinding().iconImageView.setImageResource(if (showIconInColor) R.drawable.social_facebook else R.drawable.social_facebook_disc)
                holder.getBinding().labelTextView.text = holder.getContext().resources.getText(R.string.social_accounts_facebook)
            }
            SocialMediaPlatforms.Instagram -> {
                holder.getBinding().iconImageView.setImageResource(if (showIconInColor) R.drawable.social_instagram else R.drawable.social_instagram_disc)
                holder.getBinding().labelTextView.text = holder.getContext().resources.getText(R.string.social_accounts_instagram)
            }
            SocialMediaPlatforms.Twitter -> {
                holder.getBinding().iconImageView.setImageResource(if (showIconInColor) R.drawable.social_twitter else R.drawable.social_twitter_disc)
                holder.getBinding().labelTextView.text = holder.getContext().resources.getText(R.string.social_accounts_twitter)
            }
            SocialMediaPlatforms.GoogleBusiness -> {
                holder.getBinding().iconImageView.setImageResource(if (showIconInColor) R.drawable.social_google_my_business else R.drawable.social_google_my_business_disc)
                holder.getBinding().labelTextView.text = holder.getContext().resources.getText(R.string.social_accounts_google_my_business)
            }
            SocialMediaPlatforms.LinkedIn -> {
                holder.getBinding().iconImageView.setImageResource(if (showIconInColor) R.drawable.social_linked_in else R.drawable.social_linked_in_disc)
                holder.getBinding().labelTextView.text = holder.getContext().resources.getText(R.string.social_accounts_linked_in)
            }
            SocialMediaPlatforms.Youtube -> {
                holder.getBinding().iconImageView.setImageResource(if (showIconInColor) R.drawable.social_youtube else R.drawable.social_youtube_disc)
                holder.getBinding().labelTextView.text = holder.getContext().resources.getText(R.string.social_accounts_youtube)
            }
            else -> {}
        }

        // GONE also removes the button from the layout, so the row reflows without the button's
        // space.
        holder.getBinding().connectButton.visibility = if (showButton) View.VISIBLE else View.GONE
        
        // The handler captures this row's platform key, so a tap reports which platform the user
        // chose to connect.
        onItemClickListener?.let { listener ->
            holder.getBinding().connectButton.setOnClickListener { listener.invoke(key) }
        }

        // A null resource comes only from the else branch. There the previous text is kept, but
        // the visibility line below hides it.
        if (statusTextRes != null) {
            holder.getBinding().subLabelTextView.text = holder.getContext().getText(statusTextRes)
        }
        holder.getBinding().subLabelTextView.visibility = if (showStatusText) View.VISIBLE else View.GONE

    }

    /**
     * The size is read before clearing so the removal range covers every former row. On an empty
     * map this reports a zero-length range.
     */
    fun clearItems() {
        val itemCount = connectionStatuses.size
        connectionStatuses.clear()
        notifyItemRangeRemoved(0, itemCount)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitStatuses(map: Map<SocialMediaPlatforms, SocialLinkStatus>) {
        // Merges rather than replaces. Known platforms change status in place, new ones append at
        // the end, and every row is then rebound.
        connectionStatuses.putAll(map)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return connectionStatuses.size
    }

}
