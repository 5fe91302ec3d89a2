/*
 * Builds the ask-for-reviews list by pairing the user's connected GMB social links with their
 * business locations, and fetches the review request text for a chosen row. `loadLinks` fetches
 * the links in a coroutine and hands them to `loadLocations`, which launches a second coroutine to
 * fetch locations. That coroutine filters and pairs them through `filterGmbLinks`,
 * `buildReviewItems` and `findLocation`, then publishes the location count and the items.
 * `requestReview` publishes its result through `requestText`, not as a return value. Each launched
 * job is added to `getJobs()`.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.repository.BusinessListingRepository2
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.SocialLink
import com.callebex.socialmedia.server.response.locations.MyBusinessLocation
import kotlinx.coroutines.launch

class AskForReviewsViewModel(
    private val askForReviewsRepository: BusinessListingRepository2
) : BaseViewModel() {
    private val items: MutableLiveData<List<ReviewLocationItem>> = MutableLiveData()
    /**
     * Counts every fetched location, including null entries and ones matching no link, so it can
     * differ from the size of `items`.
     */
    private val locationCount: MutableLiveData<Int> = MutableLiveData()
    private val requestText: MutableLiveData<String> = MutableLiveData()

    /**
     * Keeps the order of `links` and drops links that are not connected accounts, e.g. connected A
     * (linkId 5) and unconnected B with locations [null, loc(linkId 5)] give one item, A paired
     * with that loc.
     */
    private fun buildReviewItems(
        links: List<SocialLink>,
        locations: List<MyBusinessLocation?>
    ): List<ReviewLocationItem> {
        val result: MutableList<ReviewLocationItem> = ArrayList()
        val it: Iterator<SocialLink> = links.iterator()
        while (it.hasNext()) {
            val link: SocialLink = it.next()
            if (!link.isConnectedAccount()) continue
            result.add(
                ReviewLocationItem(
                    link,
                    this.findLocation(link.linkId.toLong(), locations)
                )
            )
        }
        return result
    }

    /**
     * Linear search that skips null entries and returns the first location whose `linkId` equals
     * the given one; on duplicates the first wins, and an empty list gives null.
     */
    private fun findLocation(
        linkId: Long,
        locations: List<MyBusinessLocation?>
    ): MyBusinessLocation? {
        val it: Iterator<MyBusinessLocation?> = locations.iterator()
        while (it.hasNext()) {
            val location: MyBusinessLocation? = it.next()
            val cond: Boolean = location != null && linkId == location.linkId
            if (cond) return location
        }
        return null
    }

    /**
     * Called from inside the `loadLinks` coroutine, so the location fetch runs as its own job.
     * Returns without fetching when there is no NMLS id.
     */
    private fun loadLocations(socialLinks: List<SocialLink?>) {
        val nmlsId: String = getNmlsId() ?: return
        val job = createCoroutineScope().launch {
            val locations: List<MyBusinessLocation?> = this@AskForReviewsViewModel.askForReviewsRepository.fetchLocations(
                nmlsId
            )
            val reviewItems: List<ReviewLocationItem> = this@AskForReviewsViewModel.buildReviewItems(
                this@AskForReviewsViewModel.filterGmbLinks(socialLinks),
                locations
            )
            val locationCount: Int = locations.size
            this@AskForReviewsViewModel.locationCount.setValue(locationCount)
            this@AskForReviewsViewModel.items.setValue(reviewItems)
            // Clears the loading flag that `loadLinks` set, only after both fetches have finished.
            this@AskForReviewsViewModel.getLoadingMutable().setValue(false)
        }
        getJobs().add(job)
    }

    /**
     * The fetched text may be null, and it is published as is.
     */
    private fun getBusinessListingSmsReviewRequestText(item: ReviewLocationItem) {
        val nmlsId: String = getNmlsId() ?: return
        getLoadingMutable().setValue(true)
        val job = createCoroutineScope().launch {
            val text: String? = this@AskForReviewsViewModel.askForReviewsRepository.createReviewLink(
                nmlsId,
                item.newReviewUrl
            )
            this@AskForReviewsViewModel.requestText.setValue(text)
            this@AskForReviewsViewModel.getLoadingMutable().setValue(false)
        }
        getJobs().add(job)
    }

    /**
     * Drops null entries and any link whose network code is not GMB, keeping input order.
     */
    private fun filterGmbLinks(links: List<SocialLink?>): List<SocialLink> {
        val result: MutableList<SocialLink> = ArrayList()
        val it: Iterator<SocialLink?> = links.iterator()
        while (it.hasNext()) {
            val link: SocialLink? = it.next()
            if (link != null && link.networkCode == SocialLinkCode.GMB) {
                result.add(link)
            }
        }
        return result
    }

    fun getItems(): LiveData<List<ReviewLocationItem>> = this.items

    fun loadLinks() {
        val nmlsId: String = getNmlsId() ?: return
        getLoadingMutable().setValue(true)
        val job = createCoroutineScope().launch {
            val links: List<SocialLink?> = this@AskForReviewsViewModel.askForReviewsRepository.fetchSocialLinks(
                nmlsId, false, false, false, false, true, false
            )
            this@AskForReviewsViewModel.loadLocations(links)
        }

        getJobs().add(job)
    }

    fun getLocationCount(): LiveData<Int> = this.locationCount

    fun getRequestText(): LiveData<String> = this.requestText

    /**
     * The text arrives later through `getRequestText()`.
     */
    fun requestReview(item: ReviewLocationItem) {
        getBusinessListingSmsReviewRequestText(item)
    }
}
