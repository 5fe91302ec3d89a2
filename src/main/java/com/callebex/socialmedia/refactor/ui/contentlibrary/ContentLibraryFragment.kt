/*
 * Shows the content library menu: a template button, a content board button, a progress bar and an
 * optional region counter. The view model's counter state drives the template button. While that
 * state is null, templates are still loading, so a click only sets awaitingTemplates, and the next
 * non-null pair replays that click. handleTemplateResult picks a destination from the pair. A
 * failed result sets needsReload, so the next onResume restarts loading. Between onStart and
 * onStop, a local broadcast receiver toggles the toolbar navigation warning, and each onStart also
 * broadcasts a request to check disconnected accounts.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import app.ui.binding.ContentLibraryMenuBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants

class ContentLibraryFragment : HiltContentLibraryBaseFragment<ContentLibraryViewModel>(ContentLibraryViewModel::class.java)
{
    // ------------------------------------------------------------------------------
    // Bindings
    // ------------------------------------------------------------------------------
    private var binding: ContentLibraryMenuBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView, because binding is null there.
     */
    private val getBinding: ContentLibraryMenuBinding get() = binding!!

    // ------------------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------------------
    private var awaitingTemplates = false
    /**
     * Set when a failed result opens the no-accounts screen. onResume reads it once, clears it,
     * and restarts the template load.
     */
    private var needsReload = false

    // ------------------------------------------------------------------------------
    // Broadcasters
    // ------------------------------------------------------------------------------
    private fun broadcastCheckDisconnectedAccounts()
    {
        // Sent in-process through LocalBroadcastManager with no extras. Only receivers registered
        // for this exact action get it.
        val intent = Intent("com.callebex.socialmedia.ACTION_CHECK_DISCONNECTED_ACCOUNTS")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    // ------------------------------------------------------------------------------
    // Navigation Handler
    // ------------------------------------------------------------------------------
    private fun handleTemplateResult(regionCount: Int, success: Boolean)
    {
        // no accounts...
        if (!success)
        {
            // Set before navigating, so the template load restarts when this fragment resumes
            // after the no-accounts screen.
            needsReload = true
            findNavController().navigate(R.id.global_action_goto_noAccounts)
        }

        // check region count. 0 means no templates.
        // 1 means skip the company list.
        // anything else navigates to the company list.
        else if (regionCount != 0)
        {
            // For example, a count of 1 resets the selection and goes straight to the template
            // list, and a count of 3 goes to the company list. A count of 0 with success true
            // falls through to the toast.
            val action = if (regionCount == 1)
            {
                viewModel.resetSelection()
                R.id.action_contentLibraryMenu_to_templateList
            }
            else R.id.action_contentLibraryMenu_to_templateCompanyList

            findNavController().navigate(action)
        }
        else showToast("No Templates Available")
    }

    // ------------------------------------------------------------------------------
    // LiveData Observer Handler
    // ------------------------------------------------------------------------------
    private fun observeViewModel()
    {
        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are added
        // again on each onCreateView, matching the binding's lifetime.
        viewModel.loading.observe(viewLifecycleOwner, ::onLoadingChanged)
        viewModel.getCounterState().observe(viewLifecycleOwner, ::onMenuDataChanged)
    }

    // ------------------------------------------------------------------------------
    // Loading Handler
    // ------------------------------------------------------------------------------
    private fun onLoadingChanged(loading: Boolean)
    {
        // show the progressBar while loading.
        getBinding.uiProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    // ------------------------------------------------------------------------------
    // Update Handler
    // ------------------------------------------------------------------------------
    private fun onMenuDataChanged(data: Pair<Int, Boolean>?)
    {
        // A null state means templates have not arrived yet. The counter is hidden, and the button
        // only records a pending click.
        if (data == null)
        {
            getBinding.uiCompanyCount.visibility = View.GONE
            getBinding.uiTemplateMenuButton.setOnClickListener(::onTemplatesLoadingClick)
            return
        }

        val regionsCount = data.first
        val success = data.second

        // set the region count to the UI element.
        if (viewModel.isShowCounters)
        {
            // For example, the pair (4, true) with counters enabled shows "4". With counters off,
            // the counter is hidden whatever the count is.
            getBinding.uiCompanyCount.visibility = View.VISIBLE
            getBinding.uiCompanyCount.text = regionsCount.toString()
        }
        else getBinding.uiCompanyCount.visibility = View.GONE

        // Arm the template button to navigate to the templates.
        getBinding.uiTemplateMenuButton.setOnClickListener {
            // The lambda captures this emission's values, and each new emission replaces the
            // listener, so a click always acts on the latest pair delivered.
            onTemplateButtonClick(regionsCount, success, it)
        }

        // if awaiting templates then navigate now.
        if (awaitingTemplates)
        {
            // Cleared before handling, so a later emission does not navigate a second time for the
            // same click.
            awaitingTemplates = false
            handleTemplateResult(regionsCount, success)
        }
    }

    // ------------------------------------------------------------------------------
    // Button Click Handler
    // ------------------------------------------------------------------------------
    private fun onTemplatesLoadingClick(view: View)
    {
        showToast("Templates are loading.")
        // Remembers the click so onMenuDataChanged navigates as soon as non-null data arrives,
        // unless onContentBoardClick clears the flag first.
        awaitingTemplates = true
    }

    private fun onTemplateButtonClick(regionsCount: Int, success: Boolean, view: View)
    {
        handleTemplateResult(regionsCount, success)
    }

    private fun onContentBoardClick(view: View)
    {
        awaitingTemplates = false
        // Clearing the flag and cancelling the load means data arriving later cannot pull the user
        // away from the content board.
        viewModel.cancelLoadJob()
        findNavController().navigate(R.id.action_content_library_menu_to_content_board_fragment)
    }

    private fun onNavigationClick(view: View)
    {
        logScreenMessage("onNavigationClick")
        // The hamburger navigation finishes the hosting activity.
        requireActivity().finish()
    }

    // ------------------------------------------------------------------------------
    // Warning Handler
    // ------------------------------------------------------------------------------
    private fun registerWarningReceiver()
    {
        val filters = IntentFilter()
        filters.addAction("com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(menuWarningReceiver, filters)
    }

    private fun unregisterWarningReceiver()
    {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(menuWarningReceiver)
    }

    /**
     * Registered in onStart and unregistered in onStop, so warning broadcasts are handled only
     * while the fragment is started.
     */
    private val menuWarningReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (!action.isNullOrEmpty() && action == "com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING") {
                // The extra defaults to false, so a broadcast without it hides the warning.
                if (intent.getBooleanExtra("com.callebex.socialmedia.SHOW_MENU_WARNING", false)) {
                    // show the menu warning
                    toolbarViewModel.showNavigation()
                } else {
                    // hide the menu warning
                    toolbarViewModel.hideNavigation()
                }
            }
        }
    }

    // ------------------------------------------------------------------------------
    // Override Functions
    // ------------------------------------------------------------------------------
    override fun reloadData()
    {
        // Restarts the same template load that onCreate starts.
        viewModel.restartTemplateLoad()
    }

    override fun setupToolbar()
    {
        toolbarViewModel.setTitle(resources.getString(R.string.main_content_library))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.HAMBURGER, ::onNavigationClick)
        toolbarViewModel.clearAction()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Started in onCreate, not onCreateView. Returning from a child destination recreates only
        // the view, so it does not reload unless needsReload or reloadData asks for it.
        viewModel.restartTemplateLoad()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = ContentLibraryMenuBinding.inflate(inflater, container, false)

        // register the article board button
        getBinding.uiArticlesMenuButton.setOnClickListener(::onContentBoardClick)

        // register view model observers
        observeViewModel()

        return getBinding.root
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // The fragment can outlive its view while on the back stack, so the binding is dropped
        // here.
        binding = null
    }

    override fun onResume()
    {
        super.onResume()
        if (needsReload)
        {
            needsReload = false
            viewModel.restartTemplateLoad()
        }
    }

    override fun onStart()
    {
        super.onStart()

        // check warnings
        registerWarningReceiver()

        // check disconnected accounts
        broadcastCheckDisconnectedAccounts()
    }

    /**
     * Pairs with registerWarningReceiver in onStart. Each start registers the receiver once and
     * each stop removes it.
     */
    override fun onStop()
    {
        super.onStop()

        // remove the warning check for the navigation warning
        unregisterWarningReceiver()
    }
}
