/*
 * Shows a list of company users, one row each, with the user's full name and company name; tapping
 * a row passes that user's id and full name to the Listener. onCreateViewHolder inflates one row
 * layout into ItemViewHolder, and onBindViewHolder takes the item at the position and hands it to
 * bind.
 */
package com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SocialAccountDetailsBinding
import com.callebex.socialmedia.refactor.ui.ItemViewHolder as BaseViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.PostsPublishersCompanyUser

class PublisherUserAdapter(context: Context, val listener: Listener) :
    ListAdapterBase<PostsPublishersCompanyUser, PublisherUserAdapter.BaseUserViewHolder>(context) {

    interface Listener {
        fun onUserClicked(userId: Long, fullName: String)
    }

    /**
     * bind sets the click listener again on every call, so a recycled holder's lambda captures the
     * item it currently shows.
     */
    inner class ItemViewHolder(private val binding: SocialAccountDetailsBinding) : BaseUserViewHolder(binding.root) {
        override fun bind(item: PostsPublishersCompanyUser) {
            binding.contentLayout.setOnClickListener {
                listener.onUserClicked(item.userId, item.fullName)
            }
            binding.nameView.text = item.fullName
            binding.companyView.text = item.postsPublishersCompany.companyName
        }
    }

    abstract class BaseUserViewHolder(view: View) :
        BaseViewHolder(view) {
        abstract fun bind(user: PostsPublishersCompanyUser)
    }

    override fun onBindViewHolder(holder: BaseUserViewHolder, position: Int) {
        val user = getItem(position)
        // A null item is skipped and bind is not called.
        user?.let { holder.bind(it) }
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseUserViewHolder {
        val viewBinding = SocialAccountDetailsBinding.inflate(layoutInflater, parent, false)
        return ItemViewHolder(viewBinding)
    }
}
