/*
 * Renders one selectable account row: its name, platform logo, circular avatar and a checkbox that
 * reflects membership in the adapter's shared selection set. Tapping either the row or the
 * checkbox toggles that membership in place and reports it through the callback.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.callebex.socialmedia.R
import com.callebex.socialmedia.server.response.SocialLink
import app.ui.binding.ItemSelectAccountsBinding
import util.ImageUrlBuilder

class SocialLinkViewHolder(
    private val binding: ItemSelectAccountsBinding,
) : SelectAccountsAdapter.AccountViewHolder(binding.root) {

    override fun bind(
        item: SocialLink,
        targetNetworkCodes: List<String>,
        selectedSocialLinks: HashSet<SocialLink>,
        isChanged: () -> Unit
    ) {

        // Both listeners are reassigned on every bind, so a recycled holder acts on its current
        // item.
        binding.root.setOnClickListener {
            toggleSelection(isChanged, item, selectedSocialLinks)
        }

        binding.checkBox.setOnClickListener {
            toggleSelection(isChanged, item, selectedSocialLinks)
        }

        binding.itemName.text =
            ImageUrlBuilder.getLinkName(binding.root.context, item)

        binding.itemStatus.visibility = View.GONE
        // The check state is recomputed from the set on every bind; otherwise a recycled view
        // would keep another item's state.
        binding.checkBox.isChecked = selectedSocialLinks.contains(item)
        binding.checkBox.isClickable = true

        binding.platformLogo.visibility = View.VISIBLE
        binding.platformLogo.setImageResource(ImageUrlBuilder.getPlatformLogo(item))

        Glide.with(binding.root.context)
            .load(
                item.profilePictureUrl.takeIf { !it.isNullOrEmpty() } ?: R.drawable.ic_account
            )
            .apply(RequestOptions.circleCropTransform())
            .into(binding.avatar)
    }

    private fun toggleSelection(
        isChanged: () -> Unit, link: SocialLink, selectedSocialLinks: HashSet<SocialLink>
    ) {
        // The change callback runs on every tap, before the toggle.
        isChanged()
        if (!selectedSocialLinks.contains(link)) {
            selectedSocialLinks.add(link)
        } else {
            selectedSocialLinks.remove(link)
        }
        // Re-syncs the checkbox with the set, including after a direct checkbox click has already
        // flipped it.
        binding.checkBox.isChecked = selectedSocialLinks.contains(link)
    }
}
