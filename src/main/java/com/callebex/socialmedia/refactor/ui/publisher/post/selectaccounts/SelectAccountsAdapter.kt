/*
 * Drives the account selection list. When target network codes exist, position 0 is drawn as a
 * restrictions header and every other position as a selectable account row. Both holder kinds
 * receive the same selectedLinks set and a callback that raises the changed flag. The fragment
 * reads selectedLinks and hasChanged() after the user finishes.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.SocialLink
import app.ui.binding.AccountRestrictionsBinding
import app.ui.binding.ItemSelectAccountsBinding

class SelectAccountsAdapter constructor(
    context: Context,
    private val targetNetworkCodes: List<String>
) :
    ListAdapterBase<SocialLink, SelectAccountsAdapter.AccountViewHolder>(context) {

    /**
     * Every bound row gets this same set and adds or removes links in it directly, so it always
     * holds the live selection; addSelected seeds it before binding.
     */
    val selectedLinks = HashSet<SocialLink>()

    private var changed = false
    private var headerViewType = 0
    private val itemViewType = 1

    /**
     * The header exists only when codes are given; with an empty code list, position 0 is an
     * ordinary account row.
     */
    private fun isHeaderPosition(position: Int) = targetNetworkCodes.isNotEmpty() && position == 0

    fun hasChanged() = changed

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): AccountViewHolder {

        return if (viewType == headerViewType) {
            val binding = AccountRestrictionsBinding.inflate(layoutInflater, parent, false)
            TargetNetworkViewHolder(binding)
        } else {
            val binding = ItemSelectAccountsBinding.inflate(layoutInflater, parent, false)
            SocialLinkViewHolder(binding)
        }
    }

    override fun onBindViewHolder(
        holder: AccountViewHolder, position: Int
    ) {
        val link = getItem(position)
        // When getItem yields null, the holder is left with whatever it showed before.
        if (link != null) {
            // The callback fires on every toggle, so the flag stays true even if the user toggles
            // a row back to its starting state.
            holder.bind(link, targetNetworkCodes, selectedLinks) {
                setChanged(true)
            }
        }
    }

    fun setChanged(changed: Boolean) {
        this.changed = changed
    }

    fun addSelected(selected: List<SocialLink>) {
        selectedLinks.addAll(selected)
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) headerViewType else itemViewType
    }

    abstract class AccountViewHolder(view: View) : ItemViewHolder(view) {

        abstract fun bind(
            item: SocialLink,
            targetNetworkCodes: List<String>,
            selectedSocialLinks: HashSet<SocialLink>,
            isChanged: () -> Unit
        )
    }
}
