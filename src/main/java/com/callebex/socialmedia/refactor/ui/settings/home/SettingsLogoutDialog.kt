/*
 * Bottom sheet that asks the user to confirm log-out: confirm calls the listener's
 * onLogoutConfirmed and then dismisses, and cancel only dismisses. The listener is set only in
 * newInstance, so the sheet must be created there; otherwise the lateinit throws on confirm.
 */
package com.callebex.socialmedia.refactor.ui.settings.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogLogoutBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SettingsLogoutDialog : BottomSheetDialogFragment() {

    private lateinit var listener: LogoutListener

    private var binding: DialogLogoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View { binding = DialogLogoutBinding.inflate(inflater, container, false)

        requireBinding().logoutButton.setOnClickListener(this::onConfirmClick)
        requireBinding().logoutCancelButton.setOnClickListener(this::onCancelClick)

        return requireBinding().root
    }

    private fun requireBinding(): DialogLogoutBinding {
        return checkNotNull(binding)
    }

    private fun onConfirmClick(view: View) {
        // The listener is called before dismiss, so the view model's logout starts while the sheet
        // is still open.
        listener.onLogoutConfirmed()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    interface LogoutListener {
        fun onLogoutConfirmed()
    }

    companion object {
        /**
         * The class's simple name, which SettingsHomeFragment uses as the fragment manager tag.
         */
        val tag: String = SettingsLogoutDialog::class.java.simpleName

        fun newInstance(listener: LogoutListener): SettingsLogoutDialog {
            val dialog = SettingsLogoutDialog()

            dialog.listener = listener

            return dialog
        }
    }
}
