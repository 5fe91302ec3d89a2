/*
 * Wraps a link in a single RssFeed and saves it through the repository under the id from
 * getCurrentLink. It reports progress on loadingMutable and the outcome on saveResult. It also
 * checks links against Android's WEB_URL pattern.
 */
package com.callebex.socialmedia.refactor.ui.rss.add

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.api.rss.RssRepository
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.RssFeed
import kotlinx.coroutines.launch

class AddFeedViewModel constructor(
    private val rssFeedRepository: RssRepository
) : BaseViewModel() {
    private val saveResult = MutableLiveData<Boolean>()

    /**
     * Loading is set to true before the id check, and both branches set it back to false. With no
     * id the result is false and the repository is never called.
     */
    fun saveLink(link: String) {
        val rssFeed = RssFeed(link)
        loadingMutable.value = true
        getCurrentLink()?.let { nmlsId ->
            val job = createCoroutineScope().launch {
                val success = rssFeedRepository.saveFeeds(nmlsId, listOf(rssFeed))
                saveResult.value = success
                loadingMutable.value = false
            }
            jobs.add(job)
        } ?: run {
            saveResult.value = false
            loadingMutable.value = false
        }
    }

    /**
     * Null and empty input both give false. Otherwise the whole string must match WEB_URL, so
     * "example.com/rss" passes and "not a link" fails.
     */
    fun isValidLink(link: String?) = if (link != null) {
        if (!TextUtils.isEmpty(link)) {
            Patterns.WEB_URL.matcher(link).matches()
        } else false
    } else false

    fun getSaveResult(): LiveData<Boolean> = saveResult

    private fun getCurrentLink(): String? {
        return nmlsId
    }
}
