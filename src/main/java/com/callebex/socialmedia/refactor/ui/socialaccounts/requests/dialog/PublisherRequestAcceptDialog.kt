/*
 * Shows a confirmation view for accepting a publisher request. The accept button logs a screen
 * message, asks the activity-scoped PublisherRequestViewModel to accept, and then dismisses.
 * Cancel only logs and dismisses. The binding exists only between onCreateView and onDestroyView,
 * and the view model is resolved lazily on first use.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.requests.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.AcceptPublisherRequestDialogBinding
import com.callebex.socialmedia.refactor.ui.BaseAnalyticsFragment
import com.callebex.socialmedia.refactor.ui.socialaccounts.requests.PublisherRequestViewModel

class PublisherRequestAcceptDialog : BaseAnalyticsFragment() {

    /**
     * Null outside the view lifecycle; it is cleared in onDestroyView so the fragment does not
     * keep the old view hierarchy.
     */
    private var binding: AcceptPublisherRequestDialogBinding? = null
    // Shared with the hosting activity so the request list sees the result
    val viewModel: PublisherRequestViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        )[PublisherRequestViewModel::class.java]
    }

    companion object {
        val TAG: String = PublisherRequestAcceptDialog::class.java.simpleName
        fun newInstance() : PublisherRequestAcceptDialog = PublisherRequestAcceptDialog()
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun requireBinding() = binding!!

    private fun handleAcceptClick(view: View) {
        logScreenMessage("onAcceptRequestClick")
        // No request is passed, so which one is accepted depends on state already held in the view
        // model.
        viewModel.acceptPublisherRequest()
        dismiss()
    }

    private fun handleCancelClick(view: View) {
        logScreenMessage("onCancelClick")
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // attachToParent is false because the returned root is added to the container by the
        // fragment framework.
        binding = AcceptPublisherRequestDialogBinding.inflate(inflater, container, false)
        requireBinding().acceptRequestButton.setOnClickListener(this::handleAcceptClick)
        requireBinding().cancelButton.setOnClickListener(this::handleCancelClick)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
