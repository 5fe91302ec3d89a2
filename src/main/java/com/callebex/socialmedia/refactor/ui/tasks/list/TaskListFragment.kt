/*
 * Shows the task list with pull-to-refresh, an empty-state label and paging. reloadData and the
 * pagination helper ask TaskListViewModel for a page, and the view model emits each page through
 * getTasks. updateList then either rebuilds the adapter, when the view model flagged a reset, or
 * appends the page to the existing one. A local broadcast receiver, registered between onStart and
 * onStop, lets other code toggle the navigation warning or force a reload. Views are reached
 * through binding, which exists only between onCreateView and onDestroyView.
 */
package com.callebex.socialmedia.refactor.ui.tasks.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.datetime.HoursFormatter
import app.ui.binding.ScreenListBinding
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.tasks.details.TaskDetailsViewModel
import com.callebex.socialmedia.refactor.ui.toolbar.ToolBarConstants
import com.callebex.socialmedia.server.response.Task
import pagination.PaginationHelper

class TaskListFragment : TaskListHiltFragment<TaskListViewModel>(TaskListViewModel::class.java) {

    private var binding: ScreenListBinding? = null
    private var recyclerHelper: PaginationHelper? = null
    private var adapter: TaskAdapter? = null

    /**
     * The warning action shows or hides the toolbar navigation according to its boolean extra, and
     * hides it when the extra is absent. The reload action starts a reset load.
     */
    private val actionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (!action.isNullOrEmpty() && action == "com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING") {
                if (intent.getBooleanExtra("com.callebex.socialmedia.SHOW_MENU_WARNING", false)) {
                    toolbarViewModel.showNavigation()
                } else {
                    toolbarViewModel.hideNavigation()
                }
            } else if (!action.isNullOrEmpty() && action == "com.callebex.socialmedia.ACTION_RELOAD_LIST") {
                reloadData()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScreenListBinding.inflate(inflater, container, false)
        binding!!.swipeContainer.setOnRefreshListener(OnRefreshListener { this.handleRefresh() })
        binding!!.list.layoutManager = LinearLayoutManager(requireContext())
        binding!!.listEmpty.text = requireContext().getString(R.string.tasks_no_tasks)

        // The observers are attached before the first load so that its result reaches the views.
        // Both use the view lifecycle owner, so they stop delivering once the view is destroyed.
        observeViewModel()
        reloadData()

        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any getBinding call throws.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        registerActionReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterActionReceiver()
    }

    override fun setupToolbar() {
        toolbarViewModel.setTitle(getResources().getString(R.string.main_tasks))
        toolbarViewModel.setNavigation(
            ToolBarConstants.Navigation.HAMBURGER,
            View.OnClickListener { this.handleNavigationClick(it) })
        toolbarViewModel.clearAction()
    }

    /**
     * Throws once onDestroyView has cleared the binding.
     */
    private fun getBinding(): ScreenListBinding {
        return binding!!
    }

    private fun handleNavigationClick(v: View) {
        logAction("onNavigationClick")
        // Pops the task graph, including its root destination, and then finishes the hosting
        // activity.
        findNavController().popBackStack(R.id.nav_host_tasks, true)
        requireActivity().finish()
    }

    private fun handleRefresh() {
        reloadData()
    }

    private fun updateList(list: List<Task>, isRefresh: Boolean) {
        // On a reset the old adapter and helper are dropped, so the adapter below holds only this
        // page. Otherwise the page is appended to the rows already shown.
        if (isRefresh) {
            releaseHelper()
        }
        if (adapter == null) {
            adapter = TaskAdapter(requireContext(), object : TaskAdapter.OnItemClickListener {
                override fun onItemClick(item: Task) {
                    logAction("onItemClick")
                    // The details view model is scoped to the activity, so the details screen
                    // reads the same instance that holds this task.
                    val detailsViewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)
                        .get(TaskDetailsViewModel::class.java)
                    detailsViewModel.setTask(item)
                    findNavController().navigate(R.id.action_taskListFragment_to_taskDetailsFragment)
                }
            }, HoursFormatter())
        }

        adapter!!.addItems(list)
        // The closed index has to be recomputed after adding items and before the rebind, because
        // bind reads it to place the completed header.
        adapter!!.updateClosedIndex()
        adapter!!.notifyDataSetChanged()

        // The adapter is assigned on every call because a reset replaces the adapter instance.
        getBinding().list.adapter = adapter

        // The helper is created only while null. It drives paging through the view model, which
        // implements PaginationHelper.Refreshable.
        if (recyclerHelper == null) {
            recyclerHelper = PaginationHelper.create(getBinding().list, viewModel).build()
        }

        updateEmptyState(adapter!!.itemCount == 0)
        // fetchTasks has already cleared the view model's page flag by the time a page is emitted,
        // so the spinner stops here.
        handleRefreshing(viewModel.isLoading())
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        getBinding().list.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
        getBinding().listEmpty.visibility = if (isEmpty) View.VISIBLE else View.INVISIBLE
    }

    private fun releaseHelper() {
        if (recyclerHelper != null) {
            recyclerHelper!!.clear()
        }
        recyclerHelper = null
        adapter = null
    }

    private fun registerActionReceiver() {
        val filter = IntentFilter()
        filter.addAction("com.callebex.socialmedia.ACTION_MENU_SHOW_WARNING")
        filter.addAction("com.callebex.socialmedia.ACTION_RELOAD_LIST")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(actionReceiver, filter)
    }

    private fun unregisterActionReceiver() {
        // This pairs with registration in onStart, so no broadcasts are handled while the fragment
        // is stopped.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(actionReceiver)
    }

    private fun observeViewModel() {
        viewModel.loading.observe(getViewLifecycleOwner(), Observer { isLoading ->
            handleRefreshing(
                isLoading
            )
        })
        viewModel.getTasks().observe(getViewLifecycleOwner(), Observer { list ->
            handleTasks(
                list
            )
        })
    }

    private fun handleRefreshing(isRefreshing: Boolean) {
        getBinding().swipeContainer.setRefreshing(isRefreshing)
    }

    private fun handleTasks(list: List<Task>) {
        // The reset flag is read when the page arrives, and it decides between replacing and
        // appending.
        updateList(list, viewModel.isResetRequested())
    }

    override fun reloadData() {
        // Each reload first broadcasts a disconnected-account check and then requests page 0 with
        // a reset.
        val intent = Intent("com.callebex.socialmedia.ACTION_CHECK_DISCONNECTED_ACCOUNTS")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
        viewModel.loadTasks(true)
    }
}
