/*
 * Adapts a list of message threads to rows built from ItemSocialMessagesBinding. Each row is bound
 * through MessageViewHolder.bind with the listener passed at construction, so row clicks reach the
 * owner.
 */
package com.callebex.socialmedia.refactor.ui.messages.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ItemSocialMessagesBinding
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.MessageThreadsData

class MessageThreadsAdapter(
    context: Context,
    items: List<MessageThreadsData>,
    private val clickListener: OnMessageClickListener
) : ListAdapterBase<MessageThreadsData, MessageThreadsAdapter.MessageViewHolder>(context) {

    /**
     * The initial items go to the base class at construction, and later updates come through
     * setItems from the owner.
     */
    init {
        setItems(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        return MessageThreadViewHolder(ItemSocialMessagesBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val item = getItem(position)
        // A null item leaves the holder as it was last bound.
        if (item != null) {
            holder.bind(item, clickListener)
        }
    }

    abstract class MessageViewHolder(view: View) : ItemViewHolder(view) {
        abstract fun bind(messageThread: MessageThreadsData, onClickListener: OnMessageClickListener)
    }

    /**
     * Declared as a fun interface, so callers may pass a lambda that takes the company NMLS id and
     * the review id.
     */
    fun interface OnMessageClickListener {
        fun onItemClick(companyNmlsId: Long, reviewId: Long)
    }

}
