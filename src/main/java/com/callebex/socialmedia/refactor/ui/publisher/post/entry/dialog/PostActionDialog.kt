/*
 * Lets the user choose what happens next with a post: save as draft, post now, schedule, or
 * cancel. Each button logs the click, reports the matching NextActionEnum to the Listener and
 * dismisses. Whether the draft button appears comes from a fragment argument set by newInstance,
 * so it comes back when the fragment is recreated. The listener is a plain nullable field set
 * through setListener; while it is null, clicks only dismiss.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.SavePostDialogBinding
import com.callebex.socialmedia.refactor.ui.BaseAnalyticsFragment
import com.callebex.socialmedia.refactor.ui.publisher.post.NextActionEnum

/**
 * Shows options of what to do with a new or edited post.
 */
class PostActionDialog : BaseAnalyticsFragment() {

    private var listener: Listener? = null

    private var binding: SavePostDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SavePostDialogBinding.inflate(inflater, container, false)
        // Missing arguments count as false, so the draft button stays hidden.
        val showDraft = arguments?.getBoolean(ARG_SHOW_DRAFT_BTN) ?: false
        if (showDraft) {
            binding!!.saveDraftButton.visibility = View.VISIBLE
            // The click handler is attached only when the button is visible.
            binding!!.saveDraftButton.setOnClickListener(this::onSaveDraftClick)
        } else {
            binding!!.saveDraftButton.visibility = View.GONE
        }
        binding!!.postNowButton.setOnClickListener(this::onPostNowClick)
        binding!!.scheduleButton.setOnClickListener(this::onScheduleClick)
        binding!!.cancelButton.setOnClickListener(this::onCancelClick)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun onSaveDraftClick(view: View) {
        logScreenMessage("onSaveDraftClick")
        listener?.onActionSelected(NextActionEnum.SAVE_DRAFT)
        dismiss()
    }

    private fun onPostNowClick(view: View) {
        logScreenMessage("onPostNowClick")
        listener?.onActionSelected(NextActionEnum.POST_NOW)
        dismiss()
    }

    private fun onScheduleClick(view: View) {
        logScreenMessage("onScheduleClick")
        listener?.onActionSelected(NextActionEnum.POST_SCHEDULE)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        logScreenMessage("onCancelClick")
        // Cancel is reported as an action too, so the listener hears about every button.
        listener?.onActionSelected(NextActionEnum.CANCEL)
        dismiss()
    }

    interface Listener {
        fun onActionSelected(actionEnum: NextActionEnum)
    }

    companion object {
        private val TAG = PostActionDialog::class.java.simpleName

        fun getTag() = TAG

        /**
         * The key is namespaced to avoid clashing with other bundle entries.
         */
        private const val ARG_SHOW_DRAFT_BTN = "com.callebex.socialmedia.ARG_SHOW_DRAFT_BTN"
        /**
         * Takes no listener; callers must call setListener on the result for clicks to be
         * reported.
         */
        fun newInstance(showDraftButton: Boolean): PostActionDialog {
            val args = Bundle().also {
                it.putBoolean(ARG_SHOW_DRAFT_BTN, showDraftButton)
            }
            return PostActionDialog().also {
                it.arguments = args
            }
        }
    }
}
