/*
 * Shows a user's social links as RecyclerView rows and passes taps on to a listener. Each row is
 * drawn by ItemViewHolder.bind, which chooses the section header from two cached positions and
 * sets the icon, background tint, status line, connect button and arrow from the link's flags. The
 * cached positions and the per-link publisher counts are adapter state, filled by
 * refreshStatusPositions and setPublisherCount. Both of those rebind every row. The positions are
 * only recomputed by refreshStatusPositions, so it has to be called after the list changes, or the
 * headers stay on the old rows.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.sublist

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder as BaseViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.refactor.ui.socialaccounts.SocialLinkStatusChecker
import com.callebex.socialmedia.server.enums.SocialLinkStatus
import com.callebex.socialmedia.server.response.SocialLink
import app.ui.binding.SocialAccountItemBinding
import util.ImageUrlBuilder

class SocialAccountsAdapter(
    context: Context,
    val listener: SocialAccountsListener)
    : ListAdapterBase<SocialLink, SocialAccountsAdapter.BindableViewHolder>(context) {
    /**
     * Both stay NO_POSITION (-1) until refreshStatusPositions runs, so they match no real row and
     * no header is drawn for them.
     */
    private var connectedPosition = RecyclerView.NO_POSITION
    private var disconnectedPosition = RecyclerView.NO_POSITION
    /**
     * Holds publisher counts keyed by link id. A later setPublisherCount call for the same id
     * replaces the earlier count.
     */
    private val publisherCounts = mutableMapOf<Long, Int>()

    interface SocialAccountsListener {

        fun onRemoveRequested(socialLink: SocialLink?)
        fun onConnectRequested(socialLink: SocialLink)
        fun onDisconnectRequested(socialLink: SocialLink?)
    }

    abstract class BindableViewHolder(view: View) : BaseViewHolder(view) {
        abstract fun bind(model: SocialLink, position: Int)
    }

    inner class ItemViewHolder(private val binding: SocialAccountItemBinding) : BindableViewHolder(binding.root) {

        /**
         * A link that SocialLinkStatusChecker marks eligible asks for a disconnect. Any other link
         * asks for removal.
         */
        private fun onItemClick(item: SocialLink, adapter: SocialAccountsAdapter, view: View) {
            val canDisconnect = SocialLinkStatusChecker(item).computeState().eligible
            if (canDisconnect)
                adapter.listener.onDisconnectRequested(item)
            else
                adapter.listener.onRemoveRequested(item)
        }

        private fun onConnectClick(adapter: SocialAccountsAdapter, item: SocialLink, view: View) {
            adapter.listener.onConnectRequested(item)
        }

        /**
         * Every branch below sets visibility and text again, because recycled holders keep
         * whatever the previous row showed.
         */
        override fun bind(model: SocialLink, position: Int) {
            val canConnect = model.canConnectSocial()
            val isDisconnected = model.isDisconnected

            // Branches are tried in order, so position 0 always gets the connected header, even
            // when disconnectedPosition is also 0. For example, with connected=0 and
            // disconnected=3, row 0 shows "connected", row 3 shows "web presence", and every other
            // row hides the header.
            when (position) {
                0, connectedPosition -> {
                    binding.header.headerArea.visibility = View.VISIBLE
                    binding.header.headerTxt.setText(R.string.social_accounts_connected)
                }
                disconnectedPosition -> {
                    binding.header.headerArea.visibility = View.VISIBLE
                    binding.header.headerTxt.setText(R.string.social_accounts_web_presence)
                }
                else -> {
                    binding.header.headerArea.visibility = View.GONE
                }
            }

            binding.socialAccountItemName.text = ImageUrlBuilder.getAccountName(context, model)
            binding.socialAccountItem.setOnClickListener { view -> onItemClick(model, this@SocialAccountsAdapter, view) }
            // Manual links use a local icon and never show the mini icon. The RSS icon becomes
            // INVISIBLE rather than GONE when rssLink is empty, so the row keeps its layout space.
            if (model.isManual) {
                binding.socialAccountItemIcon.setImageResource(model.networkCode.getSocialIcon(model, true, true))
                binding.socialAccountItemMiniIcon.visibility = View.GONE
                binding.socialAccountItemRssIcon.visibility = when (TextUtils.isEmpty(model.rssLink)) {
                    true -> View.INVISIBLE
                    false -> View.VISIBLE
                }
            } else {
                // Non-manual links load a circle-cropped image through Glide. The small network
                // badge appears only once the link has a linkId.
                binding.socialAccountItemRssIcon.visibility = View.GONE
                Glide.with(context)
                    .load(getIcon(model))
                    .apply(RequestOptions.circleCropTransform()).into(binding.socialAccountItemIcon)
                if (model.linkId != null) {
                    binding.socialAccountItemMiniIcon.visibility = View.VISIBLE
                    binding.socialAccountItemMiniIcon.setImageResource(model.networkCode.getSocialIcon(model))
                } else {
                    binding.socialAccountItemMiniIcon.visibility = View.GONE
                }
            }

            val cannotFix = !model.lastPermissionsSufficient && canConnect
            // Here && binds tighter than ||. The row is tinted when a non-manual link is
            // disconnected, or when its permissions are insufficient but it can still connect.
            // Otherwise it is white.
            val backgroundColorRes =
                if (isDisconnected && !model.isManual || !model.lastPermissionsSufficient && canConnect || cannotFix)
                    R.color.social_accounts_disconnected
                else
                    android.R.color.white
            binding.socialAccountItem.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes))

            val status = binding.socialAccountItemStatus
            // Status priority runs: pending removal, then non-manual disconnected, then the
            // publisher count, then "fix permissions" when cannotFix is true.
            if (model.isRemovalRequested) {
                status.visibility = View.VISIBLE
                status.setText(R.string.finding_pending_removal)
                status.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
            } else if (isDisconnected && !model.isManual) {
                status.visibility = View.VISIBLE
                status.setText(R.string.social_accounts_disconnected)
                status.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))

            } else if (!cannotFix) {
                // A count of 3 uses the plural string and a count of 1 uses the singular one. A
                // count of 0, or a link with no count yet, hides the status.
                if (publisherCounts.containsKey(model.linkId)) {
                    val count = publisherCounts[model.linkId]!!
                    if (count > 0) {
                        status.visibility = View.VISIBLE
                        status.text = if (count > 1)
                            context.getString(R.string.social_accounts_d_publishers, count)
                        else
                            context.getString(R.string.social_accounts_d_publisher, count)
                        status.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
                    } else {
                        status.visibility = View.GONE
                    }
                } else {
                    status.visibility = View.GONE
                }
            } else {
                status.visibility = View.VISIBLE
                status.setText(R.string.finding_fix_permissions)
                status.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
            }

            val connectButton = binding.socialAccountItemConnectButton
            // A new link always shows "connect". Removal-pending and manual links hide the button.
            // Any other link shows it only when it can connect and is either disconnected or short
            // of permissions, and its label is still set while hidden.
            if (model.isNew()) {
                connectButton.visibility = View.VISIBLE
                connectButton.setText(R.string.add_account_connect)
            } else {
                if (model.isRemovalRequested || model.isManual) {
                    connectButton.visibility = View.GONE
                } else {
                    connectButton.visibility =
                        if (!model.lastPermissionsSufficient && canConnect || canConnect && isDisconnected)
                            View.VISIBLE
                        else
                            View.GONE
                    if (isDisconnected)
                        connectButton.setText(R.string.add_account_reconnect)
                    else
                        connectButton.setText(if (model.lastPermissionsSufficient) R.string.add_account_connect else R.string.add_account_fix)
                }
            }
            connectButton.setOnClickListener { view -> onConnectClick(this@SocialAccountsAdapter, model, view) }

            // This is the same eligibility check that onItemClick uses, so the arrow is visible
            // exactly when a tap requests a disconnect.
            val canPost = SocialLinkStatusChecker(model).computeState().eligible
            binding.socialAccountItemArrow.visibility = when (canPost) {
                true -> View.VISIBLE
                false -> View.GONE
            }

        }
    }

    /**
     * Returns the first row whose lastConnectionStatus equals CONNECTED's status string.
     * TextUtils.equals accepts nulls. Null items are skipped, and -1 means no match.
     */
    private fun findConnectedPosition(): Int {
        for (i in 0 until itemCount) {
            val item = getItem(i)
            if (item != null) {
                if (TextUtils.equals(SocialLinkStatus.CONNECTED.status, item.lastConnectionStatus)) {
                    return i
                }
            }
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Returns the first non-null row that is not connected, or NO_POSITION when there is none.
     */
    private fun findDisconnectedPosition(): Int {
        for (i in 0 until itemCount) {
            val model = getItem(i)
            if (model != null) {
                if (!model.isConnected) {
                    return i
                }
            }
        }
        return RecyclerView.NO_POSITION
    }

    /**
     * Returns a value Glide can load: the profile picture URL when there is one, the network's
     * icon resource for new links, or a default drawable.
     */
    private fun getIcon(link: SocialLink): Any? {
        return when {
            !TextUtils.isEmpty(link.profilePictureUrl) -> link.profilePictureUrl
            link.isNew -> link.networkCode.getSocialIcon(link)
            else -> R.drawable.ic_account
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        val item = getItem(position)
        // Positions whose item is null are left unbound.
        if (item != null) {
            holder.bind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        // The same layout and holder are built for every view type.
        val binding = SocialAccountItemBinding.inflate(layoutInflater, parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Rows 0 and 1 report type 1 and all other rows report type 2. RecyclerView keeps a
        // separate recycle pool for each type, even though the holders are identical.
        return when (position) {
            0, 1 -> 1
            else -> 2
        }
    }

    fun setPublisherCount(partnerId: Long, loadedPublisherCount: Int) {
        publisherCounts[partnerId] = loadedPublisherCount
        notifyDataSetChanged()
    }

    /**
     * Call this after the list contents change, so the header positions match the new rows. The
     * full rebind then redraws the headers.
     */
    fun refreshStatusPositions() {
        connectedPosition = findConnectedPosition()
        disconnectedPosition = findDisconnectedPosition()
        notifyDataSetChanged()
    }

    companion object
}
