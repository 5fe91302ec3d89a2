/*
 * Loads a template library for the current NMLS id, lets the user pick a company, and then serves
 * paged templates for that company through LiveData. restartTemplateLoad fetches the companies and
 * the link flag. When there is exactly one company it is selected; otherwise selectCompany must be
 * called before any templates load, because loadTemplates does nothing without a selected company.
 * Each setter (folder, sub-group selection, search word) changes private selection state and then
 * calls loadTemplates, which reads all of that state into one repository query. A new query
 * cancels the previous one and replaces the scope that caches its paging flow.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.refactor.ui.contentlibrary.template.TemplateFolder
import com.callebex.socialmedia.server.response.IdName
import com.callebex.socialmedia.server.response.TemplateCompany
import com.callebex.socialmedia.server.response.TemplateTpo
import app.di.FeatureFlags
import kotlin.Pair
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.api.TemplateService

class ContentLibraryViewModel(
    private val templateRepository: TemplateService
) : BaseViewModel() {

    /**
     * Holds the company count and the hasConnectedLink result, for example (3, true). It is null
     * until the first load finishes and after a reset.
     */
    private val counterState = MutableLiveData<Pair<Int, Boolean>?>(null)
    private val companies = MutableLiveData<List<TemplateCompany>?>(null)
    private val pagingData = MutableLiveData<Flow<PagingData<TemplateTpo>>?>(null)
    private val title = MutableLiveData<String?>(null)
    /**
     * Holds the number of selected IdNames, or 0 when none are selected.
     */
    private val itemCount = MutableLiveData<Int>(0)

    // Whether the counters are shown to the publisher
    val isShowCounters: Boolean = FeatureFlags.DEFAULT_FLAG

    /**
     * Holds the path of entered folders. The last entry is the current folder, and an empty stack
     * means the company's root.
     */
    private val folderStack: ArrayDeque<TemplateFolder> = ArrayDeque()

    private var selectedCompany: TemplateCompany? = null
    private var selectedFolderId: Long? = null
    /**
     * Only stored and read back; loadTemplates does not pass it to the repository, and setting it
     * does not reload.
     */
    private var selectedFilter: Int? = null
    private var selectedIdNames: List<IdName>? = null
    private var searchWord: String = ""

    val currentNmlsId: String?
        get() = getUserNmlsId()

    /**
     * Returns 0L while no company is selected.
     */
    val selectedTpoId: Long
        get() = selectedCompany?.tpoId ?: 0L

    private var loadJob: Job? = null
    private var templatesJob: Job? = null
    /**
     * Owns the cachedIn scope of the current paging flow, so the cache lives apart from
     * templatesJob.
     */
    private var pagingScope: CoroutineScope? = null
    fun cancelLoadJob() {
        loadJob?.cancel()
        loadJob = null
    }

    private fun cancelTemplatesJob() {
        templatesJob?.cancel()
        templatesJob = null
    }

    /**
     * pagingScope is a child of viewModelScope, so it ends with it; only the two jobs need
     * explicit cancelling.
     */
    override fun onCleared() {
        super.onCleared()
        cancelLoadJob()
        cancelTemplatesJob()
    }

    private fun loadTemplateStartingData(nmlsId: String) {
        loadJob = createCoroutineScope().launch {
            setLoading(true)

            val companyList = templateRepository.getTemplateCompanies(nmlsId)
            val isTemplateAvailable = templateRepository.hasConnectedLink(nmlsId)
            val companyCount = companyList.size

            // A single company is selected right away, otherwise the list is offered for selection
            if (companyCount == 1) {
                val company = companyList.first()
                selectedCompany = company
                title.postValue(company.companyName)
            } else {
                companies.postValue(companyList)
            }

            counterState.postValue(Pair(companyCount, isTemplateAvailable))

            setLoading(false)
        }
    }

    fun getCompanies(): LiveData<List<TemplateCompany>?> {
        return companies
    }

    fun getCounterState(): LiveData<Pair<Int, Boolean>?> {
        return counterState
    }

    fun getItemCountLiveData(): LiveData<Int> {
        return itemCount
    }

    fun getPagingData(): LiveData<Flow<PagingData<TemplateTpo>>?> {
        return pagingData
    }
    fun getTitle(): LiveData<String?> {
        return title
    }

    /**
     * Does not reset title or itemCount; both keep their last posted values.
     */
    private fun resetState() {
        pagingData.postValue(null)
        companies.postValue(null)
        counterState.postValue(null)
        selectedCompany = null
        folderStack.clear()

        selectedFolderId = null
        selectedIdNames = null
        selectedFilter = null
        searchWord = ""

        cancelLoadJob()
        cancelTemplatesJob()
    }

    fun restartTemplateLoad() {
        val id = nmlsId ?: return // Ensure we have a valid NMLS ID
        // Runs before the new load so that no folder, filter or running job from an earlier
        // session carries over.
        resetState()
        loadTemplateStartingData(id)
    }

    /**
     * Keeps the selected company and selectedFilter, and clears everything else that narrows the
     * query.
     */
    fun resetSelection() {
        itemCount.postValue(0)
        folderStack.clear()
        selectedFolderId = null
        selectedIdNames = null
        searchWord = ""
        loadTemplates()
    }

    fun clearSearch() {
        // Skips the reload when the search is already empty.
        if (searchWord == "") return
        searchWord = ""
        loadTemplates()
    }

    fun enterFolder(id: Long, folderName: String) {
        selectedFolderId = id
        folderStack.add(TemplateFolder(id, folderName))
        loadTemplates()
        title.postValue(folderName)
    }

    /**
     * Returns true when there is nothing to pop. For [A, B] it pops B, reloads A and returns
     * false. For [A] it returns to the root and shows the company name.
     */
    fun restoreFolder(): Boolean {
        if (folderStack.isEmpty()) {
            return true
        }

        folderStack.removeLast()
        val lastFolder = folderStack.lastOrNull()
        if (lastFolder != null) {
            selectedFolderId = lastFolder.id
            title.postValue(lastFolder.folderName)
        } else {
            selectedFolderId = null
            title.postValue(selectedCompany?.companyName)
        }
        loadTemplates()
        return false
    }

    /**
     * Returns silently when there is no company or nmlsId. Cancelling the previous job also
     * cancels its pending delay, so repeated setSearchWord calls within 500 ms query only the last
     * word.
     */
    fun loadTemplates(isDelayRequested: Boolean = false) {
        val company = selectedCompany ?: return
        val currentNmlsId = nmlsId ?: return

        templatesJob?.cancel()
        templatesJob = createCoroutineScope().launch {
            if (isDelayRequested) {
                kotlinx.coroutines.delay(500)
            }
            setLoading(true)

            val tpoId = company.tpoId
            // An empty selection is stored as null, so the repository receives null rather than an
            // empty list.
            val subGroupIds = selectedIdNames?.map { it.id }
            val templatesPaging = templateRepository.getTemplateTpos(
                currentNmlsId, tpoId, subGroupIds, searchWord, selectedFolderId
            )

            // The cache is tied to a child of viewModelScope rather than the job, so it outlives
            // templatesJob and lasts until the next load replaces it or the ViewModel is cleared.
            pagingScope?.cancel()
            // The SupervisorJob is parented to viewModelScope's Job, so a failure inside the
            // paging cache does not cancel viewModelScope.
            val scope = CoroutineScope(
                viewModelScope.coroutineContext + SupervisorJob(viewModelScope.coroutineContext[Job])
            )
            pagingScope = scope
            pagingData.postValue(templatesPaging.cachedIn(scope))
        }
    }

    fun selectCompany(templateCompany: TemplateCompany) {
        selectedCompany = templateCompany
        title.postValue(templateCompany.companyName)
        resetSelection()
    }

    fun setLoading(value: Boolean) {
        loadingMutable.postValue(value)
    }

    fun setSearchWord(word: String) {
        // Re-entering the same word does not trigger a query.
        if (word == searchWord) return
        searchWord = word
        loadTemplates(isDelayRequested = true)
    }

    fun setSelectedFilter(filter: Int?) {
        selectedFilter = filter
    }

    fun setSelectedIdNames(list: List<IdName>?) {
        var adjustedList = list
        // For an empty list, itemCount is 0 and the selection is null. For a list of two items,
        // itemCount is 2.
        if (adjustedList.isNullOrEmpty()) {
            itemCount.postValue(0)
            adjustedList = null
        } else {
            itemCount.postValue(adjustedList.size)
        }
        selectedIdNames = adjustedList
        loadTemplates()
    }

    fun getSelectedIdNames(): List<IdName>? {
        return selectedIdNames
    }

    fun getSelectedFilter(): Int? {
        return selectedFilter
    }

    companion object
}
