/*
 * Works like MarkCompleteDialog but inflates DialogOpenLinkBinding, whose openButton acts as the
 * mark-complete button and whose cancelButton only logs and dismisses. It has its own Listener
 * type, so a caller must implement MarkCompleteDialogVariant.Listener, not
 * MarkCompleteDialog.Listener, and set it before a click.
 */
package com.callebex.socialmedia.refactor.ui.tasks.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogOpenLinkBinding
import com.callebex.socialmedia.refactor.ui.BaseAnalyticsFragment

class MarkCompleteDialogVariant : BaseAnalyticsFragment() {
    /**
     * Valid only from onCreateView until onDestroyView; requireBinding throws a
     * NullPointerException outside that window.
     */
    private var binding: DialogOpenLinkBinding? = null
    private fun requireBinding(): DialogOpenLinkBinding {
        return binding!!
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogOpenLinkBinding.inflate(inflater, container, false)

        requireBinding().run {
            // openButton routes to the mark-complete handler.
            openButton.setOnClickListener(::onMarkCompleteClick)
            cancelButton.setOnClickListener(::onCancelClick)
        }

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onMarkCompleteClick(view: View) {
        logScreenMessage("onMarkCompleteClick")

        // Without a listener nothing is notified, yet the dialog is still dismissed.
        listener?.onMarkComplete()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        logScreenMessage("onCancelClick")
        dismiss()
    }

    companion object Factory {
        fun newInstance(): MarkCompleteDialogVariant = MarkCompleteDialogVariant()
    }

    interface Listener {
        fun onMarkComplete()
    }
}
