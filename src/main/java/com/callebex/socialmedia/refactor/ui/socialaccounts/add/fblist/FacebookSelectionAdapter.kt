/*
 * Binds a mixed list of header, linked-account and add-account footer rows, and tracks which link
 * ids the user has ticked. The fragment hands in items and the current selection through
 * updateItems. getItemViewType maps each item to a row type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. Taps on a link row flip membership in the shared
 * selectedIds set and report the whole set to the listener. A footer tap is forwarded as
 * onAddAccountClicked.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add.fblist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.SocialLink
import app.ui.binding.FacebookFooterBinding
import app.ui.binding.FacebookHeaderBinding
import app.ui.binding.ItemSelectAccountsBinding
import util.ImageUrlBuilder.getLinkDisplayName

class FacebookSelectionAdapter(context: Context, private val listener: FacebookSelectionListener) :
    ListAdapterBase<FacebookListItem, ItemViewHolder>(context) {

    /**
     * Ids of ticked links. Rows read it when they bind and change it when tapped; each updateItems
     * replaces it with a fresh copy.
     */
    private var selectedIds: MutableSet<Long> = mutableSetOf()

    /**
     * Stores the selection before setItems, so rows bound for the new list see it.
     */
    fun updateItems(listOfItems: List<FacebookListItem>, selectedIds: Set<Long>){
        this.selectedIds = selectedIds
            .toMutableSet()

        super.setItems(listOfItems)
    }


    inner class LinkViewHolder(private val binding: ItemSelectAccountsBinding) :
        ItemViewHolder(binding.root) {

        private fun onLinkClicked(link: SocialLink, view: View) {
            // add returns false when the id is already present, so one call both detects and
            // applies a tick, and the else branch undoes it. For example, tapping id 7 twice
            // leaves the set as it began.
            if (selectedIds.add(link.linkId)) {
                binding.checkBox.isChecked = true
            } else {
                binding.checkBox.isChecked = false
                selectedIds.remove(link.linkId)
            }
            // The listener receives the adapter's own set object.
            listener.onSelectionChanged(selectedIds)
        }

        fun bind(link: SocialLink) {

            binding.root.setOnClickListener(View.OnClickListener { v: View ->
                onLinkClicked(
                    link,
                    v,
                )
            })

            // Falls back to the Facebook icon when the link has no network code.
            val logoId = link.networkCode?.socialIcon ?: R.drawable.social_facebook
            binding.platformLogo.setImageResource(logoId)
            binding.itemName.text = getLinkDisplayName(context, link)
            binding.itemStatus.visibility = View.GONE
            // Rows are recycled, so the tick is always reset from selectedIds rather than carried
            // over from a previous link.
            binding.checkBox.isChecked = link.linkId in selectedIds
            // Taps go to the row's click listener instead, which keeps the box in step with
            // selectedIds.
            binding.checkBox.isClickable = false

            // Without a picture URL, no image load starts.
            link.profilePictureUrl?.let { Glide.with(context).load(it)
                .placeholder(R.drawable.ic_account)
                .circleCrop()
                .into(binding.avatar) }
        }

    }

    inner class HeaderViewHolder(binding: FacebookHeaderBinding) : ItemViewHolder(binding.root) {

    }

    inner class AddAccountViewHolder(private val binding: FacebookFooterBinding) : ItemViewHolder(binding.root) {

        private fun onAddClicked(view: View) {
            listener.onAddAccountClicked()
        }




        fun bind(){
            binding.continueButton.setOnClickListener(View.OnClickListener { onAddClicked(it) })
        }
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder, position: Int) {

        // The !! throws on a null item.
        val location = items[position]!!

        when(viewHolder){
            is HeaderViewHolder -> {}
            is AddAccountViewHolder -> {
                viewHolder.bind()
            }
            is LinkViewHolder -> {
                // A link row whose item has no link is left as it was.
                if (location.link == null)
                    return

                viewHolder.bind(location.link)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        // 0 = header, 1 = account row, anything else = add-account footer
        return when(viewType) {
            0 -> HeaderViewHolder(FacebookHeaderBinding.inflate(layoutInflater, parent, false))
            1 -> LinkViewHolder(ItemSelectAccountsBinding.inflate(layoutInflater, parent, false))
            else -> AddAccountViewHolder(FacebookFooterBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {

        val item = items[position]!!

        // isHeader is tested first, so an item with both flags becomes a header. An item with
        // neither flag is a link row (1).
        return when {
            item.isHeader -> 0
            item.isAddAccount -> 2
            else -> 1
        }
    }

    interface FacebookSelectionListener {

        fun onSelectionChanged(selectedIds: Set<Long>)

        fun onAddAccountClicked()
    }

    companion object


}
