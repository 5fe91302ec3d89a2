/*
 * Holds the edit screen's state: the loaded template and a one-shot saved flag, both exposed as
 * read-only LiveData. Each request runs only when an nmls id is present. It then sets the shared
 * loading flag, launches a coroutine that is added to jobs, and clears the flag once the
 * repository call returns.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.repository.BusinessListingRepository2
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.BusinessListingSmsReview
import com.callebex.socialmedia.server.response.BusinessListingSmsReviewFull
import kotlinx.coroutines.launch

class ReviewsEditSmsTemplateViewModel(
    private val askForReviewsRepository: BusinessListingRepository2,
) : BaseViewModel() {

    private val template = MutableLiveData<BusinessListingSmsReviewFull?>()
    private val saving = MutableLiveData<Boolean>()

    private fun getCurrentNmlsId() = getNmlsId()

    fun getBusinessListingSmsReviewRequest() {
        // With no nmls id, nothing is fetched and the loading flag keeps its value.
        getCurrentNmlsId()?.let { nmlsId ->
            loadingMutable.value = true
            createCoroutineScope().launch {
                val response = askForReviewsRepository.fetchReviewDetails(nmlsId)
                template.value = response
                loadingMutable.value = false
            }.apply { jobs.add(this) }
        }
    }

    fun updateSmsTemplate(newTemplate: String) {
        getCurrentNmlsId()?.let { nmlsId ->
            loadingMutable.value = true
            createCoroutineScope().launch {
                askForReviewsRepository.updateReview(nmlsId, BusinessListingSmsReview(newTemplate))
                // Set only after updateReview returns. The fragment consumes this value and resets
                // it through clearSaving.
                saving.value = true
                loadingMutable.value = false
            }.apply { jobs.add(this) }
        }
    }

    fun clearSaving() {
        saving.value = false
    }

    fun getReview(): LiveData<BusinessListingSmsReviewFull?> {
        return template
    }
    fun getSaving(): LiveData<Boolean> {
        return saving
    }
}
