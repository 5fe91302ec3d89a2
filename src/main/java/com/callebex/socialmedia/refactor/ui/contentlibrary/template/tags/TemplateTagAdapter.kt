/*
 * Shows a checkable list of IdName tags and keeps a set of the ones the user has picked. The
 * fragment seeds that set from the view model's initial selection and reads it back when the user
 * leaves the screen.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ItemTemplateTagBinding
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.IdName

class TemplateTagAdapter (context: Context): ListAdapterBase<IdName, TemplateTagAdapter.TemplateTagViewHolder>(context) {

    /**
     * Membership is decided by IdName's equals and hashCode, so toggling and the checked state
     * depend on how IdName compares.
     */
    var selectedTags = mutableSetOf<IdName>()
        private set

    inner class TemplateTagViewHolder(private val binding: ItemTemplateTagBinding): ItemViewHolder(binding.root) {

        /**
         * Toggles the tag in the adapter's set, then sets the checkbox from the set's new
         * membership. For example, a first tap on an unchecked tag adds it and checks the box, and
         * a second tap removes it and unchecks it.
         */
        private fun onItemClick(adapter: TemplateTagAdapter, tag: IdName, holder: TemplateTagViewHolder, view: View) {
            if (!adapter.selectedTags.contains(tag)) {
                adapter.selectedTags.add(tag)
            } else {
                adapter.selectedTags.remove(tag)
            }
            holder.binding.checkBox.isChecked = adapter.selectedTags.contains(tag)
        }

        fun bind(tag: IdName) {
            binding.tagName.text = tag.name
            // Checked state is worked out again on each bind, so a recycled holder does not keep
            // the previous tag's state.
            binding.checkBox.isChecked = selectedTags.contains(tag)
            // The box itself takes no taps. Taps go to the row listener below, so the set stays
            // the only source of the checked state.
            binding.checkBox.isClickable = false

            val localAdapter = this@TemplateTagAdapter
            binding.root.setOnClickListener {
                onItemClick(localAdapter, tag, this, it)
            }
        }
    }

    override fun onBindViewHolder(holder: TemplateTagViewHolder, position: Int) {
        val tag = items[position]!!
        holder.bind(tag)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateTagViewHolder {
        val binding = ItemTemplateTagBinding.inflate(layoutInflater, parent, false)
        return TemplateTagViewHolder(binding)
    }

    // An empty list leaves the current selection unchanged.
    fun setSelectedTags(selectedTags: List<IdName>) {
        if (selectedTags.isNotEmpty()) {
            // Replaces the set object. Holders read it through the adapter on each bind and click,
            // so they pick up the new set.
            this.selectedTags = selectedTags.toMutableSet()
        }
    }
}
