/*
 * Binds one LinkedIn link row in the privacy list with a public choice and a connections choice. A
 * tap stores the enum name in the row's shared LinkSettings.linkedInVisibility, shows the matching
 * checkmark and notifies the adapter's listener, which lets the fragment re-check whether anything
 * changed. bind restores the stored choice silently and decides whether the connections row is
 * shown at all.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.privacy

import android.view.View
import app.ui.binding.PostPrivacyLinkedInBinding
import com.callebex.socialmedia.server.enums.LinkedInVisibilityEnum
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.request.LinkSettings
import com.callebex.socialmedia.server.response.SocialLink
import kotlin.Pair

class LinkedInPrivacyViewHolder (private val binding: PostPrivacyLinkedInBinding):
    PrivacyAdapter.PrivacyViewHolder(binding.root) {

    private fun onPublicClicked(
        pair: Pair<SocialLink, LinkSettings>, onItemClickListener: PrivacyAdapter.OnItemClickListener,
        @Suppress("unused") view: View
    ) {
        updateVisibility(pair.second, binding, LinkedInVisibilityEnum.PUBLIC.name, true, onItemClickListener)
    }

    private fun onConnectionsClicked(
        pair: Pair<SocialLink, LinkSettings>, onItemClickListener: PrivacyAdapter.OnItemClickListener,
        @Suppress("unused") view: View
    ) {
        updateVisibility(pair.second, binding, LinkedInVisibilityEnum.CONNECTIONS.name, true, onItemClickListener)
    }

    /**
     * The value is taken as a String so it can be passed straight from the stored setting. If it
     * matches neither PUBLIC nor CONNECTIONS, both checkmarks stay hidden.
     */
    private fun updateVisibility(
        linkSettings: LinkSettings,
        binding: PostPrivacyLinkedInBinding,
        visibility: String?,
        shouldNotifyClickListener: Boolean,
        onItemClickListener: PrivacyAdapter.OnItemClickListener
    ) {
        // This writes into the same LinkSettings object that the adapter returns from
        // selectedLinkSettings. The mutation is the only way the choice leaves this holder.
        linkSettings.linkedInVisibility = visibility

        // Both checkmarks are reset first, so a recycled view never keeps the previous row's
        // selection.
        binding.privacyLinkedInPublicCheckbox.visibility = View.INVISIBLE
        binding.privacyLinkedInConnectionsCheckbox.visibility = View.INVISIBLE

        if (visibility == LinkedInVisibilityEnum.PUBLIC.name) {
            binding.privacyLinkedInPublicCheckbox.visibility = View.VISIBLE
        } else if (visibility == LinkedInVisibilityEnum.CONNECTIONS.name) {
            binding.privacyLinkedInConnectionsCheckbox.visibility = View.VISIBLE
        }

        // bind passes false here, so showing a row does not count as a user change. Only the click
        // handlers notify.
        if (shouldNotifyClickListener) {
            onItemClickListener.onItemClick()
        }
    }

    override fun bind(pair: Pair<SocialLink, LinkSettings>, onItemClickListener: PrivacyAdapter.OnItemClickListener) {
        val (link, linkSettings) = pair
        // Set name and avatar
        loadAvatar(link.name, binding.privacyLinkedInAvatar)
        binding.privacyLinkedInName.text = link.name
        // This restores the checkmark from the saved linkedInVisibility and writes that same value
        // back unchanged.
        updateVisibility(
            linkSettings,
            binding,
            linkSettings.linkedInVisibility,
            false,
            onItemClickListener)
        binding.privacyLinkedInPublic.setOnClickListener { view: View ->
            onPublicClicked(
                pair,
                onItemClickListener,
                view
            )
        }
        // connections option is only shown for SocialLinkCode.LI links
        binding.privacyLinkedInConnections.visibility = if (link.networkCode == SocialLinkCode.LI) View.VISIBLE else View.GONE
        // The listener is attached even when the row is GONE. A hidden view cannot be tapped, so
        // this only matters for LI links.
        binding.privacyLinkedInConnections.setOnClickListener { view: View ->
            onConnectionsClicked(
                pair,
                onItemClickListener,
                view
            )
        }
    }
}
