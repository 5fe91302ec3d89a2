/*
 * Bottom-sheet confirmation for revoking a user's publisher access. newInstance stores the id and
 * name in the arguments, onViewCreated copies them into fields, and onStart puts the name into the
 * title, which relies on onViewCreated having run before onStart. The revoke button passes the id
 * to the listener from setListener and then dismisses, while cancel only dismisses; both log the
 * click when analyticsManager has been assigned. The listener is kept only in a field and not in
 * the arguments, so a recreated dialog has none until setListener is called again.
 */
package com.callebex.socialmedia.refactor.ui.postpublishers.accountdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.RevokePublisherDialogBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.manager.analytics.AnalyticsManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class RevokeAccessDialog : BottomSheetDialogFragment() {
    /**
     * Assigned by the caller; clicks are not logged while it is unset (e.g. after recreation).
     */
    lateinit var analyticsManager: AnalyticsManager
    /**
     * Stays 0 until onViewCreated reads the id argument.
     */
    private var userId: Long = 0
    private var username: String? = null
    private var binding: RevokePublisherDialogBinding? = null
    private var revokeListener: RevokeListener? = null

    interface RevokeListener {
        fun onRevoke(userId: Long)
    }

    fun setListener(listener: RevokeListener?) {
        revokeListener = listener
    }

    private fun onRevokeClick() {
        logClick("onRevokeClick")
        // With no listener set, the dialog still closes but nothing is revoked.
        revokeListener?.onRevoke(userId)
        dismiss()
    }

    private fun onCancelClick() {
        logClick("onCancelClick")
        dismiss()
    }

    /**
     * Logs the class name and the action joined by a space, for example "RevokeAccessDialog
     * onRevokeClick".
     */
    fun logClick(action: String) {
        if (!::analyticsManager.isInitialized) return
        analyticsManager.logViewClick(String.format(
            Locale.getDefault(),
            "%s %s",
            RevokeAccessDialog::class.java.simpleName,
            action))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RevokePublisherDialogBinding.inflate(inflater, container, false)

        // The buttons are wired here because binding was assigned on the line above.
        binding?.let {
            it.revokeButton.setOnClickListener { v: View? -> onRevokeClick() }
            it.cancelButton.setOnClickListener { v: View? -> onCancelClick() }
        }

        return binding?.root
    }

    /**
     * binding is cleared only when the fragment is destroyed, not when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()

        binding?.titleText?.let {
            // username is null if the argument was missing.
            it.text = getString(R.string.revoke_publisher_access_message_s, username)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // These keys have to match the ones written in newInstance.
            userId = it.getLong("com.callebex.socialmedia.ID")
            username = it.getString("com.callebex.socialmedia.USERNAME")
        }
    }

    companion object Factory {
        fun newInstance(id: Long, fullName: String): RevokeAccessDialog {
            val args = Bundle()
            args.putLong("com.callebex.socialmedia.ID", id)
            args.putString("com.callebex.socialmedia.USERNAME", fullName)

            val fragment = RevokeAccessDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
