/*
 * Feeds campaign rows to a RecyclerView through ListAdapterBase. setCampaigns hands the list to
 * setItems, onCreateViewHolder inflates one ItemCampaignBinding per holder, and onBindViewHolder
 * fetches the campaign by position and lets the holder fill it in. The inner holder reads the
 * adapter's shared HoursFormatter and listener, so holders can only be created by this adapter.
 */
package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.datetime.HoursFormatter
import app.ui.binding.ItemCampaignBinding
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.Campaign

/**
 * One row per campaign with its name, dates and an enrolled mark; a tap reports the campaign to
 * the listener.
 */
class CampaignSelectionAdapter(context: Context, private val listener: CampaignItemListener) :
    ListAdapterBase<Campaign, CampaignSelectionAdapter.CampaignViewHolder>(context) {

    interface CampaignItemListener {
        fun onCampaignSelected(campaign: Campaign)
    }

    /**
     * One formatter shared by every row, created once with the adapter rather than on each bind.
     */
    private val dateHelper = HoursFormatter()

    /**
     * Forwards to ListAdapterBase.setItems, from which getItem later reads in onBindViewHolder.
     */
    fun setCampaigns(campaigns: List<Campaign>) {
        setItems(campaigns)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        val binding = ItemCampaignBinding.inflate(layoutInflater, parent, false)
        return CampaignViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        // A null from getItem skips binding, so the holder keeps whatever it showed before.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class CampaignViewHolder(private val binding: ItemCampaignBinding) :
        ItemViewHolder(binding.root) {

        fun bind(campaign: Campaign) {
            binding.nameText.text = campaign.name
            // Same date text as the campaign details: "start - end", or only the end without a
            // start.
            binding.datesText.text = if (campaign.startDate > 0) {
                "${dateHelper.formatDate(campaign.startDate)} - ${dateHelper.formatDate(campaign.endDate)}"
            } else {
                // A startDate of 0 or less gives only the formatted endDate; for example, a
                // startDate of 0 shows just the end.
                dateHelper.formatDate(campaign.endDate)
            }
            // GONE for both a null and an empty id list, which also frees the icon's space in the
            // row.
            binding.enrolledIcon.visibility =
                if (campaign.enrolledLinkIds.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Reset on every bind, so a recycled row reports the campaign it now shows.
            binding.itemLayout.setOnClickListener { listener.onCampaignSelected(campaign) }
        }
    }
}
