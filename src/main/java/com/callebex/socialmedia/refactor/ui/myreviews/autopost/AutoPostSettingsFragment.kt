/*
 * Shows the auto-post settings as a list in which each item can be toggled, and saves them from a
 * toolbar action. onCreateView binds the list, attaches the view model observers and requests a
 * load. Each items emission builds a fresh AutoPostAdapter, which then holds the editable state.
 * Adapter callbacks recompute whether Save is shown, or raise dialogs. Saving hands the adapter's
 * state to the view model, and a true settingsSaved closes the screen. The binding and the adapter
 * exist only while a view does, so most steps do nothing when the adapter is still null.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.autopost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import app.ui.binding.FragmentAutoPostSettingsBinding
import logging.Logger.logger

class AutoPostSettingsFragment :
    AutoPostSettingsFragmentBase<AutoPostSettingsViewModel>(AutoPostSettingsViewModel::class.java),
    AutoPostAdapter.ClickListener {

    private var _binding: FragmentAutoPostSettingsBinding? = null

    /**
     * Throws outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Null until the first items emission; every adapter?.let block is skipped before then.
     */
    private var adapter: AutoPostAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentAutoPostSettingsBinding.inflate(inflater, container, false)

        binding.listLayout.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.listLayout.swipeRefreshLayout.setOnRefreshListener { reloadData() }
        // The pull gesture is off, so the spinner moves only when the loading value changes.
        binding.listLayout.swipeRefreshLayout.isEnabled = false

        // Tied to viewLifecycleOwner so the observers stop with this view and are added again for
        // each new one.
        observeViewModel()

        reloadData()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(resources.getString(R.string.auto_post))
        toolbarViewModel.setNavigation(ToolBarConstants.Navigation.CLOSE, ::onNavigationClick)
        toolbarViewModel.setAction(ToolBarConstants.Action.TEXT_SAVE, ::onActionClick)
        // Hidden until the loaded items differ from what the view model reports as saved.
        setSaveEnabled(false)
    }

    override fun reloadData() {
        viewModel.loadData()
    }

    private fun observeViewModel() {
        viewModel.items.observe(viewLifecycleOwner) { items -> showItems(items) }
        viewModel.settingsSaved.observe(viewLifecycleOwner) { saved -> onSettingsSaved(saved) }
        viewModel.loading.observe(viewLifecycleOwner) { loading -> handleLoadingVisibility(loading) }
    }

    fun showItems(items: List<AutoPostItem>) {
        // A new adapter per emission discards any toggles made on the previous list.
        adapter = AutoPostAdapter(requireContext(), this)
        adapter?.setItems(items)
        binding.listLayout.recyclerView.adapter = adapter
        binding.listLayout.recyclerView.visibility = View.VISIBLE
        adapter?.let {
            setSaveEnabled(viewModel.hasChanges(it.getAllItems()))
        }
        // For example, with auto-post on and zero sources enabled, the confirmation dialog opens
        // right after loading.
        checkAutoPostState()
    }

    override fun onSelectionChanged() {
        // Enable Save button when something has changed
        adapter?.let {
            setSaveEnabled(viewModel.hasChanges(it.getAllItems()))
        }
    }

    /**
     * Informational only: OK just logs.
     */
    override fun onSourceUnavailable() {
        AlertDialog.Builder(requireContext())
                .setTitle(R.string.auto_post_connect_your_account_dialog_title)
                .setMessage(R.string.auto_post_connect_your_account_dialog_description)
                .setPositiveButton(R.string.app_ok) { dialog, which ->
                    logger.log("AutoPostSettingsActivity showConnectAccountDialog OK")
                }
                .show()
    }

    override fun onAllSourcesDisabled() {
        // Ask for confirmation before disabling auto-post
        adapter?.let {
            AlertDialog.Builder(requireContext())
                    .setTitle(R.string.auto_post_cancel_dialog_title)
                    .setMessage(R.string.auto_post_cancel_dialog_description)
                    .setCancelable(false)
                    .setPositiveButton(R.string.auto_post_cancel_dialog_proceed) { dialog, which ->
                        logger.log("AutoPostSettingsActivity showCancelDialog Proceed")
                        // The change stays in the adapter; nothing is persisted until Save is
                        // pressed. The dialog cannot be cancelled, so Proceed is its only way out.
                        it.disableAutoPost()
                    }
                    .show()
        }
    }

    // Auto-post left on with no review source enabled has nothing to post from; offer to turn it off.
    private fun checkAutoPostState() {
        adapter?.let {
            if (it.isAutoPostEnabled && it.noSourcesEnabled()) onAllSourcesDisabled()
        }
    }

    private fun setSaveEnabled(enabled: Boolean) {
        // Save is hidden rather than greyed out when there are no changes.
        toolbarViewModel.setActionVisible(enabled)
    }

    private fun onSettingsSaved(saved: Boolean) {
        if (saved) {
            findNavController().navigateUp()
        }
    }

    private fun handleLoadingVisibility(visible: Boolean) {
        binding.listLayout.swipeRefreshLayout.isRefreshing = visible
    }

    private fun onNavigationClick(view: View) {
        logEvent("onNavigationClick")
        // Leaves without saving, so unsaved toggles are lost.
        findNavController().navigateUp()
    }

    private fun onActionClick(view: View) {
        logger.log("onActionClick")
        adapter?.let {
            // Sends the adapter's current auto-post flag and all items; the screen closes only
            // when settingsSaved later emits true.
            viewModel.saveSettings(it.isAutoPostEnabled, it.getAllItems())
        }
    }

}
