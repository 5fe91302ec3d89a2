/*
 * Backs the social-accounts list, which has two fixed header rows at positions 0 and 1 (discovery
 * and publisher requests) followed by one row per SocialLink from the base adapter's items,
 * shifted by two. The header rows read counts and loading flags held here, and each setter redraws
 * only its own header row. Account rows read cached section indices (set by refreshIndices) and a
 * map of publisher counts to choose section captions and status text. Taps go to the Listener,
 * which gets manage or connect depending on SocialLinkStatusChecker eligibility.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.main

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.refactor.ui.socialaccounts.SocialLinkStatusChecker
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.enums.SocialLinkStatus
import com.callebex.socialmedia.server.response.SocialLink
import app.ui.binding.SocialAccountHeaderBinding
import app.ui.binding.SocialAccountItemBinding
import util.ImageUrlBuilder

class SocialLinkAdapter(
    context: Context,
    val listener: Listener
) : ListAdapterBase<SocialLink, SocialLinkAdapter.LinkViewHolder>(context) {

    /**
     * Counts shown in the badges of header rows 0 and 1.
     */
    private var discoveryCount = 0
    private var requestCount = 0
    /**
     * True while a header is loading: its spinner shows and its count badge stays hidden.
     * showDiscoveryCount and hideDiscoveryCount toggle it for row 0, and setRequestsActive sets it
     * for row 1.
     */
    private var discoveryActive = true
    private var requestsActive = true
    /**
     * Data indices, not adapter positions. They default to -1 and stay -1 when no link qualifies,
     * so no row can match. Only refreshIndices updates them.
     */
    private var firstRemovableIndex = -1
    private var firstConnectedIndex = -1
    /**
     * Publisher counts keyed by id, read by account rows through link.linkId.
     */
    private val publisherCounts: MutableMap<Long, Int> = LinkedHashMap()

    /**
     * Row 1 is the publisher-requests header, so only that row is rebound.
     */
    fun setRequestCount(count: Int) {
        requestCount = count
        notifyItemChanged(1)
    }

    fun setRequestsActive(active: Boolean) {
        requestsActive = active
        notifyItemChanged(1)
    }

    /**
     * Stops the discovery spinner and shows the count. A count of 0 still leaves the badge hidden,
     * because bind requires count > 0.
     */
    fun showDiscoveryCount(count: Int) {
        discoveryActive = false
        discoveryCount = count
        notifyItemChanged(0)
    }

    fun hideDiscoveryCount() {
        discoveryActive = true
        notifyItemChanged(0)
    }

    /**
     * Rebinds every row because the position of the row holding this id is not tracked here.
     */
    fun putPublisherCount(discoveryId: Long, count: Int) {
        publisherCounts[discoveryId] = count
        notifyDataSetChanged()
    }

    /**
     * Call this after the items change. Otherwise section captions are placed by stale indices.
     */
    fun refreshIndices() {
        firstConnectedIndex = findFirstConnected()
        firstRemovableIndex = findFirstRemovable()
        notifyDataSetChanged()
    }

    /**
     * TextUtils.equals treats null safely, so a null item or a null status never matches
     * CONNECTED.
     */
    private fun findFirstConnected(): Int {
        for ((index, item) in items.withIndex()) {
            if (TextUtils.equals(
                    SocialLinkStatus.CONNECTED.status,
                    item?.lastConnectionStatus
                )
            ) {
                return index
            }
        }
        return -1
    }

    /**
     * Finds the first link of type Other or Yelp that is not pending removal; null items are
     * skipped.
     */
    private fun findFirstRemovable(): Int {
        for ((i, x) in items.withIndex()) {
            if (x != null && !x.isRemovalRequested) {
                if (SocialLinkCode.isOther(x.networkCode)) return i
                if (SocialLinkCode.isYelp(x.networkCode)) return i
            }
        }
        return -1
    }

    /**
     * Two extra rows for the headers come before the data.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + 2
    }

    /**
     * Type 1 is a header and type 2 is an account row. Creation and binding both switch on these
     * values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 || position == 1) 1 else 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkViewHolder {
        return if (viewType == 1) {
            DiscoveryViewHolder(
                SocialAccountHeaderBinding.inflate(
                    getLayoutInflater(),
                    parent,
                    false
                )
            )
        } else {
            AccountViewHolder(
                SocialAccountItemBinding.inflate(
                    getLayoutInflater(),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
        // Header rows get a null link. An account row at position p shows item p - 2 and is left
        // unbound when that item is null.
        val link =
            if (holder.itemViewType == 1) null else getItem(position - 2) ?: return
        holder.bind(link, position)
    }

    /**
     * Returns either a URL string or a drawable id, and Glide's load accepts both. A non-empty
     * profile picture comes first, then the network icon for new links, then a generic account
     * icon.
     */
    private fun resolveIcon(link: SocialLink): Any {
        if (!TextUtils.isEmpty(link.profilePictureUrl)) {
            return link.profilePictureUrl!!
        }
        return if (link.isNew) {
            link.networkCode.getSocialIcon(link)
        } else {
            R.drawable.ic_account
        }
    }

    abstract class LinkViewHolder(view: View) : ItemViewHolder(view) {
        abstract fun bind(link: SocialLink?, position: Int)
    }

    inner class DiscoveryViewHolder(
        private val binding: SocialAccountHeaderBinding
    ) : LinkViewHolder(binding.root) {

        override fun bind(link: SocialLink?, position: Int) {
            val count: Int
            val active: Boolean
            // Holders are recycled between rows 0 and 1, so the title and click handler are set
            // again on every bind.
            if (position == 0) {
                binding.titleView.setText(R.string.social_discovery)
                binding.holderLayout.setOnClickListener { view: View -> onDiscoveryClick(view) }
                count = discoveryCount
                active = discoveryActive
            } else {
                binding.titleView.setText(R.string.publisher_requests)
                binding.holderLayout.setOnClickListener { view: View -> onRequestsClick(view) }
                count = requestCount
                active = requestsActive
            }
            // The badge shows only when loading has finished and count > 0. For example, count 5
            // with loading finished gives white 12-size text on a red oval. Count 0 hides the
            // badge and styles it grey, transparent and 16-size.
            val hasCount = count > 0
            binding.countView.visibility = if (hasCount && !active) View.VISIBLE else View.INVISIBLE
            binding.progressBar.visibility = if (active) View.VISIBLE else View.INVISIBLE
            binding.countView.text = count.toString()
            binding.countView.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (hasCount) android.R.color.white else R.color.cool_grey
                )
            )
            if (hasCount) {
                binding.countView.setBackgroundResource(R.drawable.red_oval)
                binding.countView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.text_size_12)
                )
            } else {
                binding.countView.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        android.R.color.transparent
                    )
                )
                binding.countView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.text_size_16)
                )
            }
        }

        private fun onDiscoveryClick(view: View) {
            listener.onDiscoveryTapped()
        }

        private fun onRequestsClick(view: View) {
            listener.onRequestsTapped()
        }

    }

    inner class AccountViewHolder(
        private val binding: SocialAccountItemBinding
    ) : LinkViewHolder(binding.root) {

        override fun bind(link: SocialLink?, position: Int) {
            if (link == null) return
            // Maps the adapter position back to the index used by the cached section indices.
            val dataIndex = position - 2
            val canConnect = link.canConnectSocial()
            val isDisconnected = link.isDisconnected
            var headerText = R.string.social_accounts_connected
            val headerArrow = binding.header.headerArea
            val headerCount = binding.header.headerTxt
            // Index 0 always gets a caption: "connected" when it is also the first connected link,
            // otherwise "not connected".
            if (dataIndex == 0) {
                headerArrow.visibility = View.VISIBLE
                if (dataIndex != firstConnectedIndex) {
                    headerText = R.string.social_accounts_not_connected
                }
                headerCount.setText(headerText)
            } else if (dataIndex == firstConnectedIndex) {
                headerArrow.visibility = View.VISIBLE
                headerCount.setText(headerText)
            } else if (dataIndex == firstRemovableIndex) {
                headerArrow.visibility = View.VISIBLE
                headerText = R.string.social_accounts_web_presence
                headerCount.setText(headerText)
            } else {
                headerArrow.visibility = View.GONE
            }
            binding.socialAccountItemName.text =
                ImageUrlBuilder.getAccountName(context, link)
            val accountItem = binding.socialAccountItem
            // The row is untappable only when the link is both ineligible and missing a link id.
            if (!SocialLinkStatusChecker(link).computeState().eligible && link.linkId == null) {
                accountItem.setOnClickListener(null)
            } else {
                accountItem.setOnClickListener { view: View ->
                    onAccountClick(
                        link, view
                    )
                }
            }
            // Insufficient permissions count only for links that can connect socially.
            val permissionsInsufficient = !link.lastPermissionsSufficient && canConnect
            accountItem.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (link.isRemovalRequested) android.R.color.white
                    // Disconnected links should be greyed out.
                    else if (isDisconnected && !link.isManual || permissionsInsufficient) {
                        R.color.social_accounts_disconnected
                    } else {
                        android.R.color.white
                    }
                )
            )
            // Default icon is the network icon. The disconnected branch below may replace it
            // through Glide.
            binding.socialAccountItemIcon.setImageResource(
                link.networkCode.getSocialIcon(
                    link,
                    link.isManual,
                    link.isManual
                )
            )
            // The mini badge is reset on every bind so recycled rows don't keep it. Only the
            // disconnected branch shows it.
            binding.socialAccountItemMiniIcon.visibility = View.GONE
            binding.socialAccountItemRssIcon.visibility =
                if (TextUtils.isEmpty(link.rssLink)) View.INVISIBLE else View.VISIBLE
            accountItem.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    if (!link.isRemovalRequested && (isDisconnected && !link.isManual || permissionsInsufficient)) {
                        R.color.social_accounts_disconnected
                    } else {
                        android.R.color.white
                    }
                )
            )
            val status = binding.socialAccountItemStatus
            // Status text takes the first matching case, in this order: pending removal,
            // disconnected non-manual, insufficient permissions, publisher count. When none
            // matches, the status is hidden.
            if (link.isRemovalRequested) {
                status.visibility = View.VISIBLE
                status.setText(R.string.finding_pending_removal)
                status.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
            } else if (isDisconnected && !link.isManual) {
                // A disconnected row shows the profile picture or a fallback, circle-cropped. If
                // the link has an id, the network icon moves to the mini badge.
                Glide.with(context)
                    .load(resolveIcon(link))
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.socialAccountItemIcon)
                if (link.linkId != null) {
                    binding.socialAccountItemMiniIcon.visibility = View.VISIBLE
                    binding.socialAccountItemMiniIcon.setImageResource(link.networkCode.getSocialIcon(
                        link
                    ))
                } else {
                    binding.socialAccountItemMiniIcon.visibility = View.GONE
                }
                status.visibility = View.VISIBLE
                status.setText(R.string.social_accounts_disconnected)
                status.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
            } else if (permissionsInsufficient) {
                status.visibility = View.VISIBLE
                status.setText(R.string.finding_fix_permissions)
                status.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
            } else if (publisherCounts.containsKey(link.linkId) && publisherCounts[link.linkId]!! > 0) {
                status.visibility = View.VISIBLE
                status.text =
                    if ((publisherCounts[link.linkId] ?: 0) > 1) context.getString(
                        R.string.social_accounts_d_publishers,
                        publisherCounts[link.linkId]
                    ) else context.getString(
                        R.string.social_accounts_d_publisher,
                        publisherCounts[link.linkId]
                    )
                status.setTextColor(ContextCompat.getColor(context, R.color.secondary_text))
            } else {
                status.visibility = View.GONE
            }
            val connect = binding.socialAccountItemConnectButton
            // New links always offer Connect, and pending-removal or manual links never show the
            // button. For example, a disconnected link that can connect shows Reconnect.
            when {
                link.isNew -> {
                    connect.visibility = View.VISIBLE
                    connect.setText(R.string.add_account_connect)
                }
                link.isRemovalRequested || link.isManual -> {
                    connect.visibility = View.GONE
                }
                else -> {
                    connect.visibility =
                        if (permissionsInsufficient || canConnect && isDisconnected) View.VISIBLE else View.GONE
                    if (isDisconnected) {
                        connect.setText(R.string.add_account_reconnect)
                    } else {
                        // Reached by a connected link whose permissions are insufficient, which
                        // gets the Fix label.
                        connect.setText(if (!link.lastPermissionsSufficient) R.string.add_account_fix else R.string.add_account_connect)
                    }
                }
            }
            // Set on every bind, even when the button is hidden.
            connect.setOnClickListener { view: View ->
                onActionClick(
                    link, view
                )
            }
            // The arrow shows only for eligible links, which are the ones whose row tap leads to
            // management.
            val state = SocialLinkStatusChecker(link).computeState()
            binding.socialAccountItemArrow.visibility =
                if (state.eligible) View.VISIBLE else View.GONE
        }

        /**
         * Eligible links open management, and all other links start a connection.
         */
        private fun onAccountClick(link: SocialLink, view: View) {
            if (SocialLinkStatusChecker(link).computeState().eligible) {
                listener.onLinkManage(link)
            } else {
                listener.onLinkConnect(link)
            }
        }

        private fun onActionClick(link: SocialLink, view: View) {
            listener.onLinkAction(link)
        }

    }

    /**
     * Receives header taps and link actions. The manage and connect callbacks are always given a
     * non-null link from the row.
     */
    interface Listener {
        fun onDiscoveryTapped()
        fun onRequestsTapped()
        fun onLinkManage(link: SocialLink?)
        fun onLinkConnect(link: SocialLink?)
        fun onLinkAction(link: SocialLink)
    }
}
