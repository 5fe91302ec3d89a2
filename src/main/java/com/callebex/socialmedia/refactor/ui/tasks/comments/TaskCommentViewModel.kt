/*
 * Holds a task post's comment screen state: the post, an optional sub-content id and LiveData
 * carrying the paged comment Flow. init resets all of these and stores its inputs. When nmlsId is
 * present, init launches a load through CommentService2 and publishes the cached Flow. retry
 * reruns init with the stored inputs.
 */
package com.callebex.socialmedia.refactor.ui.tasks.comments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.api.CommentService2
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.CommentContainer
import com.callebex.socialmedia.server.response.ReviewPost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class TaskCommentViewModel(private val commentRepository: CommentService2) : BaseViewModel() {

    private val taskPostData = MutableLiveData<ReviewPost?>(null)
    private val pagingData = MutableLiveData<Flow<PagingData<CommentContainer>>?>(null)
    private var subContentId: String? = null

    fun getPagingLiveData(): LiveData<Flow<PagingData<CommentContainer>>?> {
        return pagingData
    }

    fun getTaskPostLiveData(): LiveData<ReviewPost?> {
        return taskPostData
    }

    fun init(taskPost: ReviewPost, subContentId: String?) {
        clear()

        taskPostData.value = taskPost
        this@TaskCommentViewModel.subContentId = subContentId

        // Without nmlsId, the post is stored but no load starts and loading is not set.
        val nmlsId = nmlsId ?: return

        loadingMutable.value = true
        val job = createCoroutineScope().launch {
            // cachedIn(viewModelScope) keeps the paged data shared across re-collection.
            pagingData.value = commentRepository.loadComments(
                nmlsId,
                taskPost.smAccountId,
                taskPost.contentType,
                taskPost.id,
                taskPost.version.toInt(),
                subContentId
            ).cachedIn(viewModelScope)
        }

        jobs.add(job)
    }

    fun retry() {
        val taskPost = taskPostData.value ?: return

        // Both arguments are read before init calls clear, so the saved values are reused even
        // though clear nulls them.
        init(taskPost, subContentId)
    }

    fun clear() {
        taskPostData.value = null
        pagingData.value = null
        subContentId = null
    }

    fun setLoading(isLoading: Boolean) {
        loadingMutable.value = isLoading
    }
}
