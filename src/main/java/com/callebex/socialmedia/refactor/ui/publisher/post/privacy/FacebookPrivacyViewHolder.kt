/*
 * Binds one Facebook link row in the privacy list, showing the link's name, an avatar and three
 * visibility choices: public, friends and friends of friends. Tapping a choice writes that enum
 * name into the row's LinkSettings, shows only the matching checkmark and notifies the adapter's
 * listener. Because the LinkSettings object is the one held in the adapter's item pair, the change
 * is visible to PrivacyAdapter.selectedLinkSettings without any copy being made. bind wires the
 * three layouts and restores the stored choice without notifying.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.privacy

import android.view.View
import app.ui.binding.ItemPostPrivacyFbBinding
import com.callebex.socialmedia.server.enums.FacebookVisibilityEnum
import com.callebex.socialmedia.server.request.LinkSettings
import com.callebex.socialmedia.server.response.SocialLink
import kotlin.Pair

class FacebookPrivacyViewHolder (private val binding: ItemPostPrivacyFbBinding):
    PrivacyAdapter.PrivacyViewHolder(binding.root) {

    private fun onPublicClicked(
        pair: Pair<SocialLink, LinkSettings>,
        onItemClickListener: PrivacyAdapter.OnItemClickListener,
        @Suppress("unused") view: View,
    ) {
        updateVisibility(pair.second, binding, FacebookVisibilityEnum.PUBLIC.name, true, onItemClickListener)
    }

    private fun onFriendsClicked(
        pair: Pair<SocialLink, LinkSettings>,
        onItemClickListener: PrivacyAdapter.OnItemClickListener,
        @Suppress("unused") view: View
    ) {
        updateVisibility(pair.second, binding, FacebookVisibilityEnum.FRIENDS.name, true, onItemClickListener)
    }

    private fun onFriendsOfFriendsClicked(
        pair: Pair<SocialLink, LinkSettings>,
        onItemClickListener: PrivacyAdapter.OnItemClickListener,
        @Suppress("unused") view: View
    ) {
        updateVisibility(pair.second, binding, FacebookVisibilityEnum.FRIENDS_OF_FRIENDS.name, true, onItemClickListener)
    }

    /**
     * The choice is kept as a String enum name rather than as the enum itself, so a value that is
     * null or unrecognised is stored as given and leaves every checkmark hidden.
     */
    private fun updateVisibility(
        linkSettings: LinkSettings,
        binding: ItemPostPrivacyFbBinding,
        visibility: String?,
        shouldNotifyClickListener: Boolean,
        onItemClickListener: PrivacyAdapter.OnItemClickListener
    ) {
        // This mutates the shared LinkSettings in place, and that is how the adapter later reads
        // the user's choice.
        linkSettings.facebookVisibility = visibility

        // All three checkmarks are hidden first because the views are recycled. Otherwise a
        // checkmark from a previously bound row could stay visible next to the new one.
        binding.facebookFriendsCheckbox.visibility = View.INVISIBLE
        binding.facebookPublicCheckbox.visibility = View.INVISIBLE
        binding.facebookFriendsOfFriendsCheckbox.visibility = View.INVISIBLE

        if (visibility == FacebookVisibilityEnum.PUBLIC.name) {
            binding.facebookPublicCheckbox.visibility = View.VISIBLE
        } else if (visibility == FacebookVisibilityEnum.FRIENDS.name) {
            binding.facebookFriendsCheckbox.visibility = View.VISIBLE
        } else if (visibility == FacebookVisibilityEnum.FRIENDS_OF_FRIENDS.name) {
            binding.facebookFriendsOfFriendsCheckbox.visibility = View.VISIBLE
        }

        // Only user clicks pass true. The initial render in bind passes false, so binding a row
        // never looks like a change to the fragment.
        if (shouldNotifyClickListener) {
            onItemClickListener.onItemClick()
        }
    }


    override fun bind(pair: Pair<SocialLink, LinkSettings>, onItemClickListener: PrivacyAdapter.OnItemClickListener) {
        val (link, linkSettings) = pair
        // Set name and avatar
        loadAvatar(link.name, binding.facebookAvatar)
        binding.facebookName.text = link.name
        // This restores the checkmark from the saved value, for example "FRIENDS" shows only
        // facebookFriendsCheckbox. It also writes the same value back into linkSettings.
        updateVisibility(linkSettings, binding, linkSettings.facebookVisibility, false, onItemClickListener)
        // The listeners capture this pair, so each rebind replaces them and a recycled row always
        // edits the item now bound to it.
        binding.facebookPublicLayout.setOnClickListener { view: View ->
            onPublicClicked(
                pair,
                onItemClickListener,
                view
            )
        }
        binding.facebookFriendsLayout.setOnClickListener { view: View ->
            onFriendsClicked(
                pair,
                onItemClickListener,
                view
            )
        }
        binding.facebookFriendsOfFriendsLayout.setOnClickListener { view: View ->
            onFriendsOfFriendsClicked(
                pair,
                onItemClickListener,
                view
            )
        }
    }
}
