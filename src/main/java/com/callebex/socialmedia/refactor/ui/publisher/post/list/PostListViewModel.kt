/*
 * Loads a post list for one post type and publishes it as a single PostListState through LiveData.
 * fetchPosts clears the old state, fetches the social links and then builds a paged post stream
 * cached in viewModelScope. reload repeats the last fetch with the same type. Loading is set to
 * true here, but only setLoading turns it back off.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.api.PostService
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.enums.PostType
import kotlinx.coroutines.launch

class PostListViewModel(
    private val publisherRepository: PostService,
): BaseViewModel() {
    private val stateLiveData = MutableLiveData<PostListState>()
    var currentPage: Int? = null

    val state: LiveData<PostListState>
        get() = stateLiveData

    fun fetchPosts(postType: PostType) {
        // Clearing first lets observers drop the old list before the new one arrives, even when
        // the fetch below is skipped.
        stateLiveData.value = null
        // Without an nmlsId, the state stays null and loading is not switched on.
        val nmlsId = nmlsId ?: return
        loadingMutable.value = true
        val job = createCoroutineScope().launch {
            val socialLinks = publisherRepository.getPostTargets(nmlsId)
            val postStream = publisherRepository.getPostsPaged(nmlsId, postType).
                cachedIn(viewModelScope)
            stateLiveData.value = PostListState(
                postStream,
                socialLinks,
                postType,
                nmlsId)
        }
        jobs.add(job)
    }

    fun reload() {
        // This does nothing while a fetch is still running, because fetchPosts set the state to
        // null and it has not yet been replaced.
        val state = stateLiveData.value ?: return
        val postListType = state.postListType ?: return
        fetchPosts(postListType)
    }

    fun setLoading(loading: Boolean) {
        loadingMutable.value = loading
    }
}
