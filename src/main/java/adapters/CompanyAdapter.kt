/*
 * Shows campaign companies in a RecyclerView. submitList passes them to ListAdapterBase.setItems,
 * onBindViewHolder fetches each one by position, and the inner holder writes the name and count
 * and wires taps to the adapter's listener.
 */
package adapters

import android.content.Context
import android.view.ViewGroup
import app.ui.binding.CompanyItemBinding
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.CampaignCompany

/**
 * One row per company with its count of running campaigns; a tap reports the company to the
 * listener.
 */
class CompanyAdapter(context: Context, private val listener: Listener) :
    ListAdapterBase<CampaignCompany, CompanyAdapter.CompanyViewHolder>(context) {

    interface Listener {
        fun onCompanySelected(company: CampaignCompany)
    }

    /**
     * Only forwards to ListAdapterBase.setItems, from which getItem reads in onBindViewHolder.
     */
    fun submitList(companies: List<CampaignCompany>) {
        setItems(companies)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompanyViewHolder {
        val binding = CompanyItemBinding.inflate(layoutInflater, parent, false)
        return CompanyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CompanyViewHolder, position: Int) {
        // A position where getItem returns null is left unbound.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class CompanyViewHolder(private val binding: CompanyItemBinding) :
        ItemViewHolder(binding.root) {

        fun bind(company: CampaignCompany) {
            binding.itemName.text = company.companyName
            // Shown as the plain decimal string, for example 3 as "3".
            binding.itemCount.text = company.count.toString()
            // The click is wired on container, not on the binding root.
            binding.container.setOnClickListener { listener.onCompanySelected(company) }
        }
    }
}
