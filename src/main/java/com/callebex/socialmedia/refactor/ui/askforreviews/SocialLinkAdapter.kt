/*
 * Shows review location items as account rows, each with avatar, name, optional address and a
 * fixed provider logo, and reports row taps to `clickListener`. `onCreateViewHolder` always
 * creates a `BoundLinkViewHolder`, and `onBindViewHolder` calls its `bind` for each non-null item.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import app.ui.binding.ItemAccountBinding

public class SocialLinkAdapter(
    context: Context,
    public final val clickListener: OnLinkClickListener
) : ListAdapterBase<ReviewLocationItem, SocialLinkAdapter.SocialLinkViewHolder>(context) {
    override fun onBindViewHolder(
        holder: SocialLinkViewHolder,
        position: Int
    ) {
        // When the item is null, bind is skipped and the row keeps whatever it showed before.
        val link: ReviewLocationItem? = getItem(position)
        if (link != null) {
            holder.bind(link)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SocialLinkViewHolder = BoundLinkViewHolder(
        ItemAccountBinding.inflate(inflater, parent, false)
    )
    public interface OnLinkClickListener {
        public abstract fun onItemClick(item: ReviewLocationItem)
    }
    /**
     * Lets `onBindViewHolder` call `bind` without knowing the concrete holder type.
     */
    public abstract class SocialLinkViewHolder(view: View) : ItemViewHolder(view) {
        public abstract fun bind(item: ReviewLocationItem)
    }
    inner class BoundLinkViewHolder(
        private val binding: ItemAccountBinding
    ) : SocialLinkViewHolder(binding.root) {
        public override fun bind(item: ReviewLocationItem) {
            // With no avatar, clearing the view through Glide cancels any load still pending for a
            // recycled row, so it cannot replace the placeholder later.
            if (!TextUtils.isEmpty(item.getAvatar())) {
                Glide.with(context).load(item.getAvatar()).circleCrop().placeholder(R.drawable.ic_account).into(binding.avatar)
            } else {
                Glide.with(context).clear(binding.avatar)
                binding.avatar.setImageResource(R.drawable.ic_account)
            }
            if (!TextUtils.isEmpty(item.getName())) {
                binding.accountName.text = item.getName()
            } else {
                // Reset so a recycled row does not keep a previous item's name.
                binding.accountName.text = ""
            }
            // A null or empty address hides the line, and its text is only set when the address is
            // not null.
            val location = item.getAddress()
            if (location == null) {
                binding.accountLocation.visibility = View.GONE
            } else {
                val visibility = !location.isEmpty()
                binding.accountLocation.visibility = if (!visibility) View.GONE else View.VISIBLE
                binding.accountLocation.text = location
            }
            binding.providerLogo.setImageResource(R.drawable.social_google_my_business)
            // Reassigned on every bind so a recycled row reports its current item.
            binding.profileLayout.setOnClickListener { view ->
                clickListener.onItemClick(item)
            }
            binding.profileArrow.visibility = View.VISIBLE
        }
    }
}
