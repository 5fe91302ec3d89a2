/*
 * Fetches the tags for one tpoId and keeps the full list. It publishes a case-insensitively
 * filtered copy, plus the initial selection, as LiveData. init must run first: it clears old
 * results, stores tpoId and the selection, and starts the fetch. reload repeats the fetch for the
 * stored tpoId.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary.template.tags

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.TemplateService
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.IdName
import kotlinx.coroutines.launch

class TemplateTagViewModel(private val templateRepository: TemplateService) : BaseViewModel() {

    /**
     * Null until init runs; reload does nothing while it is null.
     */
    private var tpoId: Long? = null

    /**
     * Unfiltered source that filterTags searches.
     */
    private var allTags: List<IdName>? = null

    private val filteredTags = MutableLiveData<List<IdName>?>(null)

    private val selectedTags = MutableLiveData<List<IdName>?>(null)

    private fun clearResults() {
        filteredTags.value = null
        allTags = null
    }

    fun getFilteredTags(): LiveData<List<IdName>?> {
        return filteredTags
    }

    fun getSelectedTags(): LiveData<List<IdName>?> {
        return selectedTags
    }

    private fun getTemplateList(tpoId: Long) {
        // Without nmlsId nothing is fetched and the loading flag is never raised.
        val nmlsId = nmlsId ?: return

        val job = createCoroutineScope().launch {
            loadingMutable.value = true
            allTags = templateRepository.getTemplateTags(nmlsId, tpoId)
            filteredTags.value = allTags
            loadingMutable.value = false
        }
        jobs.add(job)
    }

    fun reload() {
        tpoId?.let { getTemplateList(it) }
    }

    fun filterTags(newSearch: String) {
        // For example, "sal" matches "Sales" and "presale", and an empty query restores the full
        // list. With no tags loaded, the result is an empty list, which the fragment shows as the
        // empty view.
        filteredTags.value = if (newSearch.isNotEmpty()) {
            allTags?.filter { it.name.contains(newSearch, true) }
        } else {
            allTags
        } ?: emptyList()
    }

    fun init(tpoId: Long, tags: List<IdName>?) {
        // Clearing first keeps a previous tpoId's tags from being shown or filtered while the new
        // fetch runs.
        clearResults()
        this.tpoId = tpoId
        this.selectedTags.value = tags
        getTemplateList(tpoId)
    }
}
