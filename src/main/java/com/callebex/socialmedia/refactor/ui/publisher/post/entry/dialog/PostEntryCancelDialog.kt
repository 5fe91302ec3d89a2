/*
 * Shows the remove and discard options as separate buttons, each reporting to its own nullable
 * listener set by its own setter. The isEdit fragment argument from newInstance decides whether
 * Remove is visible. A button whose listener was never set only logs and dismisses. Cancel never
 * notifies anyone.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.entry.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import app.ui.binding.CancelPostDialogBinding

/**
 * Cancel options for a post entry.
 * Requires specific listener for the specific option
 * There are 2 flavours:
 * 1. Cancel clicked during edit - show "Remove" and "Discard Changes" option
 * 2. Cancel clicked during create - show just "Discard Changes" option
 */
class PostEntryCancelDialog : PostEntryChildDialogBase() {

    private var removeListener: RemoveListener? = null
    private var discardListener: DiscardListener? = null
    private var binding: CancelPostDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CancelPostDialogBinding.inflate(inflater, container, false)

        binding!!.cancelPostCancel.setOnClickListener(this::onCancelClick)
        binding!!.cancelPostRemovePost.setOnClickListener(this::onRemoveClick)
        binding!!.cancelPostDiscardChanges.setOnClickListener(this::onDiscardClick)
        // With no arguments this falls back to false, the create flavour.
        val isEdit = arguments?.getBoolean(ARG_IS_EDIT) ?: false
        // Edit leaves Remove VISIBLE; create sets it GONE.
        binding!!.cancelPostRemovePost.isGone = !isEdit
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun setDiscardListener(discardListener: DiscardListener) {
        this.discardListener = discardListener
    }

    fun setRemoveListener(removeListener: RemoveListener) {
        this.removeListener = removeListener
    }

    private fun onCancelClick(view: View) {
        logScreenMessage("onCancelClick")
        dismiss()
    }

    private fun onRemoveClick(view: View) {
        logScreenMessage("onRemovePostClick")
        // Both remove and discard call their listener first and dismiss afterwards.
        removeListener?.onRemove()
        dismiss()
    }

    private fun onDiscardClick(view: View) {
        logScreenMessage("onDiscardChangesClick")
        discardListener?.onDiscardChanges()
        dismiss()
    }

    interface RemoveListener {
        fun onRemove()
    }

    interface DiscardListener {
        fun onDiscardChanges()
    }

    companion object {
        private val TAG = PostEntryCancelDialog::class.java.simpleName
        private const val ARG_IS_EDIT = "com.callebex.socialmedia.ARG_IS_EDIT"

        fun getTag() = TAG

        /**
         * Only isEdit goes into the arguments; listeners must be set on the returned dialog.
         */
        fun newInstance(isEdit: Boolean) = PostEntryCancelDialog().also {
            it.arguments = Bundle().also { args ->
                args.putBoolean(ARG_IS_EDIT, isEdit)
            }
        }
    }
}
