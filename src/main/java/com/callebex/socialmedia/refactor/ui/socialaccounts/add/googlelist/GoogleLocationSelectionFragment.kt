/*
 * Lets the user choose Google locations to connect, driving everything from
 * GoogleSignInViewModel's LiveData. Locations feed the adapter together with the connected and
 * selected ids, and ticks return through setSelectedLocationIds. hasSelectedLocations toggles the
 * continue button, whose clicks the view model handles itself. When connected turns true, the
 * locations are cleared, the activity's SocialWizardViewModel is refreshed and the screen pops.
 * Error messages appear in a dialog.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add.googlelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.GoogleSignInViewModel
import com.callebex.socialmedia.refactor.ui.socialwizard.SocialWizardViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import app.ui.binding.GoogleLocationSelectionBinding

class GoogleLocationSelectionFragment :
    BaseGoogleLocationSelectionFragment<GoogleSignInViewModel>(GoogleSignInViewModel::class.java), GoogleLocationAdapter.GoogleLocationListener {

    /**
     * Scoped to the activity, so it is the same instance that other fragments of this activity
     * receive.
     */
    val socialWizardViewModel: SocialWizardViewModel by lazy {
        ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
            .get(SocialWizardViewModel::class.java)
    }

    private var _binding: GoogleLocationSelectionBinding? = null
    private val binding get() = checkNotNull(_binding)




    private val adapter: GoogleLocationAdapter by lazy {
        GoogleLocationAdapter(requireContext(), this)
    }

    /**
     * Left empty, because locations arrive through the observed LiveData instead.
     */
    override fun reloadData() {

    }

    override fun setupToolbar() {
        toolbarViewModel().setTitle(resources.getString(R.string.select_gmb_locations))
        toolbarViewModel().setNavigation(ToolBarConstants.Navigation.BACK, ::onNavigationClick)
        toolbarViewModel().clearAction()
    }

    override fun onSelectionChanged(currentIdSelection: Set<String>) {
        // The view model takes a list, so the set is turned into one.
        viewModel().setSelectedLocationIds(currentIdSelection.toList())
    }

    private fun submitLocations(locations: List<GoogleLocationItem>?) {
        val list = locations ?: return
        // locationIds serves as the already-connected list, so those rows show checked and cannot
        // be toggled.
        adapter.updateItems(list, viewModel().locationIds, viewModel().selectedLocationIds)
    }

    private fun onCompletedChanged(completed: Boolean) {
        // Clears the locations before leaving, then asks the wizard view model to refresh its
        // data.
        if (completed) {
            viewModel().clearLocations()
            socialWizardViewModel.refreshData()
            findNavController().popBackStack()
        }
    }

    private fun onErrorMessageChanged(errorMessage: String?) {
        // Null or empty messages show nothing. Otherwise the error is cleared in the view model
        // before the dialog opens.
        if (errorMessage.isNullOrEmpty())
            return

        viewModel().clearError()

        showDialogMessage(errorMessage)
    }

    /**
     * Shows the message in an alert kept in dialog, so the base dismisses it when the fragment
     * pauses.
     */
    private fun showDialogMessage(message: String) {
        dialog = AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun updateButtonState(hasSelectedLocations: Boolean?) {
        // Reads the view model's current value, where null counts as no selection and disables the
        // button.
        binding.continueButton.isEnabled = viewModel().hasSelectedLocations.value ?: false
        // The hint label shows exactly when the button is disabled.
        binding.pickLocationLabel.visibility =
            if (viewModel().hasSelectedLocations.value == true) View.GONE else View.VISIBLE
    }


    private fun onNavigationClick(view: View) {
        // Back clears the locations the same way completion does, before popping.
        viewModel().clearLocations()
        logScreenMessage("onNavigationClick")
        findNavController().popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = GoogleLocationSelectionBinding.inflate(inflater, container, false).also {
            it.locationRecyclerView.adapter = adapter
            it.locationRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            // The view model itself is the button's click listener.
            it.continueButton.setOnClickListener(viewModel())
            viewModel().locations.observe(viewLifecycleOwner) { submitLocations(it) }
            viewModel().connected.observe(viewLifecycleOwner) { onCompletedChanged(it) }
            viewModel().errorMessage.observe(viewLifecycleOwner) { onErrorMessageChanged(it) }
            viewModel().hasSelectedLocations.observe(viewLifecycleOwner) { updateButtonState(it) }


        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding, so binding throws until the next onCreateView.
        _binding = null
    }
}
