/*
 * Shows a list of review score entries, each as a rating bar with its parameter label, and lets
 * the user pick one of them. The constructor passes the list to the base adapter and keeps the
 * current selection. Each bound row shows its label in bold when it matches that selection. A tap
 * reports the item to the listener, makes it the new selection and rebinds all rows so the bold
 * label follows the tap.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.entry.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ScoreItemBinding
import com.callebex.socialmedia.refactor.ui.ItemViewHolder
import com.callebex.socialmedia.refactor.ui.ListAdapterBase
import com.callebex.socialmedia.server.response.Review

class ScoresAdapter(
    context: Context,
    items: List<Review.ScoresItem>,
    private var selectedItem: Review.ScoresItem,
    private val selectionListener: OnScoreSelectedListener
) : ListAdapterBase<Review.ScoresItem, ScoresAdapter.ScoreViewHolder>(context) {

    init {
        setItems(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder {
        return ScoreViewHolder(ScoreItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {
        // The item at the position must be non-null, since !! throws otherwise.
        holder.bind(items[position]!!)
    }

    inner class ScoreViewHolder(private val binding: ScoreItemBinding) :
        ItemViewHolder(binding.root) {

        fun bind(score: Review.ScoresItem) {
            binding.apply {
                ratingBar.rating = score.score
                parameterText.text = score.parameter
                // Rows are matched by value, not by reference, so every entry whose parameter and
                // score both equal the selection is bold.
                if (selectedItem.parameter == score.parameter && selectedItem.score == score.score) {
                    parameterText.setTypeface(null, Typeface.BOLD)
                } else {
                    parameterText.setTypeface(null, Typeface.NORMAL)
                }
                container.setOnClickListener { onItemClick(score, it) }
            }
        }

        private fun onItemClick(score: Review.ScoresItem, view: View) {
            // The listener is told first, and the selection changes afterwards.
            selectionListener.onScoreSelected(score)
            selectedItem = score
            // A full rebind is needed because the row that was bold before also has to be redrawn
            // with a normal label.
            notifyDataSetChanged()
        }
    }

    interface OnScoreSelectedListener {
        fun onScoreSelected(score: Review.ScoresItem)
    }
}
