/*
 * Displays review sources as toggle buttons and keeps the current filter state inside the adapter.
 * A null item in the list stands for a separate "not replied" toggle. Each click updates
 * selectedSources or notRepliedOnly, and notifyFilterChanged then rebuilds the whole filter from
 * that state and passes it to FilterChangeListener. Because binding reads the checked state back
 * from these fields, a button that is recycled or rebound shows the correct state.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.list

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.ReviewSource
import app.ui.binding.ItemReviewsFilterBinding

class ReviewSourceFilterAdapter(
    context: Context,
    private val listener: FilterChangeListener,
    private val lastItemMarginEnd: Int,
) : ListAdapterBase<ReviewSource, ReviewSourceFilterAdapter.ReviewSourceViewHolder>(context) {
    /**
     * Selection relies on ReviewSource equality and hashing. A source equal to one already
     * selected shows as checked, and a duplicate adds no second entry.
     */
    private val selectedSources = HashSet<ReviewSource>()
    private var notRepliedOnly: Boolean = false

    private val notRepliedLabel: String = context.getString(R.string.reviews_not_replied_filter)

    interface FilterChangeListener {
        fun onFilterChanged(
            checked: Boolean,
            customerIds: List<Long>,
            sourceTypes: List<String>,
        )
    }

    class ReviewSourceViewHolder(val binding: ItemReviewsFilterBinding) :
        ItemViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ReviewSourceViewHolder {
        val binding = ItemReviewsFilterBinding.inflate(layoutInflater, parent, false)
        return ReviewSourceViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ReviewSourceViewHolder,
        position: Int,
    ) {
        val source = getItem(position)
        val binding = holder.binding
        // A null item stands for the "not replied" toggle
        if (source == null) {
            binding.toggleButton.isChecked = notRepliedOnly
            binding.toggleButton.text = notRepliedLabel
            binding.toggleButton.textOff = notRepliedLabel
            binding.toggleButton.textOn = notRepliedLabel
            // The button has already flipped its checked state when the click listener runs, so
            // isChecked here is the new value.
            binding.toggleButton.setOnClickListener {
                notRepliedOnly = binding.toggleButton.isChecked
                notifyFilterChanged()
            }
        } else {
            binding.toggleButton.isChecked = selectedSources.contains(source)
            binding.toggleButton.text = source.displayName
            binding.toggleButton.textOff = source.displayName
            binding.toggleButton.textOn = source.displayName
            binding.toggleButton.setOnClickListener {
                if (binding.toggleButton.isChecked) {
                    selectedSources.add(source)
                } else {
                    selectedSources.remove(source)
                }
                notifyFilterChanged()
            }
        }
        // Only the last position gets lastItemMarginEnd. Every other position resets the margin to
        // 0 so that a recycled holder loses an end margin it was given earlier.
        val params =
            binding.toggleButton.layoutParams as ConstraintLayout.LayoutParams
        params.marginEnd = if (position == itemCount - 1) lastItemMarginEnd else 0
        binding.toggleButton.layoutParams = params
    }

    /**
     * Splits the selected sources into two lists. A "CUSTOMER" source with a customerId goes to
     * customerIds, and any other non-empty type goes to sourceTypes. A "CUSTOMER" source without
     * an id and a source with an empty type are both dropped. For example, {CUSTOMER id 7,
     * CUSTOMER id null, type "A"} gives customerIds [7] and sourceTypes ["A"]. Order follows
     * HashSet iteration, so it is unspecified.
     */
    private fun notifyFilterChanged() {
        val customerIds = ArrayList<Long>()
        val sourceTypes = ArrayList<String>()
        for (source in selectedSources) {
            val customerId = source.customerId
            if ("CUSTOMER" == source.type && null != customerId) {
                customerIds.add(customerId)
            } else if (!TextUtils.isEmpty(source.type) && "CUSTOMER" != source.type) {
                sourceTypes.add(source.type)
            }
        }
        listener.onFilterChanged(notRepliedOnly, customerIds, sourceTypes)
    }
}
