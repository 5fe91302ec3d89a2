/*
 * Shows the available publishers as a list of rows with checkboxes, and keeps the set of checked
 * user IDs inside the adapter. Tapping a row adds or removes that row's userId in selectedIds and
 * then reports the whole set to the SelectionListener. Rebinding a row reads its checkbox state
 * back from the set, so the state survives row recycling. clearSelection empties the set and
 * redraws every row.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import app.ui.binding.ItemAddPublisherBinding
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.AvailablePublisher

class AddPublisherAdapter(
    context: Context,
    private val listener: SelectionListener
) : ListAdapterBase<AvailablePublisher, AddPublisherAdapter.PublisherViewHolder>(context) {
    /**
     * Holds the selected userId values; the listener receives this same mutable instance on every
     * change, not a copy.
     */
    private val selectedIds: MutableSet<Long> = mutableSetOf()

    /**
     * The whole list is redrawn because any visible row may have been checked.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        selectedIds.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PublisherViewHolder, position: Int) {
        val item = items[position]!!
        holder.bind(item)
    }

    override fun  onCreateViewHolder(parent: ViewGroup, viewType: Int): PublisherViewHolder {
        val binding = ItemAddPublisherBinding.inflate(layoutInflater, parent, false)
        return PublisherViewHolder(binding)
    }

    interface SelectionListener {
        fun onSelectionChanged(selectedIds: MutableSet<Long>)
    }

    inner class PublisherViewHolder(private val binding: ItemAddPublisherBinding) :
        ItemViewHolder(binding.root) {
        /**
         * Rebinding sets both the checked state and a fresh click listener bound to this user, so
         * a recycled row never keeps the previous user's state.
         */
        fun bind(user: AvailablePublisher) {
            binding.addPublisherName.text = user.fullName
            binding.addPublisherCheckBox.isChecked = selectedIds.contains(user.userId)
            // The checkbox does not take touches itself, so a tap on the row is the only way to
            // toggle it.
            binding.addPublisherCheckBox.isClickable = false

            binding.root.setOnClickListener {
                // add returns false when the ID is already present; that case is a second tap, so
                // the ID is removed instead.
                val checked = if (selectedIds.add(user.userId)) {
                    // Element was added, it's now selected
                    true
                } else {
                    // Element was already present, remove it
                    selectedIds.remove(user.userId)
                    false // It's not selected now
                }

                binding.addPublisherCheckBox.isChecked = checked
                // Fires after every toggle, including the one that empties the set.
                listener.onSelectionChanged(selectedIds)
            }
        }
    }
}
