/*
 * Shows a bottom sheet built from the delete-feed layout and reports a confirmed removal to an
 * optional listener passed in through the constructor or `create`. The remove button dismisses the
 * sheet and then calls `onConfirm`. The cancel button only dismisses it.
 */
package com.callebex.socialmedia.refactor.ui.rss.managefeeds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.DeleteFeedDialogBinding

class ManageFeedsBottomSheet(private val listener: OnConfirmListener? = null) : BottomSheetDialogFragment() {

    companion object {

        fun create(listener: OnConfirmListener?): ManageFeedsBottomSheet {
            return ManageFeedsBottomSheet(listener)
        }
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = DeleteFeedDialogBinding.inflate(inflater, container, false).apply {
            // The sheet is dismissed before the callback runs. With no listener, pressing remove
            // just closes the sheet.
            removeButton.setOnClickListener {
                dismiss()
                listener?.onConfirm()
            }
            cancelButton.setOnClickListener {
                dismiss()
            }
        }

        return v.root
    }
}
