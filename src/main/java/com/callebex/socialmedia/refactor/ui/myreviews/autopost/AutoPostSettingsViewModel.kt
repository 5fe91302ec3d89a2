/*
 * Loads a loan officer's review social links and auto-post settings, turns them into one flat list
 * of rows for the screen, and writes edited rows back to the server. loadData fetches the links
 * once and caches them, then fetchSettings gets the settings and applySettings sorts, builds,
 * snapshots and publishes the rows. The snapshot is what hasChanges compares against. saveSettings
 * regroups the rows into sources and accounts. Every request runs in a coroutine that is tracked
 * in jobs.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.autopost

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ReviewService
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.request.LoExternalReviewsSettings
import com.callebex.socialmedia.server.request.LoExternalReviewsSettings.AutoPost.Account
import com.callebex.socialmedia.server.request.LoExternalReviewsSettings.AutoPost.Source
import com.callebex.socialmedia.server.response.SocialLink
import kotlinx.coroutines.launch
import java.util.Locale

class AutoPostSettingsViewModel(
        private val reviewsRepository: ReviewService
) : BaseViewModel() {

    /**
     * Filled on the first load only and reused by later loads; it is sorted in place before rows
     * are built.
     */
    private val socialLinks = mutableListOf<SocialLink>()
    /**
     * Copies of the rows as last loaded. hasChanges compares the current rows with these.
     */
    private var initialItems = mutableListOf<AutoPostItem>()

    private val itemsLiveData = MutableLiveData<List<AutoPostItem>>()
    private val _settingsSaved = MutableLiveData<Boolean>()

    val settingsSaved: LiveData<Boolean> get() = _settingsSaved

    val items: LiveData<List<AutoPostItem>> get() = itemsLiveData

    /**
     * When this returns null, loadData and saveSettings do nothing, and the loading flag is not
     * raised.
     */
    private fun currentNmlsId(): String? = nmlsId

    private fun fetchSettings(nmlsId: String) {
        jobs.add(
            createCoroutineScope().launch {
                val settings = reviewsRepository.getReviewSettings(nmlsId)
                // Settings may be null; buildItems then follows its first-time branch.
                applySettings(settings)
            }
        )
    }

    private fun applySettings(settings: LoExternalReviewsSettings?) {

        // The links must be sorted before the rows are built, so that row order and the index-0
        // flag follow network and then name.
        socialLinks.sortWith(linkComparator)

        val items = mutableListOf<AutoPostItem>()

        buildItems(settings, items)

        snapshotItems(items)

        itemsLiveData.postValue(items)
        loadingMutable.setValue(false)

    }

    /**
     * Row 0 is always the global toggle, then come the source rows, then one account row per link.
     * Example with no saved autoPost and links [GMB id 5, FB id 9]: the rows are global(false),
     * GMB, FB, other(checked), account 5 (first), account 9. GMB and FB end up checked.
     */
    private fun buildItems(settings: LoExternalReviewsSettings?, items: MutableList<AutoPostItem>) {
        var gmbChecked = false
        var fbChecked = false

        // The global toggle is on exactly when the server returned an autoPost block.
        items.add(AutoPostItem(settings?.autoPost != null))

        // if this is the first time:
        //  - we will add the source elements manually...
        //  - the GMB and FB sources are checked only when a matching link exists
        var firstGmbSourceItem: AutoPostItem = AutoPostItem(
            LoExternalReviewsSettings.AutoPost.Source(SocialLinkCode.GMB),
            true
        )
        var firstFbSourceItem: AutoPostItem = AutoPostItem(
            LoExternalReviewsSettings.AutoPost.Source(SocialLinkCode.FB),
            true
        )

        if (settings?.autoPost == null) {

            items.add(firstGmbSourceItem)
            items.add(firstFbSourceItem)
            items.add(
                AutoPostItem(
                    LoExternalReviewsSettings.AutoPost.Source(null),
                    false
                ).apply { checked = true }
            )

            socialLinks.forEachIndexed { index, link ->
                items.add(
                    AutoPostItem(
                        link,
                        LoExternalReviewsSettings.AutoPost.Account(
                            link.linkId.toLong(),
                            true
                        ),
                        (index == 0)
                    )
                )

                if (SocialLinkCode.isGoogleMyBusiness(link.networkCode))
                    gmbChecked = true
                else if (SocialLinkCode.isFacebook(link.networkCode))
                    fbChecked = true
            }

        }

        // otherwise:
        //  - treat all of the items returned from the server as checked:true,
        //    and then add the remaining items as needed (as checked:false)
        else {

            (settings.autoPost?.sources as? MutableList<Source>)?.sortWith(sourceComparator)

            settings.autoPost?.let {

                it.sources?.forEachIndexed { index, source ->

                    val sourceItem = AutoPostItem(source, (index == 0))

                    // Saved GMB and FB sources replace the placeholders, so the final checked
                    // override at the end of this method applies to the saved rows.
                    if (sourceItem.source.networkId == SocialLinkCode.GMB) {
                        firstGmbSourceItem = sourceItem
                    } else if (sourceItem.source.networkId == SocialLinkCode.FB) {
                        firstFbSourceItem = sourceItem
                    }

                    sourceItem.checked = true
                    items.add(sourceItem)
                }

                // A link with no saved account gets an unchecked Account(linkId, false) row.
                socialLinks.forEachIndexed { index, link ->

                    val account = findAccount(it.accounts, link.linkId.toLong())

                    if (account != null) {
                        items.add(
                            AutoPostItem(
                                link,
                                account,
                                (index == 0)
                            )
                        )
                    } else {
                        items.add(
                            AutoPostItem(
                                link,
                                LoExternalReviewsSettings.AutoPost.Account(
                                    link.linkId.toLong(),
                                    false
                                ),
                                (index == 0)
                            )
                        )
                    }

                    if (SocialLinkCode.isGoogleMyBusiness(link.networkCode))
                        gmbChecked = true
                    else if (SocialLinkCode.isFacebook(link.networkCode))
                        fbChecked = true
                }
            }

        }

        // This overrides the checked = true set above. A GMB or FB source stays checked only if
        // some link of that network exists.
        firstGmbSourceItem.checked = gmbChecked
        firstFbSourceItem.checked = fbChecked

    }

    private fun snapshotItems(items: MutableList<AutoPostItem>) {
        // The snapshot is a new list of each row's copy(), separate from the list posted to the
        // UI.
        this.initialItems = ArrayList(items.size)
        items.forEach {
            this.initialItems.add(it.copy())
        }
    }

    fun loadData() {
        // _settingsSaved is set true only after a save completes, and it is cleared on every load.
        _settingsSaved.setValue(false)

        currentNmlsId()?.let {
            loadingMutable.setValue(true)
            // Links are fetched only while the cache is empty; the settings are fetched on every
            // load.
            if (socialLinks.isEmpty()) {
                jobs.add(
                    createCoroutineScope().launch {
                        val links = reviewsRepository.getReviewLinks(
                                it, false, false, null, true, true, true
                        )
                        socialLinks.clear()
                        socialLinks.addAll(links)
                        fetchSettings(it)
                    }
                )
            } else fetchSettings(it)
        }
    }

    /**
     * Returns false if either list is empty. It also returns false when both the current and the
     * initial global toggle are off, whatever else differs. Otherwise it compares the rows element
     * by element. A null first row counts as enabled.
     */
    fun hasChanges(items: List<AutoPostItem?>) =

        items.isNotEmpty() && this.initialItems.isNotEmpty() && (items[0]?.globalEnabled != false || this.initialItems[0].globalEnabled) && items != this.initialItems

    /**
     * Linear search. If several accounts share a linkId, the first one wins.
     */
    private fun findAccount(accounts: List<Account>, linkId: Long): Account? {
        accounts.forEach {
            if (it.linkId == linkId) return it
        }
        return null
    }


    /**
     * Side effect: a null networkId is rewritten to OT on the Source itself, so saved rows then
     * carry OT. A list with fewer than two sources is never compared and keeps its nulls. Ties on
     * value fall back to the upper-cased name.
     */
    private val sourceComparator = Comparator<LoExternalReviewsSettings.AutoPost.Source>{ s1, s2 ->

        if (s1.networkId == null) {
            s1.networkId = SocialLinkCode.OT
        }
        if (s2.networkId == null) {
            s2.networkId = SocialLinkCode.OT
        }

        var compare = s1.networkId!!.value.compareTo(s2.networkId!!.value)

        if (compare == 0) {
            compare = s1.networkId!!.name.uppercase(Locale.getDefault()).compareTo(s2.networkId!!.name.uppercase(Locale.getDefault()))
        }

        return@Comparator compare

    }   // this is for the sources

    /**
     * Ties on network value fall back to the representable name, lower-cased and with leading and
     * trailing spaces and control characters trimmed.
     */
    private val linkComparator = Comparator<SocialLink> { l1, l2 ->
        var compare = l1.networkCode.value.compareTo(l2.networkCode.value)
        if (compare == 0) {
            compare = l1.representableName.lowercase(Locale.getDefault()).trim { it <= ' ' }
                .compareTo(l2.representableName.lowercase(Locale.getDefault()).trim { it <= ' ' })
        }
        return@Comparator compare
    }   // this is for the links

    fun saveSettings(enabled: Boolean, items: List<AutoPostItem?>) {

        val autoPost: LoExternalReviewsSettings.AutoPost?

        if (enabled == false) autoPost = null
        else {
            val sources = mutableListOf<Source>()
            val accounts = mutableListOf<Account>()

            // A row's source or account is sent whatever its checked flag is. A row with a source
            // goes to sources, otherwise a row with an account goes to accounts, and a row with
            // neither is skipped.
            items.forEach { item ->
                if (item?.source != null) sources.add(item.source)
                else if (item?.account != null) accounts.add(item.account)
            }

            autoPost = LoExternalReviewsSettings.AutoPost(sources, accounts)
        }

        val settings = LoExternalReviewsSettings(autoPost)

        currentNmlsId()?.let {
            jobs.add(
                createCoroutineScope().launch {
                    reviewsRepository.updateReviewSettings(it, settings)
                    // This is set only after updateReviewSettings returns; if the call throws, it
                    // stays false.
                    _settingsSaved.setValue(true)
                }
            )
        }

    }


}
