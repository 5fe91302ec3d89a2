/*
 * Shows PostsPublishersCompany entries as rows with the company name and reports a tapped row's
 * tpoId to the SelectCompanyListener given at construction. onCreateViewHolder inflates the row
 * binding into a CompanyItemViewHolder, and onBindViewHolder fetches the item for the position and
 * passes it to bind. bind sets both the name and the click handler, so a recycled row always
 * reports the item it currently shows.
 */
package com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.binding.PostsPublishersSelectCompanyBinding
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.PostsPublishersCompany

class SelectCompanyAdapter(
    context: Context,
    val listener: SelectCompanyListener
) : ListAdapterBase<PostsPublishersCompany, SelectCompanyAdapter.CompanyViewHolder>(context) {
    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) {
        // Binding is skipped when getItem returns null.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = PostsPublishersSelectCompanyBinding.inflate(layoutInflater, parent, false)
        return CompanyItemViewHolder(binding)
    }

    fun interface SelectCompanyListener {
        fun onCompanyClick(companyId: Long)
    }

    /**
     * Declared inner so bind can reach the outer adapter's listener through
     * this@SelectCompanyAdapter.
     */
    inner class CompanyItemViewHolder(
        private val binding: PostsPublishersSelectCompanyBinding
    ) : CompanyViewHolder(binding.root) {
        /**
         * Reports the item's tpoId rather than the row position, so the id matches the tapped
         * company even if the list shifts.
         */
        private fun onItemClick(adapter: SelectCompanyAdapter, item: PostsPublishersCompany, v: View) {
            adapter.listener.onCompanyClick(item.tpoId)
        }

        override fun bind(item: PostsPublishersCompany) {
            binding.rootLayout.setOnClickListener { v -> onItemClick(this@SelectCompanyAdapter, item, v) }
            binding.postsPublishersSelectCompanyItemName.text = item.companyName
        }
    }

    /**
     * Lets the adapter's type parameter require bind without tying it to one binding class.
     */
    abstract class CompanyViewHolder(view: View) : ItemViewHolder(view) {
        abstract fun bind(item: PostsPublishersCompany) 
    }
}
