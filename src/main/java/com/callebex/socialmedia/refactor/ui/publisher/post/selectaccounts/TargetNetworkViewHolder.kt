/*
 * Header row that names the target networks: each code becomes a display name, and the names are
 * joined after the restriction prefix.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts

import android.text.TextUtils
import com.callebex.socialmedia.R
import com.callebex.socialmedia.server.enums.SocialLinkName
import com.callebex.socialmedia.server.response.SocialLink
import app.ui.binding.AccountRestrictionsBinding

class TargetNetworkViewHolder(
    private val binding: AccountRestrictionsBinding
) : SelectAccountsAdapter.AccountViewHolder(binding.root) {

    override fun bind(
        item: SocialLink,
        targetNetworkCodes: List<String>,
        selectedSocialLinks: HashSet<SocialLink>,
        isChanged: () -> Unit
    ) {
        // The text depends only on the codes, not on the placeholder item; with no codes, the
        // layout's existing text is kept.
        if (targetNetworkCodes.isNotEmpty()) {
            val targetNetworks = ArrayList<String>()
            val socialLinkName = SocialLinkName()
            targetNetworkCodes.forEach {
                targetNetworks.add(socialLinkName.getNameFromCode(it))
            }
            val label = TextUtils.join(", ", targetNetworks)

            // StringBuilder is a CharSequence, so it is assigned directly. Two codes give the
            // prefix followed by "first, second".
            binding.descriptionText.text = StringBuilder().apply {
                append(binding.root.context.getString(R.string.target_network_codes_prefix))
                append(label)
            }
        }
    }
}
