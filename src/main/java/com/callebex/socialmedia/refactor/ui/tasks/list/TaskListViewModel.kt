/*
 * Loads the current account's tasks page by page and emits each page through getTasks. page,
 * endReached and pageLoading drive the pagination helper, and resetRequested tells the screen
 * whether to replace or append.
 */
package com.callebex.socialmedia.refactor.ui.tasks.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.TaskService
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.Task
import kotlinx.coroutines.launch
import pagination.PaginationHelper

class TaskListViewModel(private val remediationsRepository: TaskService) : BaseViewModel(), PaginationHelper.Refreshable {

    private val tasks = MutableLiveData<List<Task>>()

    private var resetRequested = false
    private var page = 0
    private var endReached = false
    private var pageLoading = false

    private fun fetchTasks(code: String) {
        // A first page of 20 sets page to 1 and leaves more to load; a following page of 7 sets
        // endReached and page to 2.
        val fetchJob = createCoroutineScope().launch {
            val tasks = remediationsRepository.getTasksByStatus(code, page)
            getLoadingMutable().value = false
            pageLoading = false
            // A page shorter than 20 tasks is the last one
            if (tasks.size < 20) {
                endReached = true
            }
            page++
            this@TaskListViewModel.tasks.setValue(tasks)
        }
        getJobs().add(fetchJob)
    }

    private fun currentNmlsId(): String? {
        return getNmlsId()
    }

    val accountId: String?
        get() = currentNmlsId()

    fun getTasks(): LiveData<List<Task>> {
        return tasks
    }

    fun loadTasks(reset: Boolean) {
        resetRequested = reset
        if (reset) {
            page = 0
            endReached = false
        }
        val code = accountId
        // Without an account id nothing is fetched and isLoading stays false.
        pageLoading = code != null
        if (code != null) {
            if (page == 0) {
                // The loading indicator is raised only for the first page.
                getLoadingMutable().value = true
            }
            fetchTasks(code)
        }
    }

    override fun isLoading(): Boolean {
        return pageLoading
    }

    override fun refresh() {
        pageLoading = true
        // Passing false keeps the page counter and clears resetRequested, so the screen appends.
        loadTasks(false)
    }

    override fun isEndReached(): Boolean {
        return endReached
    }

    fun isResetRequested(): Boolean {
        return resetRequested
    }
}
