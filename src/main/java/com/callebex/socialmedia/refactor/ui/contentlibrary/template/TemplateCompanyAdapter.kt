/*
 * Shows each template company as a list row with its name and its post template count as text. The
 * adapter supplies rows to ListAdapterBase. Each view holder binds one company and routes taps on
 * the row container to the OnCompanySelectListener passed into the adapter. Null items are
 * skipped.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary.template

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ui.binding.CompanyItemBinding
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.TemplateCompany

class TemplateCompanyAdapter(context: Context, private val listener: OnCompanySelectListener)
    : ListAdapterBase<TemplateCompany, TemplateCompanyAdapter.CompanyViewHolder>(context) {

    /**
     * Callback for a tapped row; it gets the same TemplateCompany object that was bound to that
     * row.
     */
    interface OnCompanySelectListener {
        fun onCompanySelected(company: TemplateCompany)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        val binding = CompanyItemBinding.inflate(layoutInflater, parent, false)
        return CompanyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) {
        // The listener comes from the adapter's constructor, so every row reports to the same
        // listener.
        holder.bind(getItem(position), listener)
    }

    inner class CompanyViewHolder(private val binding: CompanyItemBinding) : ItemViewHolder(binding.root) {

        private fun onItemClick(listener: OnCompanySelectListener, company: TemplateCompany, v: View) {
            listener.onCompanySelected(company)
        }

        /**
         * A null company leaves the row exactly as it was, including any text and click listener
         * from an earlier bind. A non-null company replaces all three on every bind, so a recycled
         * row always reports the company it now shows.
         */
        fun bind(company: TemplateCompany?, listener: OnCompanySelectListener) {
            if (company == null) return

            binding.itemName.text = company.companyName
            binding.itemCount.text = company.postTemplatesCount.toString()
            binding.container.setOnClickListener { v -> onItemClick(listener, company, v) }
        }
    }
}
