/*
 * Lets the user finish with, or remove, the reviewer name on a review entry. Both buttons dismiss
 * the dialog, and the remove button first clears the editable-reviewer-name flag on the
 * activity-scoped ReviewEntryViewModel. Every dismissal reaches onDismiss, whether it comes from a
 * button or another route. onDismiss then notifies the Listener passed to newInstance.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.entry.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ReviewerNameDialogBinding
import com.callebex.socialmedia.refactor.ui.myreviews.entry.ReviewEntryViewModel

class ReviewEntryReviewerNameDialog : ReviewerNameDialogHiltBase() {
    private val viewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[ReviewEntryViewModel::class.java]
    }
    private var binding: ReviewerNameDialogBinding? = null
    /**
     * Set only through newInstance/setListener; a fragment built another way reports nothing on
     * dismissal.
     */
    private var listener: Listener? = null

    /**
     * Asserts non-null, so any read before onCreateView or after onDestroyView throws.
     */
    private val getBinding: ReviewerNameDialogBinding
        get() = this.binding!!

    companion object Factory {

        private val TAG: String = ReviewEntryReviewerNameDialog::class.java.simpleName

        val tag: String get() {
            return TAG
        }

        fun newInstance(listener: Listener): ReviewEntryReviewerNameDialog {
            val fragment = ReviewEntryReviewerNameDialog()
            fragment.setListener(listener)

            return fragment
        }
    }

    private fun onDoneClick(view: View?) {
        logScreenMessage("onDoneClick")
        this.dismiss()
    }

    private fun onRemovePostClick(v: View?) {
        logScreenMessage("onRemovePostClick")
        // Set before dismiss so the flag is already false when onDismiss notifies the listener.
        this.viewModel.setEditableReviewerName(false)

        dismiss()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = ReviewerNameDialogBinding.inflate(inflater, container, false)
        this.getBinding.actionDone.setOnClickListener { view: View? ->
            this.onDoneClick(view) }
        this.getBinding.deleteNameButton.setOnClickListener { v: View? ->
            this.onRemovePostClick(v)
        }

        return this.getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view reference once the view is destroyed; getBinding would throw from here
        // on.
        this.binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (this.listener != null)
            this.listener!!.onReviewerNameDismissed()
    }

    interface Listener {
        fun onReviewerNameDismissed()
    }
}
