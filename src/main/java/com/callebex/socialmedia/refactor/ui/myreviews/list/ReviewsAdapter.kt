/*
 * Shows each Review in one of two row layouts, chosen per item by whether it has a linkId.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder hands the item, the click listener and the date formatter to the holder, which
 * fills in the row. Items come from ListAdapterBase through setItems and getItem.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.Review
import app.ui.binding.MediaLinkRelatedReviewBinding
import app.ui.binding.ProviderReviewItemBinding
import app.datetime.HoursFormatter

class ReviewsAdapter(
    context: Context,
    private val dateHelper: HoursFormatter,
    private val reviewClickListener: ReviewClickListener
) : ListAdapterBase<Review, ReviewsAdapter.ReviewBaseViewHolder>(context) {

    /**
     * Replacing the items with an empty list leaves the view with no rows.
     */
    fun clearItems() {
        setItems(listOf())
    }

    override fun getItemViewType(position: Int): Int {
        val review = getItem(position)
        // A review with a linkId uses the media-link layout. All other reviews use the provider
        // layout.
        val type = if (review?.linkId != null) {
            ReviewsType.MEDIA_LINK_RELATED
        } else {
            ReviewsType.PROVIDER
        }
        return type.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewBaseViewHolder {
        // valueOf must map each value returned by getItemViewType back to its type.
        return if (ReviewsType.valueOf(viewType) == ReviewsType.MEDIA_LINK_RELATED) {
            val binding = MediaLinkRelatedReviewBinding.inflate(layoutInflater, parent, false)
            MediaLinkReviewViewHolder(binding)
        } else {
            val binding = ProviderReviewItemBinding.inflate(layoutInflater, parent, false)
            ReviewItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: ReviewBaseViewHolder, position: Int) {
        val review = getItem(position)
        // A null item leaves the holder unbound, showing whatever it held before.
        review?.let {
            holder.bind(it, reviewClickListener, dateHelper)
        }
    }

    /**
     * Passed to every holder at bind time; it receives a review id rather than a list position.
     */
    interface ReviewClickListener {
        fun onReviewClick(reviewId: Long)
    }

   /**
    * Shared base so holders of both layouts are bound through the single call in onBindViewHolder.
    */
   abstract class ReviewBaseViewHolder(view: View) : ItemViewHolder(view) {
       abstract fun bind(
            item: Review,
            clickListener: ReviewClickListener,
            dateHelper: HoursFormatter
       )

   }

}
