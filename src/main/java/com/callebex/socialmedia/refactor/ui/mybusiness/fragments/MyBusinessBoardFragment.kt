/*
 * Lists the user's business locations from the shared view model in a swipe-to-refresh list and
 * routes taps to the details screen, the add screen or a Google connect flow. Loading starts in
 * onCreate, and the loading and linkResult observers then drive the refresh spinner, the toolbar
 * add button and the adapter's items. On creation a local broadcast asks for a
 * disconnected-account check. A receiver registered between onStart and onStop shows or hides the
 * toolbar navigation from another broadcast's boolean extra. Choosing a location stores it with
 * its link in the view model before navigating.
 */
package com.callebex.socialmedia.refactor.ui.mybusiness.fragments

import app.locations.adapters.LocationItem
import app.locations.adapters.LocationListAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.response.locations.MyBusinessLocation
import app.ui.binding.MyBusinessBoardBinding

class MyBusinessBoardFragment : MyBusinessBoardFragmentBase<MyBusinessViewModel>(MyBusinessViewModel::class.java),
    LocationListAdapter.LocationClickListener {

    private var _binding: MyBusinessBoardBinding? = null

    /**
     * Created on first use and kept for the fragment's whole life, so the same adapter is
     * reattached each time the view is recreated.
     */
    private val adapter by lazy { LocationListAdapter(requireContext(), this) }

    private val binding: MyBusinessBoardBinding
        get() = _binding!!

    override fun reloadData() {
        viewModel.loadLinks()
    }

    fun getLocationsAdapter() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here rather than in onCreateView, so it runs once per fragment instance and not
        // each time the view is rebuilt after returning from another screen.
        viewModel.loadLinks()
        

        
        // Request a check for disconnected accounts
        sendCheckDisconnectedAccounts()
    }
    
    private fun sendCheckDisconnectedAccounts() {
        val intent = Intent("com.callebex.socialmedia.ACTION_CHECK_DISCONNECTED_ACCOUNTS")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MyBusinessBoardBinding.inflate(inflater, container, false)

        // Both observers use viewLifecycleOwner, so they are removed with the view and added again
        // on the next onCreateView without piling up.
        observeViewModel()

        binding.swipeContainer.setOnRefreshListener {
            onRefreshRequested()
        }

        binding.recyclerView.adapter = this.getLocationsAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        return binding.root
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.linkResult.observe(viewLifecycleOwner, ::onLocationsLoaded)
    }

    /**
     * The add action exists only while loading is false, so it cannot be tapped during a load, and
     * each new load clears it again.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.swipeContainer.isRefreshing = true
            // Hide action button during loading
            toolbarViewModel.clearAction()
        } else {
            // Show action button after loading completes
            toolbarViewModel.setAction(ToolBarConstants.Action.ADD, View.OnClickListener {
                onAddNewBusinessClicked(it)
            })
            binding.swipeContainer.isRefreshing = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Hide menu warning when leaving the screen
        toolbarViewModel.hideNavigation()
    }

    override fun onStart() {
        super.onStart()
        // Register menu warning receiver
        registerMenuWarningReceiver()
    }

    /**
     * Pairs with onStart, so the receiver is registered only while the fragment is started; a
     * warning broadcast sent while stopped is not received here.
     */
    override fun onStop() {
        super.onStop()
        unregisterMenuWarningReceiver()
    }
    
    private fun registerMenuWarningReceiver() {
        val filter = IntentFilter().apply {
            addAction("com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING")
        }
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(menuWarningReceiver, filter)
    }
    
    private fun unregisterMenuWarningReceiver() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(menuWarningReceiver)
    }
    
    /**
     * Created along with the fragment, before onStart can run, so register and unregister always
     * use this same instance.
     */
    private val menuWarningReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING") {
                // A missing extra reads as false, which hides the navigation.
                val shouldWarn = intent.getBooleanExtra("com.callebex.socialmedia.SHOW_MENU_WARNING", false)
                
                if (shouldWarn) {
                    // Show menu warning
                    toolbarViewModel.showNavigation()
                } else {
                    // Hide menu warning
                    toolbarViewModel.hideNavigation()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching unregisters the recycler view from the adapter, which lives as long as the
        // fragment, so the adapter does not keep the destroyed view reachable.
        binding.recyclerView.adapter = null
        _binding = null
    }

    private fun onAddNewBusinessClicked(view: View) {
        logEvent("onAddNewBusinessClick")
        findNavController().navigate(R.id.my_business_action_add_business)
    }

    override fun onAddLocationClick() {
        logEvent("onConnectGoogleMyBusinessClick")
        connectGoogleBusiness()
    }

    /**
     * Items without a business location cannot be opened and show an error dialog instead; the
     * link may be null in either case.
     */
    override fun onLocationClick(item: LocationItem) {
        logEvent("onLocationItemSelected")
        val businessLocation = item.businessLocation
        val link = item.getLink()
        if (businessLocation != null) {
            openLocationDetails(businessLocation, link)
        } else {
            showConnectError()
        }
    }

    private fun showConnectError() {
        showDialog(AlertDialog.Builder(requireContext())
            .setMessage(R.string.connect_my_business_account_error)
            .setPositiveButton(R.string.app_ok, null)
            .show())
    }

    /**
     * Keeps the shown dialog, so the base dismisses it when the fragment pauses.
     */
    private fun showDialog(alertDialog: AlertDialog) {
        dialog = alertDialog
    }

    /**
     * Makes the list visible on every result, including an empty list, and replaces the adapter's
     * items.
     */
    private fun onLocationsLoaded(list: List<LocationItem>) {
        binding.recyclerView.visibility = View.VISIBLE
        getLocationsAdapter().setItems(list)
    }

    override fun onFacebookReady() {
        reloadData()
    }

    override fun onGoogleReady() {
        reloadData()
    }

    private fun onRefreshRequested() {
        viewModel.loadLinks()
    }

    private fun openLocationDetails(item: MyBusinessLocation, link: String?) {
        // Stored in the shared view model before navigating, because the details fragment reads
        // this pair from locationResult rather than from navigation arguments.
        viewModel.setLocationResult(Pair(item, link))
        findNavController().navigate(R.id.my_business_action_details)
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.main_my_business))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.HAMBURGER, View.OnClickListener {
            onHamburgerClicked(it)
        })
        // Hide action button initially, will be shown when loading completes
        toolbarViewModel.clearAction()
    }
    
    private fun onHamburgerClicked(view: View) {
        logEvent("onNavigationClick")
        // Pops the whole My Business destination inclusively and then finishes the activity, so
        // the hamburger here exits instead of opening a menu.
        findNavController().popBackStack(R.id.nav_my_business, true)
        requireActivity().finish()
    }
}
