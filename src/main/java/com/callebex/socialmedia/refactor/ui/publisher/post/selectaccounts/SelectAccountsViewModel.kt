/*
 * Loads the user's social links from the repository and keeps only connectable, connected ones
 * that match the target network codes. It publishes the result through LiveData for the selection
 * screen. The chosen links live separately in selectedLinksLiveData, which setSelection sets and
 * clearSelection resets to null. loadLinks raises loading, and filterLinks lowers it once the
 * filtered list has been posted.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.repository.PublisherRepository
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.enums.SocialLinkStatus
import com.callebex.socialmedia.server.response.SocialLink
import kotlinx.coroutines.launch

open class SelectAccountsViewModel constructor(private val repository: PublisherRepository) :
    BaseViewModel() {

    //region ---- Live data variables
    private val linksLiveData: MutableLiveData<List<SocialLink>> =
        MutableLiveData<List<SocialLink>>().apply { setValue(emptyList()) }
    /**
     * A null value means no selection has been made; clearSelection returns it to that state.
     */
    private val selectedLinksLiveData: MutableLiveData<List<SocialLink>> =
        MutableLiveData<List<SocialLink>>().apply { setValue(null) }
    //endregion

    //region ---- Other variables
    var selectedLinks = emptyList<SocialLink>()
    val targetNetworkCodes: List<String> = emptyList()
    //endregion

    //region ---- Public methods
    fun getLinksLiveData(): LiveData<List<SocialLink>> {
        return linksLiveData
    }

    fun getSelectedLinksLiveData(): LiveData<List<SocialLink>> {
        return selectedLinksLiveData
    }
    //endregion

    //region ---- Public methods
    fun setSelection(selection: List<SocialLink>) {
        selectedLinksLiveData.setValue(selection)
    }

    fun clearSelection() {
        selectedLinksLiveData.setValue(null)
    }

    fun loadLinks() {
        // When getNmlsId returns null the load is skipped and loading is never raised.
        val nmlsId = getNmlsId() ?: return
        loadingMutable.postValue(true)
        // Null entries are dropped. A link passes only if canConnectSocial() holds and its last
        // connection status equals the name of CONNECTED. The launched job is recorded in
        // getJobs().
        var jobs = createCoroutineScope().launch {
            (
                repository.getSocialLinks(nmlsId, true, false, true, false, true, true)
            ).filterNotNull().filter { it.canConnectSocial() && it.lastConnectionStatus == SocialLinkStatus.CONNECTED.name }
             .let {
                filterLinks(it)
            }
        }
        getJobs().add(jobs)
    }
    //endregion

    //region ---- Private methods
    private fun filterLinks(links: List<SocialLink>) {
        val filteredLinks = ArrayList<SocialLink>()

        // With no codes, every connected link passes through in repository order and no header
        // placeholder is added.
        if (targetNetworkCodes.isEmpty()) {
            filteredLinks.addAll(links)
        } else {
            links.forEach {
                if (targetNetworkCodes.contains(it.networkCode.name)) {
                    filteredLinks.add(it)
                }
            }

            if (filteredLinks.isNotEmpty()) {
                // The placeholder at index 0 lines up with the adapter's header position. It is
                // added only when something matched, so a list with no matches stays empty and
                // shows no header.
                filteredLinks.add(0, SocialLink(null, null))
            }
        }

        // postValue can be called from the coroutine's thread; observers receive the value on the
        // main thread.
        linksLiveData.postValue(filteredLinks)
        loadingMutable.postValue(false)
    }
    //endregion
}
