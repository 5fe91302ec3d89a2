/*
 * Lists a review's score options vertically and stores the tapped one in the activity-scoped
 * ReviewEntryViewModel. Each reviewLiveData emission with a non-empty scores list builds a new
 * ScoresAdapter. That adapter preselects the item already in scoresItemLiveData or, failing that,
 * the review's maxScoreItem. Taps reach onScoreSelected, which saves the choice at once. The
 * select button only dismisses, and onDismiss tells the Listener.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.entry.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.BottomDialogScoreParameterBinding
import com.callebex.socialmedia.refactor.ui.BaseAnalyticsFragment
import com.callebex.socialmedia.refactor.ui.myreviews.entry.ReviewEntryViewModel
import com.callebex.socialmedia.server.response.Review

class ReviewEntryScoreSelectionDialog : BaseAnalyticsFragment(),
    ScoresAdapter.OnScoreSelectedListener {

    /**
     * Non-null only between onCreateView and onDestroyView, the window in which the !! reads below
     * are valid.
     */
    private var binding: BottomDialogScoreParameterBinding? = null
    private var listener: Listener? = null

    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[ReviewEntryViewModel::class.java]
    }




    private val getBinding: BottomDialogScoreParameterBinding?
        get() = this.binding

    companion object Factory {

        private val TAG: String = ReviewEntryScoreSelectionDialog::class.java.simpleName

        val tag: String get() {
            return TAG
        }

        fun newInstance(listener: Listener): ReviewEntryScoreSelectionDialog {
            val fragment = ReviewEntryScoreSelectionDialog()
            fragment.setListener(listener)

            return fragment
        }
    }

    private fun onReviewChanged(review: Review?) {
        // A null review, or null or empty scores, leaves the list as it was.
        if (review == null) {
            return
        }

        val scores = review.scores
        if (scores != null && !scores.isEmpty()) {
            // On first open nothing is stored, so maxScoreItem is highlighted; after a tap the
            // stored item keeps its highlight when the review emits again.
            val ratingItem =
                this.viewModel.scoresItemLiveData.value ?: review.maxScoreItem

            this.getBinding!!.recyclerView.adapter = ScoresAdapter(
                requireContext(),
                scores, ratingItem, this
            )

        }
    }

    private fun onDoneClick(view: View) {
        logScreenMessage("onViewClicked")


        this.dismiss()
    }

    /**
     * Private, so newInstance is the only way to attach a listener.
     */
    private fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = BottomDialogScoreParameterBinding.inflate(inflater, container, false)
        this.getBinding!!.recyclerView.layoutManager = LinearLayoutManager(this.requireContext())
        // Bound to viewLifecycleOwner so onReviewChanged never runs after binding is nulled.
        this.viewModel.reviewLiveData.observe(this.viewLifecycleOwner, this::onReviewChanged)
        this.getBinding!!.selectScoreButton.setOnClickListener(this::onDoneClick)

        return this.getBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        this.binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (listener != null) {
            listener!!.onScoreSelectionDismissed()
        }
    }

    override fun onScoreSelected(item: Review.ScoresItem) {
        // Saved on every tap rather than on Done, so closing the dialog any other way keeps the
        // last tapped score.
        this.viewModel.setScoresItem(item)
    }

    interface Listener {
        fun onScoreSelectionDismissed()
    }
}
