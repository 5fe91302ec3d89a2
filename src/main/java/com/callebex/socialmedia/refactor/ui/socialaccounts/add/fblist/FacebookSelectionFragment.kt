/*
 * Hosts the Facebook account picker. The adapter shows the view model's selection items, every
 * tick change is pushed back with setSelection, and the footer's add button calls saveSelection.
 * When getSaveSucceeded emits true, the screen pops itself off the navigation stack.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add.fblist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.FacebookViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import app.ui.binding.FragmentFacebookSelectionBinding

class FacebookSelectionFragment :
    BaseFacebookSelectionFragment<FacebookViewModel>(FacebookViewModel::class.java), FacebookSelectionAdapter.FacebookSelectionListener {

    private var _binding: FragmentFacebookSelectionBinding? = null
    /**
     * Throws if used outside the view's lifetime, that is, before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Created once per fragment instance and reused when the view is recreated.
     */
    private val adapter: FacebookSelectionAdapter by lazy {
        FacebookSelectionAdapter(requireContext(), this)
    }

    override fun reloadData() {
        viewModel().loadSelectionItems()
    }

    override fun onAddAccountClicked() {
        viewModel().saveSelection()
    }

    override fun setupToolbar() {
        toolbarViewModel().setTitle(resources.getString(R.string.social_accounts_facebook))
        toolbarViewModel().setNavigation(ToolBarConstants.Navigation.BACK, ::onNavigationClick)
        toolbarViewModel().clearAction()
    }

    override fun onSelectionChanged(currentIdSelectionSet: Set<Long>) {
        viewModel().setSelection(currentIdSelectionSet)
    }

    /**
     * Null lists are ignored. The selection is taken from the view model, so ticks survive a
     * rebind.
     */
    private fun submitItems(listOfItems: List<FacebookListItem>?) {
        val items = listOfItems ?: return
        adapter.updateItems(items, viewModel().getSelectedIds())
    }

    private fun onFinishedChanged(finished: Boolean) {
        if (finished) {
            findNavController().popBackStack()
        }
    }

    private fun onNavigationClick(view: View) {
        logScreenMessage("onNavigationClick")
        findNavController().popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Observers use viewLifecycleOwner, so they are removed with the view and not duplicated
        // when it is recreated.
        _binding = FragmentFacebookSelectionBinding.inflate(inflater, container, false).also {
            it.facebookSelectionList.adapter = adapter
            it.facebookSelectionList.layoutManager = LinearLayoutManager(requireContext())
            viewModel().getSelectionItems().observe(viewLifecycleOwner) { submitItems(it) }
            viewModel().getSaveSucceeded().observe(viewLifecycleOwner) { onFinishedChanged(it) }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view can be released.
        _binding = null
    }
}
