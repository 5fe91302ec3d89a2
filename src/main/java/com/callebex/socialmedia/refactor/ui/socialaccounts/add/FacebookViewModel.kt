/*
 * Connects a publisher's Facebook account and lets the user choose which linked pages to use. A
 * token from Facebook login is sent to the server, and the returned link ids limit which of the
 * publisher's social links are listed. The user's choices are then saved back as an on/off map
 * keyed by link id. Screens observe LiveData and call the clear methods after handling a one-shot
 * value. Loading, saving and uploading do nothing when getNmlsId returns null.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.refactor.ui.socialaccounts.add.fblist.FacebookListItem
import com.callebex.socialmedia.server.request.SocialBody
import com.callebex.socialmedia.server.response.FacebookResponse
import kotlinx.coroutines.launch
import timber.log.Timber
import app.api.EnvService
import app.api.PublisherService

class FacebookViewModel(
    private val sessionRepository: EnvService,
    private val socialAccountsRepository: PublisherService
) : BaseViewModel() {

    /**
     * Holds the comma-split permission list from the environment. It stays null until
     * initFacebookConnection fills it, and clearPermissions sets it back to null.
     */
    private val permissions = MutableLiveData<List<String>?>(null)

    fun clearPermissions() {
        permissions.value = null
    }
    private val facebookResponse = MutableLiveData<FacebookResponse?>(null)

    private val selectionItems = MutableLiveData<List<FacebookListItem>?>(null)

    private val saveSucceeded = MutableLiveData<Boolean>(false)

    /**
     * Holds the link ids the user has checked; saveSelection reads it through getSelectedIds.
     */
    private var selectedIds: Set<Long> = emptySet()
    /**
     * Holds the ids returned by the last successful connect, which decide which links appear in
     * the list.
     */
    private var linkedIds: Set<Long> = emptySet()
    private val message = MutableLiveData<String>("")

    /**
     * Once true, a reload keeps the user's selectedIds instead of recomputing the defaults from
     * mortgage flags.
     */
    private var selectionLoaded: Boolean = false

    fun clearFacebookResponse() {
        facebookResponse.value = null
    }

    fun clearSaveSucceeded() {
        saveSucceeded.value = false
    }

    /**
     * Clearing selectionLoaded here lets the next load compute default selections again.
     */
    private fun resetState() {
        selectionItems.value = null
        saveSucceeded.value = false
        selectedIds = emptySet()
        linkedIds = emptySet()
        selectionLoaded = false
    }

    /**
     * Builds a header row, the filtered links and an add-account row, then turns loading off. For
     * example, with links 1, 2 and 3, linkedIds {1, 3}, link 1 flagged false and link 3 unflagged,
     * the rows are header, 1, 3, add, and the selection is {3}.
     */
    fun loadSelectionItems() {
        val nmlsId = getNmlsId() ?: return

        getJobs() += createCoroutineScope().launch {
            val newSelected = mutableSetOf<Long>()
            val accounts =
                socialAccountsRepository.getAllSocialLinks(nmlsId)
                    .filter { linkedIds.contains(it.linkId) }
                    .map {
                        // Links without a mortgage flag count as selected
                        if (it.isMortgageRelated ?: true) {
                            newSelected += it.linkId
                        }

                        FacebookListItem(link = it)
                    }

            // Keep the user's selection once the list has been loaded
            if (!selectionLoaded) {
                selectedIds = newSelected
            }

            val wrapperAccounts = mutableListOf<FacebookListItem>()
            wrapperAccounts += FacebookListItem(isHeader = true)
            wrapperAccounts += accounts
            wrapperAccounts += FacebookListItem(isAddAccount = true)

            selectionLoaded = true
            selectionItems.value = wrapperAccounts
            getLoadingMutable().value = false
        }
    }

    fun getSelectionItems(): LiveData<List<FacebookListItem>?> = selectionItems
    fun getPermissions(): LiveData<List<String>?> = permissions
    fun getFacebookResponse(): LiveData<FacebookResponse?> = facebookResponse
    fun getSelectedIds(): Set<Long> = selectedIds
    fun getMessage(): LiveData<String> = message
    fun initFacebookConnection() {
        getJobs() += createCoroutineScope().launch {
            getLoadingMutable().value = true
            // A missing environment or missing permissions leaves the value null.
            permissions.value = sessionRepository.getEnv()?.facebookPermissions?.split(',')
        }
    }

    fun getSaveSucceeded(): LiveData<Boolean> = saveSucceeded
    fun saveSelection() {
        val nmlsId = getNmlsId() ?: return
        getLoadingMutable().value = true

        getJobs() += createCoroutineScope().launch {
            // Header and add-account rows have no link, so they are dropped here.
            val toSave =
                selectionItems.value.orEmpty().mapNotNull { socialAccount -> socialAccount.link }

            // Each listed link maps to whether it is selected. With links 1 and 3 and selection
            // {3}, the map is {1=false, 3=true}.
            val selectedIdsList = toSave.mapNotNull { v -> v.linkId }.associateWith {
                getSelectedIds().contains(it)
            }

            socialAccountsRepository.updatePublisherPermissions(nmlsId, selectedIdsList)
            saveSucceeded.value = true
            getLoadingMutable().value = false
        }
    }

    /**
     * Replaces the whole selection, which saveSelection reads later.
     */
    fun setSelection(newSelection: Set<Long>) {
        selectedIds = newSelection
    }


    fun uploadFacebookToken(token: String) {
        val nmlsId = getNmlsId() ?: return
        Timber.d("Facebook Token received")

        getJobs() += createCoroutineScope().launch {
            getLoadingMutable().value = true

            val response = socialAccountsRepository.connectFacebook(nmlsId, SocialBody(token))
            // On a null response, loading stops and a message is shown; the previous list and
            // selection are kept.
            if (response == null) {
                getLoadingMutable().value = false
                message.value = "Could not get Facebook Response."
            } else {
                // Resetting must happen before linkedIds is set, because resetState empties it.
                resetState()
                linkedIds = response.socialMediaLinkIds.orEmpty()

                loadSelectionItems()
                facebookResponse.value = response
            }

        }
    }

}
