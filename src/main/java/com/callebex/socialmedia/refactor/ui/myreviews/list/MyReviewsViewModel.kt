/*
 * Loads a paged, filterable list of reviews for the current nmlsId and publishes it through
 * LiveData. loadData starts a social-link fetch, and on the first run fetches the review sources
 * before the first page of reviews, then only reviews. Each page is appended to one growing list,
 * with page counter and end flag kept for the pagination helper through the Refreshable overrides.
 * Filter choices persist across loads until applyFilters replaces them, and every launched
 * coroutine is added to the inherited jobs list.
 */
package com.callebex.socialmedia.refactor.ui.myreviews.list

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.enums.SocialLinkCode
import com.callebex.socialmedia.server.response.Review
import com.callebex.socialmedia.server.response.ReviewSource
import com.callebex.socialmedia.server.response.SocialLink
import kotlinx.coroutines.launch
import pagination.PaginationHelper.Refreshable
import app.api.ReviewService

class MyReviewsViewModel(private val reviewsRepository: ReviewService) : BaseViewModel(), Refreshable {

    private var currentPage = 0
    private var isEndReached = false
    private val pageSize = 20
    /**
     * Null means no filter has been chosen yet, true means include and false means exclude.
     */
    private var filterInclude: Boolean? = null
    private val selectedReviews = ArrayList<Long>()
    private val selectedReviewSourceIds = ArrayList<String>()

    private var isRestoring = false
    private var isPageLoading = false
    var savedScrollState: Parcelable? = null
    var isRefreshing = false

    private val reviews = ArrayList<Review>()
    val reviewsLiveData = MutableLiveData<List<Review>>()
    /**
     * Starts with a single null entry, so loaded sources are always appended after it.
     */
    private val reviewSources: MutableList<ReviewSource?> = mutableListOf(null)
    private val reviewSourcesLiveData = MutableLiveData<List<ReviewSource?>>().apply { postValue(reviewSources) }
    private val socialLinks: MutableList<SocialLink> = mutableListOf()

    fun getReviewSourcesLiveData(): LiveData<List<ReviewSource?>> = reviewSourcesLiveData

    fun getSocialLinks() = socialLinks

    fun isRestoring() = isRestoring

    /**
     * True only when no filter mode or selection has ever been set and the caller reports the
     * initial screen.
     */
    fun isInitialLoad(initialScreen: Boolean) =
        filterInclude == null && selectedReviews.isEmpty() && selectedReviewSourceIds.isEmpty() && initialScreen

    fun loadData(isPullToRefresh: Boolean) {
        isRefreshing = isPullToRefresh
        // With a null nmlsId nothing is loaded.
        nmlsId?.let { nmlsId ->
            loadLinks(nmlsId)
            // Until the filters are loaded the list holds only its initial null entry.
            if (reviewSources.size == 1) {
                // Reviews are requested only after the sources have been fetched and published.
                loadFilters(nmlsId) {
                    loadReviews(nmlsId, isPullToRefresh)
                }
            } else {
                loadReviews(nmlsId, isPullToRefresh)
            }
        }
    }

    fun applyFilters(isExclude: Boolean, selectedReviewIds: List<Long>?, selectedReviewSourceIds: List<String>?) {
        // isExclude true stores false, isExclude false stores true.
        this.filterInclude = !isExclude
        this.selectedReviews.clear()
        this.selectedReviews.addAll(selectedReviewIds ?: emptyList())
        this.selectedReviewSourceIds.clear()
        this.selectedReviewSourceIds.addAll(selectedReviewSourceIds ?: emptyList())
        // Passing true resets paging so the filtered list starts again from page 0.
        loadData(true)
    }

    private fun loadLinks(nmlsId: String) {
        // Runs as its own job alongside the filter and review loads.
        val job = createCoroutineScope().launch {
            val socialLinks = reviewsRepository.getReviewLinks(
                nmlsId,
                false,
                true,
                false,
                null,
                true,
                null
            )
            this@MyReviewsViewModel.socialLinks.clear()
            this@MyReviewsViewModel.socialLinks.addAll(socialLinks)
        }
        jobs.add(job)
    }

    private fun loadReviews(nmlsId: String, isPullToRefresh: Boolean) {
        // Pull-to-refresh discards all pages so far and restarts at page 0.
        if (isPullToRefresh) {
            currentPage = 0
            isEndReached = false
            reviews.clear()
        }

        // The general loading flag is raised only for the first page; later pages set only
        // isPageLoading.
        if (currentPage == 0) {
            loadingMutable.value = true
        }
        isPageLoading = true

        val job = createCoroutineScope().launch {
            // Include or no filter gives null, exclude gives false.
            val isReviewsExclude = filterInclude?.let { if (it) null else false }
            val data = reviewsRepository.getReviews(
                nmlsId,
                currentPage,
                pageSize,
                selectedReviews,
                selectedReviewSourceIds,
                isReviewsExclude
            )
            reviewsRepository.markReviewsRead(nmlsId)
            // A full page means more may follow: 20 items moves page 0 to 1, while 13 items marks
            // the end.
            if (data.size == pageSize) {
                currentPage += 1
            } else {
                isEndReached = true
            }
            // Restoring is set from whatever links are held when this page finishes.
            setRestoring(hasGoogleMyBusinessLink(socialLinks))
            loadingMutable.value = false
            isPageLoading = false
            reviews.addAll(data)
            // Posts the accumulated list of all pages loaded so far, not just this page.
            reviewsLiveData.postValue(reviews)
        }
        jobs.add(job)
    }

    private fun hasGoogleMyBusinessLink(socialLinks: List<SocialLink>): Boolean {
        if (socialLinks.isEmpty()) return false
        for (i in socialLinks.indices) {
            if (SocialLinkCode.isGoogleMyBusiness(socialLinks[i].networkCode)) {
                return true
            }
        }
        return false
    }

    private fun loadFilters(nmlsId: String, after: () -> Unit) {
        val job = createCoroutineScope().launch {
            val data = reviewsRepository.getReviewSources(nmlsId)
            // Appended after the leading null entry.
            reviewSources.addAll(data)
            reviewSourcesLiveData.postValue(reviewSources)
            after.invoke()
        }
        jobs.add(job)
    }

    /**
     * Reports busy while either the first-page flag or the per-page flag is set.
     */
    override fun isLoading(): Boolean {
        return loadingMutable.value == true || isPageLoading
    }

    override fun refresh() {
        // Passes false, so the next page is appended without a reset.
        loadData(false)
    }

    override fun isEndReached(): Boolean {
        return isEndReached
    }

    fun setRestoring(restoring: Boolean) {
        isRestoring = restoring
    }

    /**
     * Sets socialLink on each review object in place and returns the same objects; a review with
     * no matching link gets null.
     */
    fun attachSocialLinks(links: List<SocialLink>, reviews: List<Review>): List<Review> {
        return reviews.map { review ->
            review.apply { socialLink = findLinkById(linkId, links) }
        }
    }

    /**
     * Linear scan returning the first link whose linkId matches, or null if either argument is
     * null.
     */
    private fun findLinkById(linkId: Long?, links: List<SocialLink>?): SocialLink? {
        if (linkId == null || links == null) return null

        for (link in links) {
            if (linkId == link.linkId) {
                return link
            }
        }
        return null
    }

}
