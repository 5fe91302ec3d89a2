/*
 * Fills a privacy list row with an account's avatar and name, taking both only from the SocialLink
 * half of the pair it receives.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.privacy

import com.callebex.socialmedia.server.request.LinkSettings
import com.callebex.socialmedia.server.response.SocialLink
import app.ui.binding.PostPrivacyTwitterBinding

class PrivacyAccountViewHolder(
    private val binding: PostPrivacyTwitterBinding
) : PrivacyAdapter.PrivacyViewHolder(binding.root) {

    override fun bind(
        pair: Pair<SocialLink, LinkSettings>, onItemClickListener: PrivacyAdapter.OnItemClickListener
    ) {
        // Avatar loading goes through the inherited loadAvatar helper.
        loadAvatar(pair.first.profilePictureUrl, binding.avatar)
        binding.name.text = pair.first.name
    }
}
