/*
 * setItems swaps the whole list and redraws every row; onCreateViewHolder inflates one
 * ScoreItemBinding per row, and the holder fills in the parameter name and the rating bar.
 */
package scores

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ScoreItemBinding
import com.callebex.socialmedia.server.response.Review

/**
 * Read-only list of a review's scores, one row per parameter with its rating. A tap on a row calls
 * the listener, when there is one.
 */
class ReviewScoreAdapter(
    context: Context,
    private val listener: ScoreClickListener?
) : RecyclerView.Adapter<ReviewScoreAdapter.ScoreViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var items: List<Review.ScoresItem> = emptyList()

    /**
     * A null list is stored as empty, so getItemCount returns 0 and no row is drawn.
     */
    fun setItems(items: List<Review.ScoresItem>?) {
        this.items = items ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreViewHolder =
        ScoreViewHolder(ScoreItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ScoreViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class ScoreViewHolder(private val binding: ScoreItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(score: Review.ScoresItem) {
            binding.parameterText.text = score.parameter
            binding.ratingBar.rating = score.score
            // Makes the bar display-only; without it, a drag on the stars would change the shown
            // score.
            binding.ratingBar.setIsIndicator(true)
            // The callback carries no row data, so every row calls the same onClick.
            binding.container.setOnClickListener { listener?.onClick() }
        }
    }

    interface ScoreClickListener {
        fun onClick()
    }
}
