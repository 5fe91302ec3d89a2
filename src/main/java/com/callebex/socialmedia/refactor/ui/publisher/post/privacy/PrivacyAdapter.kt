/*
 * Shows one row per social link in the privacy screen and pairs each SocialLink with its editable
 * LinkSettings. getItemViewType picks a layout from the link's network code, and
 * onCreateViewHolder builds the Facebook, LinkedIn or generic holder. Every holder shares one
 * OnItemClickListener, and selectedLinkSettings exposes the current settings by returning the same
 * objects the holders mutate.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.privacy

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ui.binding.ItemPostPrivacyFbBinding
import app.ui.binding.PostPrivacyLinkedInBinding
import app.ui.binding.PostPrivacyTwitterBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.request.LinkSettings
import com.callebex.socialmedia.server.response.SocialLink
import kotlin.Pair

class PrivacyAdapter(
    context: Context,
    private val onItemClickListener: OnItemClickListener
): ListAdapterBase<Pair<SocialLink, LinkSettings>,
        PrivacyAdapter.PrivacyViewHolder>(context) {

    /**
     * This is the common base for the three row types, so the adapter can bind any of them the
     * same way.
     */
    abstract class PrivacyViewHolder(view: View): ItemViewHolder(view) {
        abstract fun bind(
            pair: Pair<SocialLink, LinkSettings>,
            onItemClickListener: OnItemClickListener
        )

        /**
         * A null or empty value falls back to the ic_account drawable, and both cases are circle
         * cropped.
         */
        fun loadAvatar(url: String?, avatar: ImageView) {
            Glide.with(itemView.context)
                .load(if (TextUtils.isEmpty(url)) R.drawable.ic_account else url)
                .apply(RequestOptions.circleCropTransform())
                .into(avatar)
        }
    }

    /**
     * The list is new, but its LinkSettings objects are the adapter's own. Callers that need a
     * stable snapshot must copy them. A null item makes the !! throw.
     */
    fun selectedLinkSettings(): List<LinkSettings> {
        val list = mutableListOf<LinkSettings>()
        for (item in items) {
            list.add(item!!.second)
        }
        return list
    }

    override fun onBindViewHolder(holder: PrivacyViewHolder, position: Int) {
        val pair = getItem(position)
        // A null item leaves the holder showing whatever it was last bound to.
        pair?.let {
            holder.bind(it, onItemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivacyViewHolder {
        val viewHolder: PrivacyViewHolder
        // The types match getItemViewType: 1 is Facebook, 2 is LinkedIn and 3 is every other link.
        // Any other number throws.
        when (viewType) {
            1 -> {
                val binding = ItemPostPrivacyFbBinding.inflate(layoutInflater, parent, false)
                viewHolder = FacebookPrivacyViewHolder(binding)
            }
            2 -> {
                val binding = PostPrivacyLinkedInBinding.inflate(layoutInflater, parent, false)
                viewHolder = LinkedInPrivacyViewHolder(binding)
            }
            3 -> {
                val binding = PostPrivacyTwitterBinding.inflate(layoutInflater, parent, false)
                viewHolder = PrivacyAccountViewHolder(binding)

            }
            else -> throw IllegalStateException("View Type not recognized")
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        val pair = getItem(position)
        // For example, a link whose networkCode passes isFacebook returns 1 and gets
        // FacebookPrivacyViewHolder. A null item or another network falls through to 3.
        pair?.let {
            if (SocialLinkCode.isFacebook(pair.first.networkCode)) {
                return 1
            } else if (SocialLinkCode.isLinkedIn(pair.first.networkCode)) {
                return 2
            }
        }
        return 3
    }

    /**
     * This is fired after each user choice in a row, and never during bind.
     */
    interface OnItemClickListener {
        fun onItemClick()
    }
}
