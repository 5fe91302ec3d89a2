/*
 * Shows an options dialog for one SocialLink. newInstance stores the link as a Parceler-wrapped
 * argument, onViewCreated unwraps it, and onStart shows only the buttons that suit its state. Each
 * button logs, reports to the Listener given through setListener, and then dismisses. The listener
 * is not kept in the arguments, so while none is set the buttons only log and dismiss.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.main

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.BaseAnalyticsFragment
import com.callebex.socialmedia.server.response.SocialLink
import app.ui.binding.DialogSocialAccountsOptionsBinding
import org.parceler.Parcels

class SocialLinkDialogFragment : BaseAnalyticsFragment() {
    companion object {
        fun newInstance(link: SocialLink?): SocialLinkDialogFragment {
            val fragment = SocialLinkDialogFragment()
            val args = Bundle()
            args.putParcelable("com.callebex.socialmedia.ui.main.socialaccounts.ARG_SOCIAL_LINK", Parcels.wrap(link))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * View binding.
     */
    private var _binding: DialogSocialAccountsOptionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that span throws.
     */
    private val binding get() = _binding!!

    /**
     * Link object.
     */
    private var link: SocialLink? = null

    /**
     * Call before the dialog is used. Every callback is skipped while the listener is null.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Listener.
     */
    private var listener: Listener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSocialAccountsOptionsBinding.inflate(inflater, container, false)
        // Handlers read link when tapped, by which time onViewCreated has filled it.
        binding.reconnectBtn.setOnClickListener {
            logScreenMessage("onReconnectClick")
            link?.let { listener?.onReconnect(it) }
            dismiss()
        }

        binding.openAccountBtn.setOnClickListener {
            logScreenMessage("onOpenClick")
            link?.link?.let { listener?.onOpen(it) }
            dismiss()
        }

        binding.removeAccountBtn.setOnClickListener {
            logScreenMessage("onRemoveAccountClick")
            // Passing true requests removal. The revoke button sends false to undo a pending
            // removal.
            link?.linkId?.let { listener?.onRemoveAccount(it.toLong(), true) }
            dismiss()
        }
        binding.revokeRemovalBtn.setOnClickListener {
            logScreenMessage("onRevokeRemovalClick")
            link?.linkId?.let { listener?.onRemoveAccount(it.toLong(), false) }
            dismiss()
        }

        binding.cancelBtn.setOnClickListener {
            logScreenMessage("onCancelClick")
            dismiss()
        }

        binding.changePartnerStatusBtn.setOnClickListener {
            logScreenMessage("onChangePartnerStatusClick")
            // Passes the partner's current active flag, not the flipped value, and passes false
            // when there is no partner.
            val active = link?.partner?.active ?: false
            listener?.onPartnerStatusChanged(active)
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated, so link is already unwrapped. Reconnect needs a disconnected,
        // non-manual link that is not pending removal. A null link counts as manual, so Reconnect
        // stays hidden.
        val isDeleting = link?.isRemovalRequested ?: false
        binding.reconnectBtn
            .setVisibility(if ((link?.isDisconnected ?: false) && !(link?.isManual ?: true) && !isDeleting) View.VISIBLE else View.GONE)
        // Remove and revoke are mutually exclusive, chosen by whether removal is pending.
        binding.removeAccountBtn
            .setVisibility(if (isDeleting) View.GONE else View.VISIBLE)
        binding.revokeRemovalBtn
            .setVisibility(if (isDeleting) View.VISIBLE else View.GONE)
        // Open shows only when URLUtil accepts the link, which also hides it for null.
        binding.openAccountBtn
            .setVisibility(if (URLUtil.isValidUrl(link?.link)) View.VISIBLE else View.GONE)
        binding.changePartnerStatusBtn
            .setVisibility(if (link?.partner != null) View.VISIBLE else View.GONE)
        if (link?.partner != null) {
            val active = link?.partner?.active ?: false
            // An active partner is offered opt-out, and an inactive one opt-in.
            binding.changePartnerStatusBtn
                .setText(if (active) R.string.finding_opt_out else R.string.finding_opt_in)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        link = Parcels.unwrap<SocialLink>(
            arguments?.getParcelable<Parcelable>("com.callebex.socialmedia.ui.main.socialaccounts.ARG_SOCIAL_LINK")
        )
    }

    interface Listener {
        fun onReconnect(link: SocialLink)
        fun onOpen(link: String)
        fun onRemoveAccount(id: Long, canDelete: Boolean)
        fun onPartnerStatusChanged(active: Boolean)
    }
}
