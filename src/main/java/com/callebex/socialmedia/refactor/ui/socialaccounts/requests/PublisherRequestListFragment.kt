/*
 * Shows a swipe-to-refresh list of publisher requests and mirrors the view model's loading flag
 * and request list into the view binding. Data is fetched once in onCreate, again on each swipe or
 * reloadData call, and after the view model's accept or decline work. Adapter clicks store the
 * chosen request id in the view model first and then show a confirmation dialog. The binding
 * exists only between onCreateView and onDestroyView, so getBinding must not be used outside that
 * window.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.FragmentPublisherRequestListBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.notification.NotificationActivity
import com.callebex.socialmedia.refactor.ui.socialaccounts.requests.dialog.PublisherRequestAcceptDialog
import com.callebex.socialmedia.refactor.ui.socialaccounts.requests.dialog.PublisherRequestDeclineDialog
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.response.PublisherRequest

class PublisherRequestListFragment :
    HiltPublisherRequestFragment<PublisherRequestViewModel>(PublisherRequestViewModel::class.java),
    PublisherRequestAdapter.PublisherRequestActionListener {
    /**
     * Nulled in onDestroyView so the fragment does not keep the destroyed view tree; getBinding
     * throws if read while it is null.
     */
    private var binding: FragmentPublisherRequestListBinding? = null
    private val getBinding: FragmentPublisherRequestListBinding
        get() = binding!!


    private fun onRefreshRequested() {
        viewModel.fetchPublisherRequests()
    }

    /**
     * this method handles the loading state of fetching publisher request list
     * this callback will be called when the loading mutable state of the live data in the view model
     * gets updated
     */
    private fun applyLoadingState(loading: Boolean?) {
        if(loading == null) return
        getBinding.swipeContainer.isRefreshing = loading


    }
    /**
     * this method will be called when the [publisherRequests] mutable state in viewmodel
     * is updated
     *
     * this method displays the list of publisher request with [listPublisherRequest] when
     * the list of [publisherRequests] are not empty
     *
     * else, it will display [listEmpty] saying that there are no publisher request
     */
    private fun applyRequestList(list: List<PublisherRequest>?) {
        // The view model's list LiveData starts as null before the first fetch completes, so the
        // screen keeps its current state until real data arrives.
        if(list == null) return
        if (list.isEmpty()) {
            getBinding.listEmpty.visibility = View.VISIBLE
            getBinding.listPublisherRequest.visibility = View.GONE

        }
        else {
            getBinding.listEmpty.visibility = View.GONE
            getBinding.listPublisherRequest.visibility = View.VISIBLE
            // A new adapter is built on every list emission, which replaces the old rows and
            // resets the list's scroll position.
            getBinding.listPublisherRequest.adapter =
                PublisherRequestAdapter(requireContext(), list, listener = this)

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPublisherRequestListBinding
            .inflate(inflater, container, false)
        getBinding.listPublisherRequest.layoutManager = LinearLayoutManager(requireContext())
        getBinding.swipeContainer.setOnRefreshListener {
            onRefreshRequested()

        }
        // Observers are tied to viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding and are registered again when the view is recreated.
        viewModel.loading.observe(viewLifecycleOwner) { loading-> applyLoadingState(loading) }
        viewModel.getPublisherRequests().observe(viewLifecycleOwner) {
            list-> applyRequestList(list)
        }
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onNavigationClick(view: View?) {
        trackEvent("onNavigationClick")
        // When this screen was opened inside NotificationActivity, back closes that activity;
        // otherwise it pops the navigation back stack.
        when(requireActivity()) {
            is NotificationActivity -> {
                requireActivity().finish()
            }
            else -> {
                findNavController().navigateUp()
            }
        }


    }

    override fun reloadData() {
        viewModel.fetchPublisherRequests()
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.publisher_requests))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.BACK) { view -> onNavigationClick(view) }
        toolbarViewModel.clearAction()
    }

    override fun onAcceptRequest(requestId: Long) {
        // The id must be stored before the dialog opens, because the view model's accept and
        // decline methods read the stored id and treat 0 as unset.
        viewModel.setRequestId(requestId)
        PublisherRequestAcceptDialog.newInstance()
            .show(requireActivity().supportFragmentManager, PublisherRequestAcceptDialog.TAG)

    }

    override fun onDeclineRequest(requestId: Long) {
        viewModel.setRequestId(requestId)
        PublisherRequestDeclineDialog.newInstance()
            .show(requireActivity().supportFragmentManager, PublisherRequestDeclineDialog.TAG)
    }

    /**
     * Fetching here rather than in onCreateView runs once per fragment instance, not on every view
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /**
         * fetch the publisher request data
         */
        viewModel.fetchPublisherRequests()
    }

}
