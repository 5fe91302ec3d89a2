/*
 * Recycler adapter that lists special-hours periods, one row each. A row shows the period's start
 * date, then either a closed label or the opening hours formatted from its open and close times.
 * Items passed to the constructor are copied into a mutable list and set once during init. One
 * HoursFormatter is shared by every row and passed to each holder when it binds.
 */
package app.locations.adapters

import android.content.Context
import android.view.ViewGroup
import app.datetime.HoursFormatter
import app.ui.binding.ItemSpecialHoursBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.locations.Location.Date
import com.callebex.socialmedia.server.response.locations.Location.SpecialHourPeriod

class SpecialHoursAdapter(
  context: Context,
  items: List<SpecialHourPeriod>
) :
    ListAdapterBase<SpecialHourPeriod, SpecialHoursAdapter.SpecialHourViewHolder>(context) {
    /**
     * Created once per adapter and handed to each holder in bind rather than kept per row.
     */
    private val dateHelper = HoursFormatter()

    init {
        setItems(items.toMutableList())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpecialHourViewHolder {
        val binding = ItemSpecialHoursBinding.inflate(layoutInflater, parent, false)
        return SpecialHourViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpecialHourViewHolder, position: Int) {
        val item = items[position]!!
        holder.bind(item, dateHelper)
    }

    class SpecialHourViewHolder(private val binding: ItemSpecialHoursBinding) :
        ItemViewHolder(binding.root) {

        fun bind(item: SpecialHourPeriod, dateHelper: HoursFormatter) {
            val startDate: Date? = item.startDate
            // A null start date sets null text, so the date view shows empty.
            binding.dateValue.text = startDate?.toString()

            // A closed period shows only the closed label; its open and close times are not read.
            binding.dateDescription.text = if (item.isClosed) {
                itemView.context.getString(R.string.gmb_details_closed)
            } else {
                val openTime = item.openTime
                val closeTime = item.closeTime
                dateHelper.formatHours(itemView.context, openTime, closeTime)
            }
        }
    }
}
