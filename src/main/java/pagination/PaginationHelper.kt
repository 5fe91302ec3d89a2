package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a list is scrolled near its end, unless a page is loading or the
 * last page has come. Each item count asks only once, until clear() forgets it.
 */
class PaginationHelper private constructor(private val refreshable: Refreshable) {

    interface Refreshable {
        fun isLoading(): Boolean

        /**
         * Loads the next page.
         */
        fun refresh()

        fun isEndReached(): Boolean
    }

    class Builder internal constructor(
        private val recyclerView: RecyclerView,
        private val refreshable: Refreshable
    ) {
        fun build(): PaginationHelper = PaginationHelper(refreshable).also {
            recyclerView.addOnScrollListener(it.scrollListener)
        }
    }

    private var requestedAtCount = -1

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val itemCount = layoutManager.itemCount
            if (refreshable.isLoading() || refreshable.isEndReached() || itemCount == requestedAtCount) return
            if (layoutManager.findLastVisibleItemPosition() >= itemCount - LOAD_AHEAD) {
                requestedAtCount = itemCount
                refreshable.refresh()
            }
        }
    }

    fun clear() {
        requestedAtCount = -1
    }

    companion object {
        private const val LOAD_AHEAD = 5

        fun create(recyclerView: RecyclerView, refreshable: Refreshable): Builder = Builder(recyclerView, refreshable)
    }
}
