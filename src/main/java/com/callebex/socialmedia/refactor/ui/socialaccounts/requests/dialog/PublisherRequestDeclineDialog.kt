/*
 * Shows a confirmation view for declining a publisher request. The decline button logs a screen
 * message, calls declinePublisherRequest on the PublisherRequestViewModel taken from the hosting
 * activity, and then dismisses. Cancel only logs and dismisses, so the view model is untouched.
 * The button listeners go through the binding, which is valid only while the view exists.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.requests.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.DialogDeclinePublisherRequestBinding
import com.callebex.socialmedia.refactor.ui.BaseAnalyticsFragment
import com.callebex.socialmedia.refactor.ui.socialaccounts.requests.PublisherRequestViewModel

class PublisherRequestDeclineDialog : BaseAnalyticsFragment() {

    /**
     * Set in onCreateView and reset to null in onDestroyView, so the binding never outlives the
     * view it wraps.
     */
    private var binding: DialogDeclinePublisherRequestBinding? = null
    // Shared with the hosting activity so the request list sees the result
    val viewModel: PublisherRequestViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        )[PublisherRequestViewModel::class.java]
    }

    companion object {
        val TAG: String = PublisherRequestDeclineDialog::class.java.simpleName
        fun newInstance() : PublisherRequestDeclineDialog = PublisherRequestDeclineDialog()
    }

    /**
     * Fails with NullPointerException when no view exists, i.e. before onCreateView or after
     * onDestroyView.
     */
    private fun requireBinding() = binding!!

    private fun handleDeclineClick(view: View) {
        logScreenMessage("onDeclineRequestClick")
        // The call takes no argument, so the target request must already be selected inside the
        // view model.
        viewModel.declinePublisherRequest()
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

        // Not attached to the container here, because the fragment framework inserts the returned
        // root itself.
        binding = DialogDeclinePublisherRequestBinding.inflate(inflater, container, false)
        requireBinding().publisherRequestsDialogDeclineRequestBtn.setOnClickListener(this::handleDeclineClick)
        requireBinding().publisherRequestsDialogCancelBtn.setOnClickListener(this::handleCancelClick)

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
