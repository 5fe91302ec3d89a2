/*
 * Screen for adding a business: a toolbar close button leaves the screen, and the connect button
 * starts the Google business connection through the base class. When the base reports Google
 * ready, the shared view model reloads its links and the fragment navigates up. Facebook readiness
 * and reload requests do nothing here.
 */
package com.callebex.socialmedia.refactor.ui.mybusiness.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.mybusiness.MyBusinessViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import app.ui.binding.MyBusinessAddBinding

class MyBusinessAddFragment : MyBusinessAddFragmentBase<MyBusinessViewModel>(MyBusinessViewModel::class.java) {

    private var _binding: MyBusinessAddBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is set
     * to null there.
     */
    private val binding: MyBusinessAddBinding
        get() = _binding!!

    override fun reloadData() = Unit

    override fun onFacebookReady() = Unit

    override fun onGoogleReady() {
        viewModel.loadLinks() // the board (same activity-scoped view model) lists the new location
        findNavController().navigateUp()
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.add_new_business))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.CLOSE, View.OnClickListener {
            onCloseClicked(it)
        })
        toolbarViewModel.clearAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MyBusinessAddBinding.inflate(inflater, container, false)

        binding.connectButton.setOnClickListener {
            onSubmitClicked(it)
        }


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the inflated views be freed while the fragment instance may
        // still sit on the back stack.
        _binding = null
    }

    private fun onSubmitClicked(view: View) {
        connectGoogleBusiness()

    }
    private fun onCloseClicked(view: View) {
        logEvent("onNavigationClick")
        findNavController().navigateUp()
    }
}
